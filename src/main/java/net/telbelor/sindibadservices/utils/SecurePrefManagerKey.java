/*
 * Loads "native-lib" once, when the class loads, and exposes its single native string-returning
 * method.
 */
package net.telbelor.sindibadservices.utils;

/** The key of the secure preferences, kept in the native library. */
public class SecurePrefManagerKey {
    static {
        System.loadLibrary("native-lib");
    }

    public static native String stringFromJNI();
}
