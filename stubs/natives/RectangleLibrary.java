package natives;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Base64;
import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the native library "rectangle" (librectangle.so, not shipped) behind
 * com.zalmedor.greennet.helpers.RectangleaHelper. stubs/native/rectangle.c loads as that library and
 * hands each native call to this class. It encrypts with AES under a key derived from the given text
 * (its own scheme, not the original's), so it reads only what it wrote itself: values encoded by the
 * original library fail to decrypt.
 */
public final class RectangleLibrary {
    /** The key of a(data), which takes none. */
    static final String OWN_KEY = "rectangle stand-in";

    private RectangleLibrary() {
    }

    public static String a(String data) throws GeneralSecurityException {
        return encrypt(data, OWN_KEY);
    }

    public static String b(String data, String key) throws GeneralSecurityException {
        return decrypt(data, key);
    }

    public static String encrypt(String data, String key) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, keyOf(key));
        return Base64.getUrlEncoder().encodeToString(cipher.doFinal(data.getBytes(StandardCharsets.UTF_8)));
    }

    public static String decrypt(String data, String key) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, keyOf(key));
        try {
            return new String(cipher.doFinal(Base64.getUrlDecoder().decode(data)), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            throw new javax.crypto.BadPaddingException("not written by this stand-in");
        }
    }

    private static SecretKeySpec keyOf(String key) throws GeneralSecurityException {
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
        return new SecretKeySpec(digest, 0, 16, "AES");
    }
}
