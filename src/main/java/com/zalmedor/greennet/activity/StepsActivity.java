package com.zalmedor.greennet.activity;

import com.google.android.ump.FormError;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zalmedor.greennet.R;
import com.zalmedor.greennet.helpers.AppUtils;
import com.zalmedor.greennet.helpers.ConsentHelper;
import com.zalmedor.greennet.helpers.UserPrefs;
import com.zalmedor.greennet.helpers.WindowInsetsHelper;

/**
 * StepsActivity — onboarding carousel.
 *
 * Displays 3 swipeable pages along with a policy link and a Continue button.
 *
 * Unless opened from an offer, the Continue button stays disabled until
 * either the consent request completes or a 10-second timeout expires.
 */
public class StepsActivity extends AppCompatActivity {

    ViewPager viewPager;
    LinearLayout dotsLayout;
    TextView policyText;
    Button continueButton;

    Handler handler = new Handler();

    private StepsPagerAdapter adapter;
    private TextView[] dots;
    private int[] layoutIds;

    // -----------------------------------------------------------------------
    // UI setup
    // -----------------------------------------------------------------------

    private void updateDots(int position) {
        // Rebuilt on every page change: the old dots are dropped and one dot is made per layout,
        // so the dot count always follows layoutIds.
        dots = new TextView[layoutIds.length];
        int activeColor   = ContextCompat.getColor(this, R.color.ghost);
        int inactiveColor = ContextCompat.getColor(this, R.color.wheat);

        dotsLayout.removeAllViews();
        for (int i = 0; i < dots.length; i++) {
            dots[i] = new TextView(this);
            dots[i].setText(Html.fromHtml("&#8226;"));
            dots[i].setTextSize(35);
            dots[i].setTextColor(inactiveColor);
            dotsLayout.addView(dots[i]);
        }
        // The guard keeps an empty layout list from indexing dots[0]; position must be below
        // layoutIds.length.
        if (dots.length > 0) {
            dots[position].setTextColor(activeColor);
        }
    }

    private void bindViews() {
        viewPager      = findViewById(R.id.pager);
        dotsLayout     = findViewById(R.id.dots_layout);
        policyText     = findViewById(R.id.policy_text);
        continueButton = findViewById(R.id.btn_continue);
    }

    // -----------------------------------------------------------------------
    // Continue button logic
    // -----------------------------------------------------------------------

    private void enableContinue() {
        continueButton.setEnabled(true);
    }

    /**
     * Runs from the 10-second Handler post; it hops to the UI thread before touching the button.
     */
    private void enableContinueDelayed() {
        runOnUiThread(this::enableContinue);
    }

    /** Open the main screen, or the two-state screen when the helper asks for it. */
    private void proceed() {
        // Launches from an offer always go to the main screen and skip the server-rotation check.
        if (isOfferIntent()) {
            openMain();
        } else if (AppUtils.shouldRotateServer(getApplicationContext())) {
            openTwoState();
        } else {
            openMain();
        }
    }

    private void openMain() {
        // The offer flag is forwarded only on this path; openTwoState starts its activity without
        // it.
        Intent intent = new Intent(this, GhostMain.class);
        intent = withOfferFlag(intent);
        startActivity(intent);
        finish();
    }

    private void onContinueClicked(View v) {
        proceed();
    }

    // -----------------------------------------------------------------------
    // Requesting consent
    // -----------------------------------------------------------------------

