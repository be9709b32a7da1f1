/*
 * Holds the C2D_MESSAGE permission name as a static string constant.
 */
package com.example.hurairapc.pmlnframe;

public final class Manifest
{
    public static final class permission
    {
        public static final String C2D_MESSAGE="com.photoframeshd.pmlnframes.permission.C2D_MESSAGE";
    }
}
