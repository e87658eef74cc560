/*
 * Loads the native library "eagf" when the class is first used. It exposes that library's three
 * native methods through named wrappers: getKey, decodeValue and getSecret call b, f and k
 * directly. formatBytes is plain Java that turns a byte count into a readable size.
 */
package com.zalmedor.greennet.core;

import java.util.Locale;

public class MainHelper {
    static {
        System.loadLibrary("eagf");
    }

    public static native String b();
    public static native String f(String str, int i);
    public static native String k();

    /**
     * Counts below one unit return "N B". Otherwise exp is the whole power of the unit, which
     * picks the prefix. For example, 1536 with si false gives unit 1024, exp 1, prefix "Ki" and
     * "1.5 KiB".
     */
    public static String formatBytes(long bytes, boolean si){
        int unit = si ? 1000 : 1024;
        if (bytes < ((long) unit)){
            return bytes + " B";
        }
        double d = (double) bytes;
        int exp = (int) (Math.log((double) bytes) / Math.log((double) unit));
        String pre = new StringBuilder(si ? "kMGTPE" : "KMGTPE").charAt(exp - 1) + (si ? "" : "i");
        return String.format(Locale.ENGLISH, "%.1f %sB", Double.valueOf(d / Math.pow((double) unit, (double) exp)), pre);
    }

    public static String getKey() {
        return b();
    }

    public static String decodeValue(String input, int lvl) {
        return f(input, lvl);
    }

    public static String getSecret() {
        return k();
    }
}
