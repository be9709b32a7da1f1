/*
 * Holds the C2D_MESSAGE permission name as a static string constant.
 */
package garbevio.eid.adha.photoframes;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="garbevio.eid.adha.photoframes.permission.C2D_MESSAGE";
    }
}
