// Stand-in for com.google.android.ump.ConsentForm of the User Messaging Platform (UMP consent SDK), which no
// registry here serves. Only its dismissed listener is used (through UserMessagingPlatform); the stand-in never
// has a form to show.
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
