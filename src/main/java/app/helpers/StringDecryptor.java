/*
 * Turns an encrypted string into plain text by passing it to RectangleaHelper.decrypt, with the
 * app label from AppUtils as the second argument. Each listed checked exception is printed and
 * ends in a null return, so callers must handle null.
 */
package app.helpers;

import android.content.Context;

import com.zalmedor.greennet.helpers.RectangleaHelper;
import com.zalmedor.greennet.helpers.AppUtils;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public abstract class StringDecryptor {

    public static String decrypt(String in, Context context) {
        // The string is encoded with the platform default charset and decoded back as UTF-8, and
        // malformed input is replaced rather than thrown. in must not be null.
        CharBuffer cb = Charset.forName("UTF-8").decode(ByteBuffer.wrap(in.getBytes()));

        try {
            return RectangleaHelper.decrypt(cb.toString(), AppUtils.getAppLabel(context));
        } catch (IOException e) {
            e.printStackTrace();
            if (e.getMessage() != null)
                e.getMessage();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
            if (e.getMessage() != null)
                e.getMessage();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
            if (e.getMessage() != null)
                e.getMessage();
        } catch (BadPaddingException e) {
            e.printStackTrace();
            if (e.getMessage() != null)
                e.getMessage();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            if (e.getMessage() != null)
                e.getMessage();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
            if (e.getMessage() != null)
                e.getMessage();
        }
        // Reached only after a caught exception, since a successful decrypt returns from inside
        // the try.
        return null;
    }
}
