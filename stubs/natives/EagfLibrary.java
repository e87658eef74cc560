package natives;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * Stand-in for the native library "eagf" (libeagf.so, not shipped) behind com.zalmedor.greennet.core.MainHelper.
 * stubs/native/eagf.c loads as that library and hands each native call to this class. Its values are its own:
 * k() is the AES key that the backend stand-in encrypts its payloads with, b() the address of the VPN server
 * stand-in, and f() reveals nothing.
 */
public final class EagfLibrary {
    /** Base64 of a 16-byte AES key. */
    public static final String KEY = Base64.getEncoder().encodeToString(
            "eagf stand-in k!".getBytes(StandardCharsets.US_ASCII));

    private EagfLibrary() {
    }

    public static String b() {
        return Base64.getEncoder().encodeToString("127.0.0.1".getBytes(StandardCharsets.US_ASCII));
    }

    public static String f(String str, int i) {
        return "";
    }

    public static String k() {
        return KEY;
    }
}
