package com.zalmedor.greennet.helpers;

public class RectangleaHelper {

    static {
        // Native library must load before a or b is called.
        System.loadLibrary("rectangle");
    }
    public static native String a(String data);
    public static native String b(String data, String key);
}
