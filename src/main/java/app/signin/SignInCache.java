/*
 * Process-wide cache for reading a stored sign-in account from a private SharedPreferences file.
 * getInstance creates the single instance lazily under a static lock. The first caller's
 * application context is kept, and later context arguments do not change the instance.
 * getSignInAccount reads the default account id, builds a prefixed key from it, and turns the
 * stored text into a GoogleSignInAccount through GoogleSignInAccount.B. readString serialises each
 * preference read with the instance's own lock.
 */
package app.signin;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.internal.n_2;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONException;

public class SignInCache {

    private static SignInCache instance;
    private static final Lock instanceLock = new ReentrantLock();
    private final Lock lock = new ReentrantLock();
    private final SharedPreferences prefs;

    SignInCache(Context context) {
        // Mode 0 is Context.MODE_PRIVATE.
        this.prefs = context.getSharedPreferences("com.google.android.gms.signin", 0);
    }

    public static SignInCache getInstance(Context context) {
        n_2.i(context);
        Lock lock = instanceLock;
        lock.lock();

        SignInCache signInCache;
        try {
            if (instance == null) {
                // Uses the application context, so the cached instance does not keep the caller's
                // Activity alive.
                instance = new SignInCache(context.getApplicationContext());
            }

            signInCache = instance;
        } finally {
            instanceLock.unlock();
        }

        return signInCache;
    }

    private static final String buildKey(String prefix, String suffix) {
        // The capacity is sized to the exact result length. A null suffix is written as the text
        // null, while a null prefix throws NullPointerException. For example,
        // ("googleSignInAccount", "42") gives googleSignInAccount:42.
        StringBuilder sb = new StringBuilder(prefix.length() + 1 + String.valueOf(suffix).length());
        sb.append(prefix);
        sb.append(":");
        sb.append(suffix);
        return sb.toString();
    }

    public GoogleSignInAccount getSignInAccount() {
        String accountId = this.readString("defaultGoogleSignInAccount");
        GoogleSignInAccount account = null;
        // Returns null when there is no default id, when the stored entry is missing, or when
        // parsing throws JSONException.
        if (!TextUtils.isEmpty(accountId)) {
            String readString = this.readString(buildKey("googleSignInAccount", accountId));
            if (readString != null) {
                try {
                    account = GoogleSignInAccount.B(readString);
                } catch (JSONException e) {
                    account = null;
                }

                return account;
            }
        }

        return null;
    }

    protected final String readString(String key) {
        Lock lock = this.lock;
        lock.lock();
        String value;
        try {
            // The default of null lets getSignInAccount tell a missing entry from a stored one.
            value = this.prefs.getString(key, null);
        } finally {
            this.lock.unlock();
        }

        return value;
    }
}
