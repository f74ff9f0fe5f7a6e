/*
 * Declares one permission name as a string constant, reachable as Manifest.permission.C2D_MESSAGE.
 */
package ua.com.lanvaza.a4pic_1_en;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE ="ua.com.lanvaza.a4pic_1_en.permission.C2D_MESSAGE";
    }
}
