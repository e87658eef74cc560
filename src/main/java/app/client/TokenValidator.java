/*
 * Decides whether a stored access token can be used, reading both the token and its update time
 * from a private SharedPreferences file. isValid combines two checks: the token must be non-empty
 * and not expired. The update time is stored as text and parsed on each call.
 */
package app.client;

import app.model.SessionValidator;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class TokenValidator implements SessionValidator {

    private final SharedPreferences prefs;

    private static final String KEY_ACCESS_TOKEN_UP_DATE = "com.abspace.ghost.KEY_ACCESS_TOKEN_UP_DATE";
    private static final String KEY_ACCESS_TOKEN = "com.abspace.ghost.KEY_ACCESS_TOKEN";

    public TokenValidator(final Context context) {
        // Opened in private mode, so only this app's process reads or writes these keys.
        prefs = context.getSharedPreferences("com.abspace.ghost.prefs", Context.MODE_PRIVATE);
    }

    public String getAccessToken() {return prefs.getString(KEY_ACCESS_TOKEN, "");}

    public String getTokenUpdateDate() {return prefs.getString(KEY_ACCESS_TOKEN_UP_DATE, "");}

    /**
     * TextUtils.isEmpty treats both null and a zero-length string as empty; a missing key yields
     * the default empty string.
     */
    public boolean isTokenEmpty() {
        return TextUtils.isEmpty(getAccessToken());
    }

    // a token is expired once more than 48 hours passed since its update date
    public boolean isTokenExpired() {
        String tokenUpDateStr = getTokenUpdateDate();
        if (!TextUtils.isEmpty(tokenUpDateStr)) {
            // The pattern uses the device's default time zone, so the stored text must be local
            // time in exactly this form.
            DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date tokenUpDate = null;
            try {
                tokenUpDate = format.parse(tokenUpDateStr);
            }
            catch (ParseException e) {
                e.printStackTrace();
                // An unreadable date counts as expired, so isValid returns false for it.
                return true;
            }
            long difference = Calendar.getInstance().getTime().getTime() - tokenUpDate.getTime();
            // The conversion truncates toward zero: 48 hours 59 minutes becomes 48 and is not
            // expired, while 49 hours is. A future update time gives a negative difference and is
            // never expired.
            long diffHours = TimeUnit.HOURS.convert(difference, TimeUnit.MILLISECONDS);
            return diffHours > 48;
        }
        // With no stored update time, the token is treated as not expired.
        return false;
    }

    @Override
    public boolean isValid() {
        // Both conditions must hold: an empty token fails even when no update time is stored.
        return !isTokenEmpty() && !isTokenExpired();
    }
}