    /**
     * Request consent for personalised ads.
     * Skipped for users on the no-ads plan and when ads are inactive.
     */
    private void requestConsent() {
        // No consent request is made for the no-ads plan or when ads are off, so Continue stays
        // disabled until the 10-second timeout enables it.
        if (UserPrefs.isNadsPlan(getApplicationContext())) {
            return;
        }

        if (!UserPrefs.isAdsActive(getApplicationContext())) {
            return;
        }

        ConsentHelper.getInstance(getApplicationContext()).requestConsent(
                StepsActivity.this,
                new ConsentHelper.ConsentCallback() {
                    @Override
                    public void onConsentResult(FormError formError) {
                        // Read IAB consent strings and determine if ads are personalised.
                        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                        // Only the purpose consents string decides personalisation; the other
                        // three reads have no effect on the result.
                        String purposeConsents = prefs.getString("IABTCF_PurposeConsents", "");
                        prefs.getString("IABTCF_VendorConsents", "");
                        prefs.getString("IABTCF_VendorLegitimateInterests", "");
                        prefs.getString("IABTCF_PurposeLegitimateInterests", "");

                        // An empty string, whether absent or stored as empty, or one made only of
                        // "0" characters counts as not personalised; any other value, such as "01",
                        // counts as personalised.
                        if (purposeConsents.replace("0", "").isEmpty()) {
                            UserPrefs.setUmpIsPersonalizedAds(getApplicationContext(), false);
                        } else {
                            UserPrefs.setUmpIsPersonalizedAds(getApplicationContext(), true);
                        }

                        // Enable Continue on the UI thread.
                        runOnUiThread(() -> enableButton());
                    }

                    // Does the same thing as enableContinue; the callback may arrive off the UI
                    // thread, so it is posted through runOnUiThread.
                    private void enableButton() {
                        continueButton.setEnabled(true);
                    }
                });
    }

    // -----------------------------------------------------------------------
    // Offer intent helper (used by Continue flow)
    // -----------------------------------------------------------------------

    /** Check if this launch is from an offer flow. */
    private boolean isOfferIntent() {
        // A missing extra counts as false, so a normal launch goes through the consent gate.
        return getIntent().getBooleanExtra("isOfferIntent", false);
    }

    /** Carry the offer flag forward to the next activity if set. */
    private Intent withOfferFlag(Intent intent) {
        if (isOfferIntent()) {
            intent.putExtra("isOfferIntent", true);
        }
        return intent;
    }

    private void openTwoState() {
        Intent intent = new Intent(this, TwoStateActivity.class);
        startActivity(intent);
        finish();
    }

    // -----------------------------------------------------------------------
    // Lifecycle
    // -----------------------------------------------------------------------

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_steps);

        View root = findViewById(R.id.frame_steps);
        WindowInsetsHelper.applyWindowInsets(root, getWindow());

        bindViews();

        continueButton.setOnClickListener(this::onContinueClicked);

        // When not opened from an offer, disable Continue and start the consent request.
        if (!isOfferIntent()) {
            // Both the consent callback and the timeout can enable the button; whichever comes
            // first wins, and a second enable does nothing.
            continueButton.setEnabled(false);
            requestConsent();

            // Safety timeout: enable Continue after 10 seconds regardless.
            handler.postDelayed(this::enableContinueDelayed, 10000);
        }

        // Set up the carousel pages
        layoutIds = new int[]{
                R.layout.activity_steps_serve,
                R.layout.activity_steps_money,
                R.layout.activity_steps_users
        };
        // layoutIds must be set before updateDots and before the adapter, because both read it.
        updateDots(0);
        adapter = new StepsPagerAdapter();
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(pageListener);

        // Mark first launch as done
        UserPrefs.setFirstTimeLaunch(getApplicationContext(), false);

        // Show the policy text with clickable links
        Spanned spannedText = Html.fromHtml(getString(R.string.policy_str));
        policyText.setText(spannedText);
        policyText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    // -----------------------------------------------------------------------
    // Page change listener
    // -----------------------------------------------------------------------

    ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int pos, float posOffset, int posOffsetPixels) {}

        @Override
        public void onPageSelected(int pos) { updateDots(pos); }

        @Override
        public void onPageScrollStateChanged(int state) {}
    };

    // -----------------------------------------------------------------------
    // ViewPager adapter
    // -----------------------------------------------------------------------

    public class StepsPagerAdapter extends PagerAdapter {

        private LayoutInflater inflater;

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The inflater is fetched again on every call and then kept in the field.
            inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(layoutIds[position], container, false);
            container.addView(view);
            return view;
        }

        @Override
        public int getCount() { return layoutIds.length; }

        @Override
        public boolean isViewFromObject(View view, Object obj) { return view == obj; }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Uses identity with the returned view, which matches isViewFromObject.
            container.removeView((View) object);
        }
    }
}
