/*
 * Thin wrappers that pass strings to the native methods a and b in a library loaded when the class
 * initializes. encrypt passes data to a, decrypt passes data and key to b, and each returns the
 * native result as it is.
 */
package com.zalmedor.greennet.helpers;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class RectangleaHelper {

    static {
        // If this library cannot be loaded, class initialization fails and neither wrapper can be
        // used.
        System.loadLibrary("rectangle");
    }
    public static native String a(String data);
    public static native String b(String data, String key);

    /**
     * The native calls throw the crypto and IO failures below without declaring them; callers catch them.
     */
    public static String encrypt(String data) throws UnsupportedEncodingException, IllegalBlockSizeException, InvalidKeyException,
            BadPaddingException, NoSuchAlgorithmException, NoSuchPaddingException {
        return a(data);
    }

    public static String decrypt(String data, String key) throws IOException, IllegalBlockSizeException,
            InvalidKeyException, BadPaddingException, NoSuchAlgorithmException, NoSuchPaddingException {
        return b(data, key);
    }
}
