package com.zalmedor.greennet.helpers;

import android.app.Activity;
import android.content.Context;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

/**
 * Asks for personalised-ads consent through the User Messaging Platform: the consent information is updated,
 * then the consent form is shown if one is required. The callback is told once at the end, with the error of
 * whichever step failed, or null. The consent choice itself is stored by UMP as the IABTCF_* default
 * preferences, which the callers read.
 */
public class ConsentHelper {
    public interface ConsentCallback {
        void onConsentResult(FormError error);
    }

    private static ConsentHelper instance;

    private final ConsentInformation consentInformation;

    private ConsentHelper(Context context) {
        consentInformation = UserMessagingPlatform.getConsentInformation(context);
    }

    public static synchronized ConsentHelper getInstance(Context context) {
        if (instance == null) {
            instance = new ConsentHelper(context.getApplicationContext());
        }
        return instance;
    }

    public void requestConsent(final Activity activity, final ConsentCallback callback) {
        ConsentRequestParameters params = new ConsentRequestParameters.Builder()
                .setTagForUnderAgeOfConsent(false)
                .build();
        consentInformation.requestConsentInfoUpdate(activity, params,
                () -> UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity,
                        formError -> callback.onConsentResult(formError)),
                requestError -> callback.onConsentResult(requestError));
    }
}
