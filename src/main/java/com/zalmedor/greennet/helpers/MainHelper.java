/*
 * Loads the native library when the class initializes and returns the string from its native k()
 * unchanged.
 */
package com.zalmedor.greennet.helpers;

public class MainHelper {

    static {
        System.loadLibrary("eagf");
    }

    public static native String k();

    public static String getNativeValue() {
        String value = k();
        return value;
    }
}
