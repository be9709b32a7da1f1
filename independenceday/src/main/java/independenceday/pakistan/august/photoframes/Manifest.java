/*
 * Holds the app's C2D_MESSAGE permission name as a string constant.
 */
package independenceday.pakistan.august.photoframes;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "independenceday.pakistan.august.photoframes.permission.C2D_MESSAGE";
    }
}
