/*
 * Shows an ads settings screen whose checkbox mirrors the stored personalized-ads flag, and lets
 * the user reopen the consent form through ConsentHelper. onCreate binds the views and sets the
 * checkbox from UserPrefs. Tapping the row shows a progress dialog and calls requestConsent. Its
 * callback reads the IAB TCF purpose-consents string from the default shared preferences, saves
 * the derived flag, and dismisses the dialog and updates the checkbox on the UI thread. The back
 * button and system back both end with the same slide animation.
 */
package com.zalmedor.greennet.activity;

import com.google.android.ump.FormError;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.zalmedor.greennet.R;
import com.zalmedor.greennet.helpers.ConsentHelper;
import com.zalmedor.greennet.helpers.UserPrefs;
import com.zalmedor.greennet.helpers.WindowInsetsHelper;

public class AdsSettingsActivity extends AppCompatActivity {

    ImageView backButton;
    CheckBox consentCheckBox;
    LinearLayout consentRow;
    /**
     * Created again on each row tap and dismissed by the consent callback; it stays null until the
     * first tap, which is why the callback checks it first.
     */
    ProgressDialog progressDialog;

    /**
     * Asks for consent only when isNadsPlan is false and isAdsActive is true; in every other case
     * it returns without calling ConsentHelper or the callback.
     */
    private void requestConsent() {
        if (!UserPrefs.isNadsPlan(getApplicationContext()) && UserPrefs.isAdsActive(getApplicationContext())) {
            ConsentHelper consentHelper = ConsentHelper.getInstance(getApplicationContext());
            ConsentHelper.ConsentCallback callback = new ConsentHelper.ConsentCallback() {
                @Override
                public void onConsentResult(FormError formError) {
                    // formError is not examined. The stored flag depends only on the
                    // purpose-consents string that is present in preferences when the callback
                    // runs.
                    SharedPreferences prefs = android.preference.PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                    // A missing key yields "", which the check below treats as no consent. For
                    // example, "1100" reduces to "11" and stores true, while "0000" reduces to ""
                    // and stores false.
                    String purposeConsents = prefs.getString("IABTCF_PurposeConsents", "");
                    prefs.getString("IABTCF_VendorConsents", "");
                    prefs.getString("IABTCF_VendorLegitimateInterests", "");
                    prefs.getString("IABTCF_PurposeLegitimateInterests", "");

                    // Every view change in this callback is posted with runOnUiThread, so it runs
                    // on the UI thread whichever thread delivers the result.
                    runOnUiThread(this::hideProgress);

                    // A value made only of "0" characters, or empty, stores false; any other
                    // string, even one holding zeros after a one, stores true.
                    if (purposeConsents.replace("0", "").isEmpty()) {
                        UserPrefs.setUmpIsPersonalizedAds(getApplicationContext(), false);
                        runOnUiThread(this::uncheckConsent);
                    } else {
                        UserPrefs.setUmpIsPersonalizedAds(getApplicationContext(), true);
                        runOnUiThread(this::checkConsent);
                    }
                }

                private void hideProgress() {
                    if (progressDialog != null) progressDialog.dismiss();
                }

                private void uncheckConsent() {
                    if (consentCheckBox != null) consentCheckBox.setChecked(false);
                }

                private void checkConsent() {
                    if (consentCheckBox != null) consentCheckBox.setChecked(true);
                }
            };
            consentHelper.requestConsent(this, callback);
        }
    }

    private void closeScreen(View view) {
        finish();
        // Called right after finish so the given slide animation replaces the default exit
        // transition.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    private void onConsentRowClicked(View view) {
        // Indeterminate and not cancelable. The reference is kept in the field so the consent
        // callback can dismiss it later.
        progressDialog = ProgressDialog.show(AdsSettingsActivity.this, "", "Loading. Please wait...", true);
        requestConsent();
    }

    private void bindViews() {
        backButton = findViewById(R.id.back);
        consentCheckBox = findViewById(R.id.umpPersonalizedAdsCheckBox);
        consentRow = findViewById(R.id.umpConsentClickableRow);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Uses the same animation pair as closeScreen, so leaving by system back looks the same as
        // leaving by the back button.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ads_settings_view);
        WindowInsetsHelper.applyWindowInsets(findViewById(R.id.ads_settings_scroll_view), getWindow());

        bindViews();

        backButton.setOnClickListener(this::closeScreen);

        // Shows the value last saved in UserPrefs; the consent strings are read only after a row
        // tap.
        if (UserPrefs.isUmpIsPersonalizedAds(getApplicationContext())) {
            consentCheckBox.setChecked(true);
        } else {
            consentCheckBox.setChecked(false);
        }

        consentRow.setOnClickListener(this::onConsentRowClicked);

    }

}
