package com.zalmedor.greennet.activity;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.SkuDetailsResponseListener;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import com.zalmedor.greennet.callback.ResultCallback;

import app.dialogs.ProgressDialog2;

import okhttp3.MediaType;

import models.GroupItem;

import app.helpers.RemoteLogger;
import app.helpers.TlsHttpStack;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.airbnb.lottie.LottieAnimationView;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.zalmedor.greennet.R;
import com.zalmedor.greennet.helpers.AppUtils;
import com.zalmedor.greennet.helpers.EventLogger;
import com.zalmedor.greennet.helpers.TokenManager;
import com.zalmedor.greennet.helpers.UserPrefs;
import com.zalmedor.greennet.helpers.WindowInsetsHelper;
import com.google.android.material.card.MaterialCardView;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts both as the ProgressDialog2.ResultListener, whose onAnimationFinished ends the screen, and
 * as the BillingClientStateListener that onCreate passes to startConnection, so billing setup
 * results arrive in onBillingSetupFinished on this same instance.
 */
public class PremiumActivity extends AppCompatActivity implements ProgressDialog2.ResultListener, BillingClientStateListener {
    public static final MediaType JSON_MEDIA_TYPE
            = MediaType.get("application/json; charset=utf-8");
    /**
     * Built once in onCreate with purchaseListener attached; every SKU query, acknowledgement and
     * billing flow goes through this client, so none of them may run before onCreate has assigned
     * it.
     */
    private BillingClient billingClient;
    LottieAnimationView loadingAnimation, restoreAnimation;
    ProgressBar progressBar;
    MaterialCardView removeAds, proOne, pro3Month, pro6Month, pro1Year;
    LinearLayout layoutProOneSaving, layoutPro3MonthSaving, layoutPro6MonthSaving, layoutPro1YearSaving;
    LinearLayout payment_layout,iran_layout;
    ImageView back;
    /**
     * Set only by showPurchaseProgress, showRestoreDialog and showTokenDialog, each of which
     * replaces it with a new dialog; every later showSuccess or showFailure call checks it for
     * null, because the paths that report results do not all open a dialog first.
     */
    ProgressDialog2 progress;
    int retry = 0;
    int i = 0;
    /**
     * True only after a setup result with response code 0 (OK), false after any other setup code;
     * the disconnect callback leaves it as it was.
     */
    boolean ready;
    TextView removeAdsPrice, removeAdsOldPrice,
            proOnePrice, proOneOldPrice,
            pro3MonthPrice, pro3MonthOldPrice,
            pro6MonthPrice, pro6MonthOldPrice,
            pro1YearPrice, pro1YearOldPrice,
            textViewProOneSaving, pro3MonthSavingText, pro6MonthSavingText, pro1YearSavingText;
    /**
     * Shown and listened to only for "ir" SIMs; their current text is mirrored into the token_NStr
     * fields by TextWatchers registered in onCreate.
     */
    EditText token_1,token_2,token_3,token_4;
    Button submitBtnView;
    /**
     * The four part strings start empty rather than null, so validateTokenInputs can concatenate
     * them even when some inputs were never touched; token keeps the last concatenated value for
     * the asynchronous success callback, which stores it as the token id.
     */
    private String token,token_1Str="",token_2Str="",token_3Str="",token_4Str="";
    /**
     * A no-argument Handler binds to the looper of the thread that creates the activity;
     * scheduleTokenCheck posts its delayed validation here.
     */
    Handler handler = new Handler();
    Button restore_view;
    CardView supportCardView;
    LinearLayout loadingView;
    /**
     * Raw map from SKU id to SkuDetails, null until cacheSkuDetails first runs, so parseSkuPrice
     * and every bind method may only be called after a successful SKU query has filled it.
     */
    private Map skuDetailsById;
    /**
     * Receives every purchase update from billingClient, including the outcome of flows started by
     * launchBillingFlow and purchases the library reports on its own.
     */
    private PurchasesUpdatedListener purchaseListener = new PurchasesUpdatedListener() {

        @Override
        public void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> purchases) {

            // Collects only purchases whose state is 1, which is PurchaseState.PURCHASED in Play
            // Billing; pending purchases (state 2) are skipped, so they neither open the progress
            // dialog nor get acknowledged here.
            List<Purchase> activePurchases = new ArrayList<>();

            boolean purchased = false;
            String purchaseToken = "";

            // purchases can be null or empty, for example after a cancelled flow, so this guard
            // keeps the loop from throwing; the billingResult code is not checked, and with no
            // PURCHASED items the method only logs.
            if (purchases != null && !purchases.isEmpty()) {
                for (Purchase purchase : purchases) {
                    if (purchase.getPurchaseState() == 1) {
                        // When several purchases qualify, each overwrites purchaseToken, so the
                        // token passed on to onPurchaseFound is the one from the last PURCHASED
                        // item in list order.
                        purchaseToken = purchase.getPurchaseToken();
                        purchased = true;
                        activePurchases.add(purchase);
                    }
                }
            }

            if (purchased) {
                // this::showPurchaseProgress names the anonymous listener's own helper, which
                // assigns the activity's progress field; the success and failure steps later in
                // this flow depend on that field having been set.
                runOnUiThread(this::showPurchaseProgress);

                boolean hasPro = false;
                boolean hasRemoveAds = false;

                for (Purchase purchase : activePurchases) {
                    // Play Billing expects new purchases to be acknowledged; the call is
                    // asynchronous and its listener only logs the result code, so classification
                    // and activation carry on without waiting for it.
                    if (!purchase.isAcknowledged()) {
                        AcknowledgePurchaseParams acknowledgePurchaseParams =
                                AcknowledgePurchaseParams.newBuilder()
                                        .setPurchaseToken(purchase.getPurchaseToken())
                                        .build();

                        billingClient.acknowledgePurchase(
                                acknowledgePurchaseParams,
                                new AcknowledgePurchaseResponseListener() {
                                    @Override
                                    public void onAcknowledgePurchaseResponse(@NonNull BillingResult billingResult) {


                                        AppUtils.logDebug("DEVLOG_ACKNOWLEDGED", billingResult.getDebugMessage() + " " + billingResult.getResponseCode(), 7, false);

                                    }
                                }
                        );

                        // The SKU scan sits inside the unacknowledged branch, so only purchases
                        // that reach this point unacknowledged can set hasPro or hasRemoveAds.
                        ArrayList<String> skus = purchase.getSkus();
                        for (String sku : skus) {

                            // Any of the seven pro ids marks the purchase as pro and
                            // green_remove_ads marks remove-ads; an id that matches no case leaves
                            // both flags unchanged.
                            switch (sku) {

                                case "green_remove_ads":
                                    hasRemoveAds = true;
                                    break;

                                case "green_pro_one":
                                case "green_pro_1_month_offer":
                                case "green_pro_3_month":
                                case "green_pro_1_year_offer":
                                case "green_pro_6_month_offer":
                                case "green_pro_6_month":
                                case "green_pro_1_year":
                                    hasPro = true;
                                    break;
                            }

                        }
                    }
                }

                // Pro wins when both kinds were bought: with green_remove_ads and
                // green_pro_3_month in the same update, onPurchaseFound(true, …) runs and the
                // remove-ads branch is never reached.
                if (hasPro) {
                    onPurchaseFound(true,purchaseToken);
                }
                else if (hasRemoveAds) {
                    onPurchaseFound(false,purchaseToken);
                }
                else {
                    // Reached when PURCHASED items existed but none set a flag. Both UI steps go
                    // through runOnUiThread in the same order, so showPurchaseProgress has already
                    // assigned progress by the time showPurchaseFailure checks it.
                    runOnUiThread(this::showPurchaseFailure);
                }
            }
            // Logged for every update, including empty or failed ones, after any activation has
            // already been started.
            AppUtils.logDebug("DEVLOG_BILLING_PUP_CB",billingResult.getDebugMessage()+"", 7, false);

        }
        private void showPurchaseProgress() {
            // Each call creates a fresh dialog and replaces progress, so a second update while a
            // dialog is open leaves the earlier dialog without a reference from this activity.
            progress = ProgressDialog2.newInstance();
            progress.show(getSupportFragmentManager(), ProgressDialog2.TAG);
        }
        private void showPurchaseFailure() {
            if (progress != null) {
                progress.showFailure();
                Toast.makeText(PremiumActivity.this,"Something went wrong.",Toast.LENGTH_LONG).show();
            }
        }
    };
    /**
     * Called once the connection started in onCreate reports its setup result, successful or not.
     */
    @Override
    public void onBillingSetupFinished(@NonNull BillingResult billingResult) {

        // Runs before the response code is examined, so the back button gets its click listener on
        // every setup result; until billing setup answers, taps on it do nothing.
        runOnUiThread(this::onBillingReady);

        // 0 is BillingResponseCode.OK; only then are SKU details queried, so on any other code the
        // plan cards stay hidden as initViews left them.
        if (billingResult.getResponseCode() == 0) {

            ready = true;

            // The boolean extra "isOfferIntent" picks the SKU set: with it, the one-month,
            // six-month and one-year cards show offer SKUs compared against regular prices,
            // otherwise the regular SKUs with savings against the monthly base.
            if (isOfferIntent()) {
                runOnUiThread(this::showLoading);
                runOnUiThread(this::showFormPanel);
                setFormVisible(true);
                querySubscriptionsWithOffers();
            }
            else {
                // On the regular path the two Lottie animations are hidden while loading_panel
                // stays visible, and the five-SKU query starts.
                runOnUiThread(this::hideLoading);
                runOnUiThread(this::showFormPanelAgain);
                querySubscriptions();
            }

        } else {
            // For SIM country "ir" a failed setup is silent, since initViews has already replaced
            // the payment layout with the token form there; other countries get the
            // network_problem toast.
            if (!UserPrefs.getSimCountryIso(getApplicationContext()).equals("ir")) {
                runOnUiThread(this::showNetworkError);
            }
            ready = false;
        }
    }
    private void showNetworkError() {
        Toast.makeText(
                getApplicationContext(),
                getString(R.string.network_problem),
                Toast.LENGTH_LONG
        ).show();
    }
    @Override
    public void onBillingServiceDisconnected() {
    }

    /**
     * Needs skuDetailsById filled. The price shown comes from the number embedded in the SKU
     * description through parseSkuPrice, not from the store's own formatted price, so the
     * description text fully controls what the card displays.
     */
    private void bindRemoveAdsPrice() {

        final SkuDetails skuDetails =
                (SkuDetails) skuDetailsById.get("green_remove_ads");

        double price = parseSkuPrice("green_remove_ads");

        // price % 1 == 0 is true only for whole numbers; those are printed through an int cast to
        // drop the ".0" Double.toString would add, so 2.0 shows as "2 €", while 2.49 shows as
        // "2.49 €" and 4.5 as "4.5 €", never padded to two decimals.
        String priceStr =
                price % 1 == 0
                        ? ((int) price) + " €"
                        : price + " €";

        removeAdsPrice.setText(priceStr);

        // hide old price (no discount preview here)
        removeAdsOldPrice.setVisibility(View.GONE);

        // The lambda captures the SkuDetails looked up now, so a later cacheSkuDetails call does
        // not change what this card buys until the card is bound again.
        removeAds.setOnClickListener(
                v -> onRemoveAdsClick(skuDetails, v)
        );
    }

    /**
     * basePrice is the green_pro_one price the caller already parsed; this regular binding hides
     * the old-price and saving views that bindPro1MonthOffer would show on the same card, so the
     * two bindings fully overwrite each other.
     */
    private void bindProOnePrice(double basePrice) {

        final SkuDetails skuDetails =
                (SkuDetails) skuDetailsById.get("green_pro_one");

        String priceStr =
                basePrice % 1 == 0
                        ? ((int) basePrice) + " €"
                        : basePrice + " €";

        proOnePrice.setText(priceStr);

        proOneOldPrice.setVisibility(View.GONE);
        layoutProOneSaving.setVisibility(View.GONE);

        proOne.setOnClickListener(
                v -> onProOneClick(skuDetails, v)
        );
    }

    /**
     * Regular-path binding: compares the three-month price with three months of the monthly base
     * and shows the rounded difference as the saving; the old-price view stays hidden.
     */
    private void bindPro3MonthSaving(double basePrice) {

        final SkuDetails details =
                (SkuDetails) skuDetailsById.get("green_pro_3_month");

        double price = parseSkuPrice("green_pro_3_month");

        // Worked example: base 4.99 gives 14.97; with a three-month price of 11.99 the difference
        // is 2.98, which rounds to 3.
        double oldPrice = basePrice * 3;

        double savingMonthsD = (oldPrice - price);

        // oldPriceStr holds the formatted three-month price itself, and that text becomes the
        // card's main price; the multiplied base is used only for the saving.
        String oldPriceStr =
                price % 1 == 0
                        ? ((int) price) + " €"
                        : price + " €";

        // Math.round rounds half up and returns a long, cast here to int: 2.98 gives 3, 2.5 gives
        // 3, and -2.5 gives -2.
        int savingMonths = (int) Math.round(savingMonthsD);

        pro3MonthPrice.setText(oldPriceStr);
        pro3MonthOldPrice.setVisibility(View.GONE);
        layoutPro3MonthSaving.setVisibility(View.VISIBLE);
        // Pads to a fixed width: a one-digit saving gets two spaces and anything longer one, so 3
        // gives "Save  3€" and 12 gives "Save 12€"; a negative saving such as -3 has two
        // characters and gets one space.
        String spacer = String.valueOf(savingMonths).length() == 1 ? "  " : " ";
        pro3MonthSavingText.setText("Save" + spacer + savingMonths + "€");
        pro3Month.setOnClickListener(
                v -> onPro3MonthClickAlt(details, v)
        );
    }

    /**
     * Offer-path binding for the three-month card: shows the plain three-month price with no
     * comparison, hides the saving layout and routes clicks to onPro3MonthClick.
     */
    private void bindPro3MonthPrice(double basePrice) {

        final SkuDetails details =
                (SkuDetails) skuDetailsById.get("green_pro_3_month");

        double price = parseSkuPrice("green_pro_3_month");

        String priceStr =
                price % 1 == 0
                        ? ((int) price) + " €"
                        : price + " €";

        pro3MonthPrice.setText(priceStr);
        pro3MonthOldPrice.setVisibility(View.GONE);
        layoutPro3MonthSaving.setVisibility(View.GONE);
        pro3Month.setOnClickListener(
                v -> onPro3MonthClick(details, v)
        );
    }

    /**
     * Same derivation as the three-month saving over six months. Example: base 4.99 gives 29.94;
     * with a six-month price of 24.99 the difference is 4.95, rounded to 5, shown as "Save  5€".
     */
    private void bindPro6MonthSaving(double basePrice) {

        final SkuDetails details =
                (SkuDetails) skuDetailsById.get("green_pro_6_month");

        double price = parseSkuPrice("green_pro_6_month");

        double oldPrice = basePrice * 6;

        double savingMonthsD = (oldPrice - price);

        String oldPriceStr =
                price % 1 == 0
                        ? ((int) price) + " €"
                        : price + " €";

        int savingMonths = (int) Math.round(savingMonthsD);

        pro6MonthPrice.setText(oldPriceStr);
        pro6MonthOldPrice.setVisibility(View.GONE);
        layoutPro6MonthSaving.setVisibility(View.VISIBLE);
        String spacer = String.valueOf(savingMonths).length() == 1 ? "  " : " ";
        pro6MonthSavingText.setText("Save" + spacer + savingMonths + "€");
        pro6Month.setOnClickListener(
                v -> onPro6MonthClick(details, v)
        );
    }

    /**
     * Offer binding: the main text is the green_pro_6_month_offer price and the old-price view
     * shows the regular green_pro_6_month price, while the saving is measured against six months
     * of basePrice.
     */
    private void bindPro6MonthOffer(double basePrice) {

        final SkuDetails details =
                (SkuDetails) skuDetailsById.get("green_pro_6_month_offer");

        double price = parseSkuPrice("green_pro_6_month_offer");

        // Needs the regular six-month SKU in the cache as well, which the offer query includes
        // among its eight ids.
        double oldPrice = parseSkuPrice("green_pro_6_month");

        // Example: base 4.99, offer 19.99 and regular 24.99 show "19.99 €" with old price "24.99
        // €" and a saving of 29.94 - 19.99 = 9.95, rounded to 10, shown as "Save 10€".
        double savingMonthsD = basePrice * 6 - price;

        String priceStr =
                price % 1 == 0
                        ? ((int) price) + " €"
                        : price + " €";

        String oldPriceStr =
                oldPrice % 1 == 0
                        ? ((int) oldPrice) + " €"
                        : oldPrice + " €";

        int savingMonths = (int) Math.round(savingMonthsD);

        pro6MonthPrice.setText(priceStr);
        pro6MonthOldPrice.setVisibility(View.VISIBLE);
        pro6MonthOldPrice.setText(oldPriceStr);

        layoutPro6MonthSaving.setVisibility(View.VISIBLE);

        String spacer = String.valueOf(savingMonths).length() == 1 ? "  " : " ";
        pro6MonthSavingText.setText("Save" + spacer + savingMonths + "€");

        pro6Month.setOnClickListener(
                v -> onPro6MonthOfferClick(details, v)
        );
    }

    /**
     * Twelve-month version of the regular saving. Example: base 4.99 gives 59.88; with a one-year
     * price of 39.99 the difference is 19.89, rounded to 20, shown as "Save 20€".
     */
    private void bindPro1YearSaving(double basePrice) {

        final SkuDetails details =
                (SkuDetails) skuDetailsById.get("green_pro_1_year");

        double price = parseSkuPrice("green_pro_1_year");

        double oldPrice = basePrice * 12;

        double savingMonthsD = (oldPrice - price);

        String oldPriceStr =
                price % 1 == 0
                        ? ((int) price) + " €"
                        : price + " €";

        int savingMonths = (int) Math.round(savingMonthsD);

        pro1YearPrice.setText(oldPriceStr);
        pro1YearOldPrice.setVisibility(View.GONE);
        layoutPro1YearSaving.setVisibility(View.VISIBLE);
        String spacer = String.valueOf(savingMonths).length() == 1 ? "  " : " ";
        pro1YearSavingText.setText("Save" + spacer + savingMonths + "€");
        pro1Year.setOnClickListener(
                v -> onPro1YearClick(details, v)
        );
    }

    /**
     * Offer binding for the year card: main text from green_pro_1_year_offer, old-price text from
     * the regular green_pro_1_year, saving against twelve months of basePrice.
     */
    private void bindPro1YearOffer(double basePrice) {

        final SkuDetails details =
                (SkuDetails) skuDetailsById.get("green_pro_1_year_offer");

        double price = parseSkuPrice("green_pro_1_year_offer");

        double oldPrice = parseSkuPrice("green_pro_1_year");

        // Example: base 4.99 and offer 29.99 give 59.88 - 29.99 = 29.89, which rounds to 30 and
        // shows as "Save 30€", whatever the regular year price is.
        double savingMonthsD = basePrice * 12 - price;

        String priceStr =
                price % 1 == 0
                        ? ((int) price) + " €"
                        : price + " €";

        String oldPriceStr =
                oldPrice % 1 == 0
                        ? ((int) oldPrice) + " €"
                        : oldPrice + " €";

        int savingMonths = (int) Math.round(savingMonthsD);

        pro1YearPrice.setText(priceStr);
        pro1YearOldPrice.setVisibility(View.VISIBLE);
        pro1YearOldPrice.setText(oldPriceStr);


        layoutPro1YearSaving.setVisibility(View.VISIBLE);

        String spacer = String.valueOf(savingMonths).length() == 1 ? "  " : " ";
        pro1YearSavingText.setText("Save" + spacer + savingMonths + "€");

        pro1Year.setOnClickListener(
                v -> onPro1YearOfferClick(details, v)
        );
    }

    /**
     * Reuses the proOne card and its views for the monthly offer: the offer price as main text,
     * basePrice as the old price, and the difference as the saving; clicks then buy the offer SKU
     * instead of green_pro_one.
     */
    private void bindPro1MonthOffer(double basePrice) {

        final SkuDetails details =
                (SkuDetails) skuDetailsById.get("green_pro_1_month_offer");

        double price = parseSkuPrice("green_pro_1_month_offer");

        // Example: base 4.99 and offer 2.99 give 2.0, which rounds to 2 and shows as "Save  2€"
        // with the old price "4.99 €".
        double savingAmount = basePrice - price;

        String priceStr =
                price % 1 == 0
                        ? ((int) price) + " €"
                        : price + " €";

        String oldPriceStr =
                basePrice % 1 == 0
                        ? ((int) basePrice) + " €"
                        : basePrice + " €";

        int savingRounded = (int) Math.round(savingAmount);

        proOnePrice.setText(priceStr);
        proOneOldPrice.setVisibility(View.VISIBLE);
        proOneOldPrice.setText(oldPriceStr);

        layoutProOneSaving.setVisibility(View.VISIBLE);

        String spacer = String.valueOf(savingRounded).length() == 1 ? "  " : " ";
        textViewProOneSaving.setText("Save" + spacer + savingRounded + "€");

        proOne.setOnClickListener(
                v -> onPro1MonthOfferClick(details, v)
        );
    }
    /**
     * Replaces the whole map on every call, so a new query drops entries from the previous one; if
     * an id appears twice the later SkuDetails is kept. Each element is cast to SkuDetails, so any
     * other element type throws ClassCastException.
     */
    private void cacheSkuDetails(List skuDetailsList) {

        skuDetailsById = new HashMap<>();

        for (Object o : skuDetailsList) {
            SkuDetails skuDetails = (SkuDetails) o;
            skuDetailsById.put(skuDetails.getSku(), skuDetails);
        }
    }
    /**
     * Requests the five regular ids plus three offer ids, all with type "subs", so
     * green_remove_ads must also be available as a subscription for the count check in handleSkus
     * to pass.
     */
    private void querySubscriptionsWithOffers() {

        List<String> skuList = new ArrayList<>();

        skuList.add("green_remove_ads");
        skuList.add("green_pro_one");
        skuList.add("green_pro_3_month");
        skuList.add("green_pro_6_month");
        skuList.add("green_pro_1_year");

        skuList.add("green_pro_1_month_offer");
        skuList.add("green_pro_6_month_offer");
        skuList.add("green_pro_1_year_offer");

        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        params.setSkusList(skuList).setType("subs");

        billingClient.querySkuDetailsAsync(
                params.build(),
                new SkuDetailsResponseListener() {

                    @Override
                    public void onSkuDetailsResponse(
                            @NonNull BillingResult billingResult,
                            List skuDetailsList
                    ) {
                        // handleSkus changes views, so it is always posted to the UI thread
                        // whatever thread the billing library answers on.
                        runOnUiThread(() ->
                                handleSkus(skuDetailsList, skuList)
                        );
                    }

                    private void handleSkus(List skuDetailsList, List<String> skuList) {
                        // All-or-nothing: fewer details than requested, for example 7 for the 8
                        // ids, aborts before caching, leaving the cards hidden as hidePlanCards
                        // left them; the billingResult code is not consulted, only the list.
                        if (skuDetailsList == null ||
                                skuDetailsList.isEmpty() ||
                                skuDetailsList.size() != skuList.size()) {
                            if (!UserPrefs.getSimCountryIso(getApplicationContext()).equals("ir")) {
                                Toast.makeText(
                                        getApplicationContext(),
                                        getString(R.string.network_problem),
                                        Toast.LENGTH_LONG
                                ).show();
                            }

                            return;
                        }

                        cacheSkuDetails(skuDetailsList);

                        // The green_pro_one price is the monthly base every saving is measured
                        // against; it can only be parsed after cacheSkuDetails has filled the map.
                        double base = parseSkuPrice("green_pro_one");

                        bindRemoveAdsPrice();

                        bindPro1MonthOffer(base);
                        bindPro3MonthPrice(base);
                        bindPro6MonthOffer(base);
                        bindPro1YearOffer(base);
                        // Cards become visible only after every price has been bound, and
                        // showPlanCards also hides the progress bar.
                        showPlanCards();
                    }
                }
        );
    }
    /**
     * valid selects the pro path with the purchase token; false means only remove-ads was found,
     * and then something happens only while UserPrefs.isEnti is false.
     */
    private void onPurchaseFound(boolean valid,String token) {

        if (valid) {
            activateLicense(token);
        } else {

            if (!UserPrefs.isEnti(getApplicationContext())) {
                activateIranFreeAccess();
            }
        }
    }
    /**
     * Regular query with the five base ids only; handleSkus therefore needs exactly five details
     * back, and offer SKUs are never fetched on this path.
     */
    private void querySubscriptions() {

        List<String> skuList = new ArrayList<>();

        skuList.add("green_remove_ads");
        skuList.add("green_pro_one");
        skuList.add("green_pro_3_month");
        skuList.add("green_pro_6_month");
        skuList.add("green_pro_1_year");

        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        params.setSkusList(skuList).setType("subs");

        billingClient.querySkuDetailsAsync(
                params.build(),
                new SkuDetailsResponseListener() {

                    @Override
                    public void onSkuDetailsResponse(
                            @NonNull BillingResult billingResult,
                            List skuDetailsList
                    ) {
                        runOnUiThread(() ->
                                handleSkus(skuDetailsList,skuList)
                        );
                    }

                    private void handleSkus(List skuDetailsList,List<String> skuList) {
                        if (skuDetailsList == null ||
                                skuDetailsList.isEmpty() ||
                                skuDetailsList.size() != skuList.size()) {

                            if (!UserPrefs.getSimCountryIso(getApplicationContext()).equals("ir")) {
                                Toast.makeText(
                                        getApplicationContext(),
                                        getString(R.string.network_problem),
                                        Toast.LENGTH_LONG
                                ).show();
                            }

                            return;
                        }

                        cacheSkuDetails(skuDetailsList);

                        double base = parseSkuPrice("green_pro_one");

                        bindRemoveAdsPrice();

                        bindProOnePrice(base);
                        // Regular path: each multi-month card shows its own price and a saving
                        // against basePrice multiplied by its number of months.
                        bindPro3MonthSaving(base);
                        bindPro6MonthSaving(base);
                        bindPro1YearSaving(base);

                        showPlanCards();
                    }
                }
        );
    }
    /**
     * Takes the text after the first "*" in the SKU description and parses its first
     * space-separated word. Example: a description "Pro * 4.99 € monthly" yields " 4.99 €
     * monthly", trimmed and split to "4.99", returned as 4.99. A description without "*" throws
     * ArrayIndexOutOfBoundsException, a comma decimal such as "4,99" throws NumberFormatException,
     * and an id missing from the map throws NullPointerException; none is caught here.
     */
    private double parseSkuPrice(String m_ID) {

        final SkuDetails skuDetails = (SkuDetails) skuDetailsById.get(m_ID);

        return Double.parseDouble(
                skuDetails.getDescription().trim()
                        .split("\\*")[1].trim()
                        .split(" ")[0].trim()
        );
    }
    /**
     * Must run after setContentView and before anything reads these view fields; it ends by hiding
     * the plan cards and choosing between the token form and the payment layout.
     */
    private void initViews() {

        progressBar = findViewById(R.id.progress_bar);
        loadingAnimation = findViewById(R.id.loading_animation);
        restoreAnimation = findViewById(R.id.restore_animation);

        removeAds = findViewById(R.id.remove_ads_card);
        proOne = findViewById(R.id.pro_one_card);
        pro3Month = findViewById(R.id.pro_3_month_card);
        pro6Month = findViewById(R.id.pro_6_month_card);
        pro1Year = findViewById(R.id.pro_1_year_card);

        layoutProOneSaving = findViewById(R.id.saving_layout);
        layoutPro3MonthSaving = findViewById(R.id.pro_3_month_saving_layout);
        layoutPro6MonthSaving = findViewById(R.id.pro_6_month_saving_layout);
        layoutPro1YearSaving = findViewById(R.id.pro_1_year_saving_layout);

        payment_layout = findViewById(R.id.payment_layout);
        iran_layout = findViewById(R.id.iran_layout);

        removeAdsPrice = findViewById(R.id.remove_ads_price);
        removeAdsOldPrice = findViewById(R.id.remove_ads_old_price);

        proOnePrice = findViewById(R.id.pro_one_price);
        proOneOldPrice = findViewById(R.id.pro_one_old_price);

        pro3MonthPrice = findViewById(R.id.pro_3_month_price);
        pro3MonthOldPrice = findViewById(R.id.pro_3_month_old_price);

        pro6MonthPrice = findViewById(R.id.pro_6_month_price);
        pro6MonthOldPrice = findViewById(R.id.pro_6_month_old_price);

        pro1YearPrice = findViewById(R.id.pro_1_year_price);
        pro1YearOldPrice = findViewById(R.id.pro_1_year_old_price);

        textViewProOneSaving = findViewById(R.id.one_month_saving);
        pro3MonthSavingText = findViewById(R.id.pro_3_month_saving);
        pro6MonthSavingText = findViewById(R.id.pro_6_month_saving);
        pro1YearSavingText = findViewById(R.id.pro_1_year_saving);

        back = findViewById(R.id.back_button);
        loadingView = findViewById(R.id.loading_panel);
        token_1 = findViewById(R.id.token_part_one_input);
        token_2 = findViewById(R.id.token_part_two_input);
        token_3 = findViewById(R.id.token_part_three_input);
        token_4 = findViewById(R.id.token_part_four_input);
        submitBtnView = findViewById(R.id.submit_token_button);
        restore_view = findViewById(R.id.restore_button);
        supportCardView = findViewById(R.id.persian_support_card);

        // Cards start gone with the progress bar visible until a handleSkus call binds prices and
        // shows them.
        hidePlanCards();

        // SIM country "ir" gets the token form: the payment layout and progress bar are hidden
        // there, and every other country sees the payment layout.
        if (UserPrefs.getSimCountryIso(getApplicationContext()).equals("ir")) {

            iran_layout.setVisibility(View.VISIBLE);
            payment_layout.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);

            // The restore button appears only when a non-empty token id is already stored.
            if (!UserPrefs.getTokenId(getApplicationContext()).equals("")) {
                restore_view.setVisibility(View.VISIBLE);
            }
            else {
                restore_view.setVisibility(View.GONE);
            }

        } else {

            iran_layout.setVisibility(View.GONE);
            payment_layout.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Remove-ads becomes INVISIBLE rather than GONE when isNadsPlan is set, so it keeps its space
     * in the layout and the other cards do not shift.
     */
    private void showPlanCards() {

        if (UserPrefs.isNadsPlan(getApplicationContext())) {
            removeAds.setVisibility(View.INVISIBLE);
        } else {
            removeAds.setVisibility(View.VISIBLE);
        }

        proOne.setVisibility(View.VISIBLE);
        pro3Month.setVisibility(View.VISIBLE);
        pro6Month.setVisibility(View.VISIBLE);
        pro1Year.setVisibility(View.VISIBLE);

        progressBar.setVisibility(View.GONE);
    }
    /**
     * Hides all five cards and the three multi-month saving layouts, then shows the progress bar
     * as the loading indicator for the SKU query.
     */
    private void hidePlanCards() {

        removeAds.setVisibility(View.GONE);
        proOne.setVisibility(View.GONE);
        pro3Month.setVisibility(View.GONE);
        pro6Month.setVisibility(View.GONE);
        pro1Year.setVisibility(View.GONE);

        layoutPro3MonthSaving.setVisibility(View.GONE);
        layoutPro6MonthSaving.setVisibility(View.GONE);
        layoutPro1YearSaving.setVisibility(View.GONE);

        progressBar.setVisibility(View.VISIBLE);
    }
    /**
     * Null-safe read of the "isOfferIntent" extra; a missing intent or extra means the regular SKU
     * set.
     */
    private boolean isOfferIntent() {

        Intent intent = getIntent();

        if (intent != null) {
            return intent.getBooleanExtra("isOfferIntent", false);
        }

        return false;
    }
    /**
     * Reads the "restore_token" extra, false when absent; onCreate uses it to validate the stored
     * token at start.
     */
    private boolean isRestoreTokenIntent() {

        return getIntent().getBooleanExtra(
                "restore_token",
                false
        );
    }
    private void setupBackButton() {
        back.setOnClickListener(this::onBackClick);
    }
    /**
     * Only wires the back button, which is why back taps have no effect until billing setup has
     * answered.
     */
    private void onBillingReady() {
        setupBackButton();
    }
    private void showLoading() {
        setLoadingVisible(true);
    }
    private void showFormPanel() {
        setFormVisible(true);
    }
    private void hideLoading() {
        setLoadingVisible(false);
    }
    private void showFormPanelAgain() {
        setFormVisible(true);
    }
    /**
     * Toggles both Lottie animations together; there is no state where only one of them shows.
     */
    private void setLoadingVisible(boolean visible) {

        if (visible) {
            restoreAnimation.setVisibility(View.VISIBLE);
            loadingAnimation.setVisibility(View.VISIBLE);
        } else {
            restoreAnimation.setVisibility(View.GONE);
            loadingAnimation.setVisibility(View.GONE);
        }
    }
    /**
     * Controls loadingView, the loading_panel layout, not the cards; both billing paths set it
     * visible.
     */
    private void setFormVisible(boolean visible) {

        if (visible) {
            loadingView.setVisibility(View.VISIBLE);
        } else {
            loadingView.setVisibility(View.GONE);
        }
    }
    /**
     * Every card handler ignores the view and starts the same billing flow; they differ only in
     * which SkuDetails their bind method captured.
     */
    private void onRemoveAdsClick(SkuDetails skuDetails, View view) {
        launchBillingFlow(skuDetails);
    }
    private void onProOneClick(SkuDetails skuDetails, View view) {
        launchBillingFlow(skuDetails);
    }
    private void onPro3MonthClickAlt(SkuDetails skuDetails, View view) {
        launchBillingFlow(skuDetails);
    }
    private void onPro3MonthClick(SkuDetails skuDetails, View view) {
        launchBillingFlow(skuDetails);
    }
    private void onPro6MonthClick(SkuDetails skuDetails, View view) {
        launchBillingFlow(skuDetails);
    }
    private void onPro1YearClick(SkuDetails skuDetails, View view) {
        launchBillingFlow(skuDetails);
    }
    private void onPro1MonthOfferClick(SkuDetails skuDetails, View view) {
        launchBillingFlow(skuDetails);
    }
    private void onPro1YearOfferClick(SkuDetails skuDetails, View view) {
        launchBillingFlow(skuDetails);
    }
    private void onPro6MonthOfferClick(SkuDetails skuDetails, View view) {
        launchBillingFlow(skuDetails);
    }
    /**
     * Starts the Play purchase screen; the purchase outcome arrives later through
     * purchaseListener, while the code returned here only tells whether the flow could be
     * launched.
     */
    private void launchBillingFlow(SkuDetails skuDetails) {

        BillingFlowParams flowParams =
                BillingFlowParams.newBuilder()
                        .setSkuDetails(skuDetails)
                        .build();

        BillingResult result =
                billingClient.launchBillingFlow(this, flowParams);

        // Any code other than 0 (OK), such as an item already owned, shows the generic toast; from
        // a click handler runOnUiThread runs the toast immediately.
        if (result.getResponseCode() != 0) {
            runOnUiThread(this::showPurchaseError);
        }
    }
    private void showPurchaseError() {
        Toast.makeText(
                this,
                "Something went wrong.",
                Toast.LENGTH_LONG
        ).show();
    }
    private void onBackClick(View view) {
        finishWithResult();
    }
    /**
     * super.onBackPressed() runs first and finishes the activity; finishWithResult still runs
     * afterwards, so when opened with "from_twostate_activity" GhostMain is started as well.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finishWithResult();
    }
    /**
     * Order matters: views must exist before initViews, initViews before the listeners that use
     * its fields, and billingClient must be built before startConnection triggers
     * onBillingSetupFinished.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_premium);

        View rootView = findViewById(R.id.root_layout);
        // Applies the system window insets to the root layout right after inflation so the content
        // sits clear of the system bars.
        WindowInsetsHelper.applyWindowInsets(rootView, getWindow());

        initViews();

        String country = UserPrefs.getSimCountryIso(getApplicationContext());

        // Token form listeners are attached only for "ir" SIMs; elsewhere the part strings stay
        // empty and the submit, support and restore views get no click listeners.
        if (country.equals("ir")) {
            // Each watcher copies the whole field text on every change, so the part strings always
            // match the inputs, including after deletions and pastes.
            token_1.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    token_1Str = s.toString();
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            token_2.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    token_2Str = s.toString();
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            token_3.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    token_3Str = s.toString();
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            token_4.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    token_4Str = s.toString();
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            // Submit only gathers and checks the parts; validateTokenInputs decides whether a
            // request is sent.
            submitBtnView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    validateTokenInputs();
                }
            });
            supportCardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openSupportPage();
                }
            });
            // Restore reuses the same validation chain as a "restore_token" launch.
            restore_view.setOnClickListener(this::onRestoreClick);
        }

        // This billing API requires enablePendingPurchases when building the client;
        // purchaseListener is the single receiver of all purchase updates.
        billingClient = BillingClient.newBuilder(this).setListener(purchaseListener).enablePendingPurchases().build();

        // Asynchronous; the result arrives in onBillingSetupFinished, which then runs the SKU
        // query.
        billingClient.startConnection(this);

        // A "restore_token" launch validates the stored token right away, without waiting for
        // billing setup to finish.
        if (isRestoreTokenIntent()) {
            restoreTokenFromPrefs();
        }

    }
    private void openSupportPage() {
        Intent intent = AppUtils.getSupportIntent(getApplicationContext());
        startActivity(intent);
    }
    /**
     * Does nothing when no token id is stored; restoreTokenFromPrefs additionally requires exactly
     * 16 characters before contacting the server.
     */
    private void onRestoreClick(View view) {
        if (!UserPrefs.getTokenId(getApplicationContext()).equals("")) {
            restoreTokenFromPrefs();
        }
    }
    /**
     * Pro path: sets both the NadsPlan and Enti flags locally, then schedules a server check of
     * the purchase token three seconds later.
     */
    private void activateLicense(String token) {
        UserPrefs.setNadsPlan(
                getApplicationContext(),
                true
        );

        UserPrefs.setEnti(
                getApplicationContext(),
                true
        );

        scheduleTokenCheck(token);
    }
    /**
     * Remove-ads path: sets NadsPlan but clears Enti, then checks the stored server group against
     * the server list. Because Enti is already false when checkGroupsAndSave runs, its premium
     * rule resets any group AppUtils.isPremiumGroup reports.
     */
    private void activateIranFreeAccess() {
        UserPrefs.setNadsPlan(
                getApplicationContext(),
                true
        );

        UserPrefs.setEnti(
                getApplicationContext(),
                false
        );

        checkGroupsAndSave(new ResultCallback() {
            @Override
            public void onSuccess(Object payload) {
                // Only the success callback sends a remote event, at CONFIG level with code 6004
                // and two null arguments.
                RemoteLogger logger = RemoteLogger.getInstance(getApplicationContext());
                logger.sendEventLog(
                        RemoteLogger.LogLevel.CONFIG,
                        6004,
                        null,
                        null
                );

                runOnUiThread(this::showErrorDialog);
            }

            @Override
            public void onError(Exception reason) {
                runOnUiThread(this::showSuccessDialog);
            }

            private void showSuccessDialog() {
                // progress is null-checked because this path can run even when no dialog was
                // created.
                if (progress != null) {
                    progress.showSuccess();
                }
            }

            private void showErrorDialog() {
                if (progress != null) {
                    progress.showSuccess();
                }
            }
        });
    }
    /**
     * Re-validates the stored token id: only a 16-character value is sent, anything else,
     * including null, gets an "Invalid token" toast and no dialog. A true result runs the same
     * config and server chain as validateTokenInputs.
     */
    private void restoreTokenFromPrefs() {
        String savedToken = UserPrefs.getTokenId(getApplicationContext());

        if (savedToken != null && savedToken.length() == 16) {
            // Called on the UI thread here, so runOnUiThread shows the dialog at once and progress
            // is set before validation starts.
            runOnUiThread(this::showRestoreDialog);

            TokenManager.validateToken(
                    getApplicationContext(),
                    savedToken,
                    new ResultCallback() {
                        @Override
                        public void onSuccess(Object payload) { // valid
                            handleValidated((Boolean) payload);
                        }

                        @Override
                        public void onError(Exception reason) {
                            // Any TokenManager error ends in the "Invalid token" toast and the
                            // dialog's failure state; no preferences are written.
                            runOnUiThread(this::showInvalidToken);
                        }

                        private void showInvalidToken() {
                            Toast.makeText(PremiumActivity.this, "Invalid token", Toast.LENGTH_SHORT).show();
                            if (progress != null) {
                                progress.showFailure();
                            }
                        }

                        // On a true result the entitlement flags, token id and default current
                        // group are written before the config request, so they stay written even
                        // if config or server fetching fails later.
                        public void handleValidated(Boolean valid) {

                            // valid == true unboxes the Boolean, so a null payload throws
                            // NullPointerException here; false leads to the retry message below.
                            if (valid == true) {
                                UserPrefs.setNadsPlan(
                                        getApplicationContext(),
                                        true
                                );

                                UserPrefs.setEnti(
                                        getApplicationContext(),
                                        true
                                );

                                UserPrefs.setTokenized(
                                        getApplicationContext(),
                                        true
                                );
                                // Writes back savedToken, the same value just read with
                                // getTokenId.
                                UserPrefs.setTokenId(
                                        getApplicationContext(),
                                        savedToken
                                );

                                // The current group becomes GroupItem.defaultGroup serialised with
                                // AppUtils.toJson, replacing whatever group was chosen before.
                                UserPrefs.setCurrentGroup(
                                        getApplicationContext(),
                                        AppUtils.toJson(
                                                GroupItem.defaultGroup(
                                                        getApplicationContext()
                                                )
                                        )
                                );

                                // fetchConfig passes the raw response string on success; parsing
                                // happens in parseConfig below, on the thread Volley delivers
                                // responses on, which is the main thread by default.
                                fetchConfig(new ResultCallback() {
                                    @Override
                                    public void onSuccess(Object payload) {
                                        parseConfig((String) payload);
                                    }

                                    @Override
                                    public void onError(Exception reason) {

                                        AppUtils.logDebug("DEVLOG_GET_CONF_FAIL",reason.toString(), 7, false);
                                        runOnUiThread(this::showConfigError);

                                    }

                                    private void showConfigError() {
                                        Toast.makeText(PremiumActivity.this.getApplicationContext(), "Something went wrong", Toast.LENGTH_LONG).show();
                                        if (progress != null) {
                                            progress.showFailure();
                                        }
                                    }

                                    // Works in two phases: every key is read first and every
                                    // UserPrefs setter runs afterwards, so a JSONException from
                                    // any required key leaves all config preferences as they were
                                    // and ends in showConfigErrorFinal.
                                    public void parseConfig(String response) {
                                        try {
                                            JSONObject mainObj = new JSONObject(response);

                                            String m = mainObj.getString("m");

                                            // m must equal "ok" ignoring case, so "OK" passes; any
                                            // other value logs endpoint error 7004 and fails
                                            // before "d" is read.
                                            if (m == null || !m.toLowerCase().equals("ok")) {
                                                Exception e = new Exception("Response is not ok");

                                                EventLogger.logEndpointError(PremiumActivity.this.getApplicationContext(), 7004, e, "config");

                                                runOnUiThread(this::showConfigErrorRetry);
                                                return;
                                            }

                                            // d is read as a string and parsed again; Android's
                                            // getString turns a nested object into its JSON text,
                                            // so d may be sent either as an embedded JSON string
                                            // or as an object.
                                            String d = mainObj.getString("d");
                                            JSONObject obj = new JSONObject(d);

                                            // Keys read outside a try are required: a missing or
                                            // wrongly typed value throws JSONException and skips
                                            // straight to the catch, writing nothing.
                                            boolean mActive = obj.getBoolean("mActive");
                                            String mID = obj.getString("mId");
                                            boolean beforeActMethod = obj.getBoolean("beforeActMethod");

                                            String firstInt = obj.getString("firstInt");
                                            String secondInt = obj.getString("secondInt");

                                            String firstNat = obj.getString("firstNat");
                                            String secondNat = obj.getString("secondNat");


                                            // Each optional flag has its own try, so a missing
                                            // dontFirstInt keeps false without affecting the other
                                            // optional keys.
                                            boolean dontFirstInt = false;

                                            try {
                                                dontFirstInt = obj.getBoolean("dontFirstInt");
                                            } catch (Exception ignored) {

                                            }

                                            boolean dontFirstNat = false;

                                            try {
                                                dontFirstNat = obj.getBoolean("dontFirstNat");
                                            } catch (Exception ignored) {

                                            }

                                            boolean dontAao = false;

                                            try {
                                                dontAao = obj.getBoolean("dontAAO");
                                            } catch (Exception ignored) {

                                            }

                                            boolean alwaysOfferPlans = false;

                                            try {
                                                alwaysOfferPlans = obj.getBoolean("alwaysOfferPlans");
                                            } catch (Exception ignored) {

                                            }

                                            // avoidSp and vblocks are read as required keys, so
                                            // omitting either of them aborts the whole parse.
                                            boolean avoidSp = obj.getBoolean("avoidSp");

                                            String port = obj.getString("port");

                                            String vblocks = obj.getString("vblocks");

                                            // All three protocol arrays must be present for any
                                            // match test to run, since getJSONArray throws before
                                            // the first test and the catch then keeps port
                                            // unchanged.
                                            try {
                                                JSONObject protsCObj = obj.getJSONObject("protsForCountries");

                                                JSONArray v2rayprots = protsCObj.getJSONArray("ghost_v2ray");
                                                JSONArray oudpProts = protsCObj.getJSONArray("ghost_oudp");
                                                JSONArray otcpProts = protsCObj.getJSONArray("ghost_otcp");

                                                // Tests run in the order oudp, otcp, v2ray and each
                                                // match overwrites port, so the last matching list
                                                // wins: a SIM listed in both the oudp and v2ray
                                                // arrays ends with "ghost_v2ray"; with no match port
                                                // keeps the response's "port" value.
                                                if (matchesCountryProtocol(oudpProts)) {
                                                    port = "ghost_oudp";
                                                }
                                                if (matchesCountryProtocol(otcpProts)) {
                                                    port = "ghost_otcp";
                                                }

                                                if (matchesCountryProtocol(v2rayprots)) {
                                                    port = "ghost_v2ray";
                                                }

                                            } catch (Exception exception) {
                                                //Ignore it
                                            }


                                            boolean allowUpdateAnnouncements = false;

                                            try {
                                                allowUpdateAnnouncements = obj.getBoolean("allowUpdateAnnouncements");
                                            } catch (Exception ignored) {
                                            }

                                            // These timeouts and flags are required; any one
                                            // missing fails the parse like the keys above.
                                            int bbat = obj.getInt("beforeActTimeout");

                                            int abat = obj.getInt("afterActTimeout");

                                            int aattt = obj.getInt("afterActTimerTimeout");

                                            boolean liset = obj.getBoolean("liset");

                                            int livar = obj.getInt("livar");

                                            boolean http1 = obj.getBoolean("http1");

                                            boolean cert = obj.getBoolean("cert");

                                            boolean npool = obj.getBoolean("npool");

                                            String exceps = obj.getString("exceps");

                                            String pub = obj.getString("pubId");
                                            boolean setProxyForVpn = obj.getBoolean("setProxyForVPN");

                                            boolean isEu = AppUtils.isEuCountry(
                                                    UserPrefs.getSimCountryIso(
                                                            getApplicationContext()
                                                    )
                                            );

                                            // A fixed list rather than a response value: split
                                            // gives four "1" strings, stored below as the four
                                            // Ovpn settings whatever the server sends.
                                            String weirdStr = "1,1,1,1";

                                            String[] weirdStrArray = weirdStr.split(",");

                                            boolean stuckTimer = obj.getBoolean("isStuckTimerEnabled");

                                            int stuckTimerTime = obj.getInt("stuckTimerDuration");

                                            boolean useXrayChooser = false;

                                            int timeMultiplier = 5000;

                                            int checkTimes = 3;

                                            int firstCheckTime = 1;

                                            int eachRoundWaitingTime = 60000;
                                            // One try covers five reads, so defaults apply from
                                            // the first failure onward: if checkTimes is missing,
                                            // useXrayChooser and timeMultiplier keep the response
                                            // values while checkTimes, firstCheckTime and
                                            // eachRoundWaitingTime keep 3, 1 and 60000.
                                            try {
                                                useXrayChooser = obj.getBoolean("useXrayChooser");
                                                timeMultiplier = obj.getInt("timeMultiplierPerConfig");
                                                checkTimes = obj.getInt("checkTimes");
                                                firstCheckTime = obj.getInt("firstCheckTime");
                                                eachRoundWaitingTime = obj.getInt("eachRoundWaitingTime");
                                            }
                                            catch (Exception ignored) {

                                            }

                                            String irLandingPage = "";

                                            try {
                                                irLandingPage = obj.getString("irLandingPage_v171");
                                            }
                                            catch (Exception ignored) {

                                            }

                                            boolean showStuckDialog = false;


                                            try {
                                                showStuckDialog = obj.getBoolean("showStuckDialog");
                                            } catch (Exception ignored) {

                                            }

                                            // Defaults to the stored value, so a response without
                                            // premiumPanel writes the same value back unchanged.
                                            String premiumPanel = UserPrefs.getPremiumPanel(getApplicationContext());

                                            try {
                                                premiumPanel = obj.getString("premiumPanel");
                                            } catch (Exception ignored) {

                                            }

                                            boolean filock = false;

                                            try {
                                                filock = obj.getBoolean("filock");
                                            } catch (Exception ignored) {

                                            }

                                            // Defaults to 3 when p_test_expire_days_v170 is absent
                                            // or not an int.
                                            int tdays = 3;
                                            try {
                                                tdays = obj.getInt("p_test_expire_days_v170");
                                            }
                                            catch (Exception ignored) {

                                            }

                                            boolean canSetSmart = false;
                                            try {
                                                canSetSmart = obj.getBoolean("can_set_smart");
                                            }
                                            catch (Exception ignored) {

                                            }

                                            UserPrefs.setCanSetSmartConnection(getApplicationContext(),canSetSmart);

                                            // useXrayChooser is written only when canSetSmart is
                                            // false; when it is true the stored chooser preference
                                            // is left as it was, though the timing values below
                                            // are written either way.
                                            if (!canSetSmart) {
                                                UserPrefs.setUseXrayChooser(getApplicationContext(),useXrayChooser);
                                            }

                                            UserPrefs.setTimeMultiplierPerConfig(getApplicationContext(),timeMultiplier);
                                            UserPrefs.setXrayChooserCheckTimes(getApplicationContext(),checkTimes);
                                            UserPrefs.setXrayChooserFirstCheckTime(getApplicationContext(),firstCheckTime);
                                            UserPrefs.setXrayChooserEachRoundWaitingTime(getApplicationContext(),eachRoundWaitingTime);

                                            UserPrefs.setBeforeActMethod(getApplicationContext(), beforeActMethod);
                                            UserPrefs.setAdsActive(getApplicationContext(), mActive);
                                            UserPrefs.setAdId(getApplicationContext(), mID);


                                            UserPrefs.setFirstInt(getApplicationContext(), firstInt);
                                            UserPrefs.setSecondInt(getApplicationContext(), secondInt);
                                            UserPrefs.setFirstNat(getApplicationContext(), firstNat);
                                            UserPrefs.setSecondNat(getApplicationContext(), secondNat);
                                            UserPrefs.setDontFirstInt(getApplicationContext(), dontFirstInt);
                                            // DontSecondInt is always written false, whatever the
                                            // response contains.
                                            UserPrefs.setDontSecondInt(getApplicationContext(), false);
                                            UserPrefs.setDontFirstNat(getApplicationContext(), dontFirstNat);
                                            UserPrefs.setDontAao(getApplicationContext(), dontAao);
                                            UserPrefs.setAlwaysOfferPlans(getApplicationContext(), alwaysOfferPlans);
                                            // The chosen port is always saved as the automatic
                                            // one, but replaces the active ghost port only when
                                            // protocol selection is automatic.
                                            UserPrefs.setGhostPortAuto(getApplicationContext(), port);
                                            if (UserPrefs.isProtocolAutomatic(getApplicationContext())) {
                                                UserPrefs.setGhostPort(getApplicationContext(),port);
                                            }

                                            UserPrefs.setBeforeCheckTimeout(getApplicationContext(), bbat);
                                            UserPrefs.setAfterCheckTimeout(getApplicationContext(), abat);
                                            UserPrefs.setAfterCheckTimerTimeout(getApplicationContext(), aattt);
                                            UserPrefs.setLisetValue(getApplicationContext(), liset);
                                            UserPrefs.setLivarValue(getApplicationContext(), livar);
                                            UserPrefs.setHttp1Value(getApplicationContext(), http1);
                                            UserPrefs.setCertValue(getApplicationContext(), cert);
                                            UserPrefs.setNpoolValue(getApplicationContext(), npool);
                                            UserPrefs.setExcepsString(getApplicationContext(), exceps);
                                            UserPrefs.setNetworkPId(getApplicationContext(), pub);
                                            // isEu comes from the SIM country through
                                            // AppUtils.isEuCountry, not from the response.
                                            UserPrefs.setInEuOrGbOrUnknown(getApplicationContext(), isEu);

                                            UserPrefs.setOvpnMaxConnectRetries(getApplicationContext(), weirdStrArray[0]);
                                            UserPrefs.setOvpnConnectRetries(getApplicationContext(), weirdStrArray[1]);
                                            UserPrefs.setOvpnMaxRetryTime(getApplicationContext(), weirdStrArray[2]);
                                            UserPrefs.setOvpnConnectionTimeout(getApplicationContext(), weirdStrArray[3]);

                                            UserPrefs.setProxyForVpn(getApplicationContext(), setProxyForVpn);

                                            UserPrefs.setStuckTimerEnabled(getApplicationContext(), stuckTimer);
                                            UserPrefs.setStuckTimerDuration(getApplicationContext(), stuckTimerTime);

                                            UserPrefs.setAllowUpdateAnnouncements(getApplicationContext(), allowUpdateAnnouncements);

                                            UserPrefs.setIrLand(getApplicationContext(),irLandingPage);

                                            UserPrefs.setWhetherShowStuckDialog(getApplicationContext(),showStuckDialog);

                                            UserPrefs.setPremiumPanel(getApplicationContext(),premiumPanel);

                                            UserPrefs.setFilock(getApplicationContext(),filock);

                                            UserPrefs.setPetExD(getApplicationContext(),tdays);

                                            // Servers are fetched only after every preference is
                                            // written, so fetchAndApplyServers sees the ghost port
                                            // chosen above.
                                            fetchAndApplyServers(new ResultCallback() {
                                                @Override
                                                public void onSuccess(Object payload) {
                                                    runOnUiThread(this::showServersSuccess);
                                                }

                                                @Override
                                                public void onError(Exception reason) {
                                                    runOnUiThread(this::showServersError);
                                                }

                                                private void showServersSuccess() {
                                                    if (progress != null) {
                                                        progress.showSuccess();
                                                    }

                                                    // The dialog is marked successful first, then
                                                    // finishWithResult leaves the screen, optionally
                                                    // through GhostMain.
                                                    finishWithResult();
                                                }

                                                private void showServersError() {
                                                    Toast.makeText(PremiumActivity.this.getApplicationContext(), "Something went wrong", Toast.LENGTH_LONG).show();
                                                    if (progress != null) {
                                                        progress.showFailure();
                                                    }
                                                }

                                            });


                                        } catch (JSONException e) {

                                            AppUtils.logDebug("DEVLOG_GET_CONF_FAIL",e.toString(), 7, false);


                                            // A JSONException anywhere in the read phase lands
                                            // here, logged with code 7002, and ends in the failure
                                            // state with no config preference written.
                                            EventLogger.logError(PremiumActivity.this.getApplicationContext(), 7002, JSONObject.class.getCanonicalName(), e);

                                            runOnUiThread(this::showConfigErrorFinal);

                                        }
                                    }

                                    private void showConfigErrorFinal() {
                                        Toast.makeText(PremiumActivity.this.getApplicationContext(), "Something went wrong", Toast.LENGTH_LONG).show();
                                        if (progress != null) {
                                            progress.showFailure();
                                        }
                                    }

                                    private void showConfigErrorRetry() {
                                        Toast.makeText(PremiumActivity.this.getApplicationContext(), "Something went wrong", Toast.LENGTH_LONG).show();
                                        if (progress != null) {
                                            progress.showFailure();
                                        }
                                    }


                                });
                            } else {
                                runOnUiThread(this::showInvalidTokenRetry);
                            }
                        }

                        private void showInvalidTokenRetry() {
                            // The message depends on the SIM country: "ir" gets the escaped
                            // string, every other country "Invalid token"; both are shown with
                            // LENGTH_LONG.
                            String message = UserPrefs.getSimCountryIso(PremiumActivity.this.getApplicationContext()).equals("ir")
                                    ? "\u0627\u0639\u062a\u0628\u0627\u0631 \u062a\u0648\u06a9\u0646 \u0628\u0647 \u067e\u0627\u06cc\u0627\u0646 \u0631\u0633\u06cc\u062f\u0647 \u0627\u0633\u062a \u0628\u0647 \u0645\u0646\u0638\u0648\u0631 \u0627\u06cc\u0646 \u0639\u0645\u0644 \u0622\u0646\u0631\u0627 \u062a\u0645\u062f\u06cc\u062f \u0627\u0639\u062a\u0628\u0627\u0631 \u06a9\u0646\u06cc\u062f"
                                    : "Invalid token";
                            Toast.makeText(PremiumActivity.this, message, Toast.LENGTH_LONG).show();
                            if (progress != null) {
                                progress.showFailure();
                            }
                        }
                    },
                    0
            );
        } else {
            // No dialog was opened in this branch, so only a short toast is shown.
            Toast.makeText(this, "Invalid token", Toast.LENGTH_SHORT).show();
        }
    }
    private void showRestoreDialog() {
        // Creates a fresh dialog and replaces progress; later success or failure calls act on
        // whichever dialog was created last.
        progress = ProgressDialog2.newInstance();
        progress.show(getSupportFragmentManager(), ProgressDialog2.TAG);
    }
    private void showTokenDialog() {
        // Same creation as showRestoreDialog, used when the token comes from the four input
        // fields.
        progress = ProgressDialog2.newInstance();
        progress.show(getSupportFragmentManager(), ProgressDialog2.TAG);
    }
    /**
     * Joins the four parts and checks only the total length: parts of 4, 4, 4, 4 or of 6, 2, 4, 4
     * characters both give 16 and are sent; any other total gets a toast and no request.
     */
    private void validateTokenInputs() {
        final String[] enteredToken = {""};
        enteredToken[0] = token_1Str + token_2Str + token_3Str + token_4Str;

        // The field, not the local array, is what handleValidated stores later, so it must hold
        // the submitted value until validation returns.
        token = enteredToken[0];
        if (token.length() == 16) {
            // Called from the click handler on the UI thread, so the dialog is shown and progress
            // set before TokenManager is contacted.
            runOnUiThread(this::showTokenDialog);

            TokenManager.validateToken(
                    getApplicationContext(),
                    token,
                    new ResultCallback() {
                        @Override
                        public void onSuccess(Object payload) { // payload === valid
                            handleValidated((Boolean) payload);
                        }

                        @Override
                        public void onError(Exception reason) {
                            // TokenManager errors show the short "Invalid token" toast and mark
                            // the dialog failed, writing nothing.
                            runOnUiThread(this::showInvalidToken);
                        }

                        private void showInvalidToken() {
                            Toast.makeText(PremiumActivity.this, "Invalid token", Toast.LENGTH_SHORT).show();
                            if (progress != null) {
                                progress.showFailure();
                            }
                        }

                        public void handleValidated(Boolean valid) {
                            // Same success handling as the restore path, except that the stored id
                            // is the freshly entered token; a null payload throws on unboxing here
                            // as well.
                            if (valid == true) {
                                UserPrefs.setNadsPlan(
                                        getApplicationContext(),
                                        true
                                );

                                UserPrefs.setEnti(
                                        getApplicationContext(),
                                        true
                                );

                                UserPrefs.setTokenized(
                                        getApplicationContext(),
                                        true
                                );

                                // Saves the entered token so later restores can find it through
                                // getTokenId.
                                UserPrefs.setTokenId(
                                        getApplicationContext(),
                                        token
                                );

                                UserPrefs.setCurrentGroup(
                                        getApplicationContext(),
                                        AppUtils.toJson(
                                                GroupItem.defaultGroup(
                                                        getApplicationContext()
                                                )
                                        )
                                );

                                // The config request follows the entitlement writes above, which
                                // are not undone if the request or parsing fails.
                                fetchConfig(new ResultCallback() {
                                    @Override
                                    public void onSuccess(Object payload) {
                                        parseConfig((String) payload);
                                    }

                                    @Override
                                    public void onError(Exception reason) {

                                        AppUtils.logDebug("DEVLOG_GET_CONF_FAIL",reason.toString(), 7, false);


                                        runOnUiThread(this::showConfigError);

                                    }

                                    private void showConfigError() {
                                        Toast.makeText(PremiumActivity.this.getApplicationContext(), "Something went wrong", Toast.LENGTH_LONG).show();
                                        if (progress != null) {
                                            progress.showFailure();
                                        }
                                    }

                                    // Mirrors the restore path's parseConfig key for key; changing
                                    // the key list or defaults in only one copy would make token
                                    // entry and restore store different settings.
                                    public void parseConfig(String response) {
                                        try {
                                            JSONObject mainObj = new JSONObject(response);

                                            String m = mainObj.getString("m");

                                            // A non-"ok" m reports endpoint error 7004 and shows
                                            // failure before any config preference is touched.
                                            if (m == null || !m.toLowerCase().equals("ok")) {
                                                Exception e = new Exception("Response is not ok");

                                                EventLogger.logEndpointError(PremiumActivity.this.getApplicationContext(), 7004, e, "config");

                                                runOnUiThread(this::showConfigErrorRetry);
                                                return;
                                            }

                                            String d = mainObj.getString("d");
                                            // Both shapes of "d", string or object, parse here, as
                                            // on the restore path.
                                            JSONObject obj = new JSONObject(d);

                                            boolean mActive = obj.getBoolean("mActive");
                                            String mID = obj.getString("mId");
                                            boolean beforeActMethod = obj.getBoolean("beforeActMethod");

                                            String firstInt = obj.getString("firstInt");
                                            String secondInt = obj.getString("secondInt");

                                            String firstNat = obj.getString("firstNat");
                                            String secondNat = obj.getString("secondNat");


                                            boolean dontFirstInt = false;

                                            try {
                                                dontFirstInt = obj.getBoolean("dontFirstInt");
                                            } catch (Exception ignored) {

                                            }

                                            boolean dontFirstNat = false;

                                            try {
                                                dontFirstNat = obj.getBoolean("dontFirstNat");
                                            } catch (Exception ignored) {

                                            }

                                            boolean dontAao = false;

                                            try {
                                                dontAao = obj.getBoolean("dontAAO");
                                            } catch (Exception ignored) {

                                            }

                                            boolean alwaysOfferPlans = false;

                                            try {
                                                alwaysOfferPlans = obj.getBoolean("alwaysOfferPlans");
                                            } catch (Exception ignored) {

                                            }

                                            // Required even though only read, so a response
                                            // lacking avoidSp or vblocks fails here too.
                                            boolean avoidSp = obj.getBoolean("avoidSp");

                                            String port = obj.getString("port");

                                            String vblocks = obj.getString("vblocks");

                                            // A missing or malformed protsForCountries is
                                            // swallowed, so port falls back to the response value
                                            // instead of failing the parse.
                                            try {
                                                JSONObject protsCObj = obj.getJSONObject("protsForCountries");

                                                JSONArray v2rayprots = protsCObj.getJSONArray("ghost_v2ray");
                                                JSONArray oudpProts = protsCObj.getJSONArray("ghost_oudp");
                                                JSONArray otcpProts = protsCObj.getJSONArray("ghost_otcp");

                                                if (matchesCountryProtocol(oudpProts)) {
                                                    port = "ghost_oudp";
                                                }
                                                if (matchesCountryProtocol(otcpProts)) {
                                                    port = "ghost_otcp";
                                                }

                                                // v2ray is tested last and therefore overrides an
                                                // oudp or otcp match.
                                                if (matchesCountryProtocol(v2rayprots)) {
                                                    port = "ghost_v2ray";
                                                }

                                            } catch (Exception exception) {
                                                //Ignore it
                                            }


                                            boolean allowUpdateAnnouncements = false;

                                            try {
                                                allowUpdateAnnouncements = obj.getBoolean("allowUpdateAnnouncements");
                                            } catch (Exception ignored) {
                                            }

                                            int bbat = obj.getInt("beforeActTimeout");

                                            int abat = obj.getInt("afterActTimeout");

                                            int aattt = obj.getInt("afterActTimerTimeout");

                                            boolean liset = obj.getBoolean("liset");

                                            int livar = obj.getInt("livar");

                                            boolean http1 = obj.getBoolean("http1");

                                            boolean cert = obj.getBoolean("cert");

                                            boolean npool = obj.getBoolean("npool");

                                            String exceps = obj.getString("exceps");

                                            String pub = obj.getString("pubId");
                                            boolean setProxyForVpn = obj.getBoolean("setProxyForVPN");

                                            boolean isEu = AppUtils.isEuCountry(
                                                    UserPrefs.getSimCountryIso(
                                                            getApplicationContext()
                                                    )
                                            );

                                            // Same fixed four "1" values for the Ovpn settings as
                                            // on the restore path.
                                            String weirdStr = "1,1,1,1";

                                            String[] weirdStrArray = weirdStr.split(",");

                                            boolean stuckTimer = obj.getBoolean("isStuckTimerEnabled");

                                            int stuckTimerTime = obj.getInt("stuckTimerDuration");

                                            boolean useXrayChooser = false;

                                            int timeMultiplier = 5000;

                                            int checkTimes = 3;

                                            int firstCheckTime = 1;

                                            int eachRoundWaitingTime = 60000;
                                            // The five chooser values share one try, so one bad
                                            // key resets itself and the keys after it to their
                                            // defaults.
                                            try {
                                                useXrayChooser = obj.getBoolean("useXrayChooser");
                                                timeMultiplier = obj.getInt("timeMultiplierPerConfig");
                                                checkTimes = obj.getInt("checkTimes");
                                                firstCheckTime = obj.getInt("firstCheckTime");
                                                eachRoundWaitingTime = obj.getInt("eachRoundWaitingTime");
                                            }
                                            catch (Exception ignored) {

                                            }

                                            String irLandingPage = "";

                                            try {
                                                irLandingPage = obj.getString("irLandingPage_v171");
                                            }
                                            catch (Exception ignored) {

                                            }

                                            boolean showStuckDialog = false;


                                            try {
                                                showStuckDialog = obj.getBoolean("showStuckDialog");
                                            } catch (Exception ignored) {

                                            }

                                            // Falls back to the stored panel value, keeping it
                                            // when the key is absent.
                                            String premiumPanel = UserPrefs.getPremiumPanel(getApplicationContext());

                                            try {
                                                premiumPanel = obj.getString("premiumPanel");
                                            } catch (Exception ignored) {

                                            }

                                            boolean filock = false;

                                            try {
                                                filock = obj.getBoolean("filock");
                                            } catch (Exception ignored) {

                                            }

                                            int tdays = 3;
                                            try {
                                                tdays = obj.getInt("p_test_expire_days_v170");
                                            }
                                            catch (Exception ignored) {

                                            }

                                            boolean canSetSmart = false;
                                            try {
                                                canSetSmart = obj.getBoolean("can_set_smart");
                                            }
                                            catch (Exception ignored) {

                                            }

                                            UserPrefs.setCanSetSmartConnection(getApplicationContext(),canSetSmart);

                                            // The chooser preference is only overwritten when
                                            // can_set_smart is false or missing.
                                            if (!canSetSmart) {
                                                UserPrefs.setUseXrayChooser(getApplicationContext(),useXrayChooser);
                                            }

                                            UserPrefs.setTimeMultiplierPerConfig(getApplicationContext(),timeMultiplier);
                                            UserPrefs.setXrayChooserCheckTimes(getApplicationContext(),checkTimes);
                                            UserPrefs.setXrayChooserFirstCheckTime(getApplicationContext(),firstCheckTime);
                                            UserPrefs.setXrayChooserEachRoundWaitingTime(getApplicationContext(),eachRoundWaitingTime);

                                            UserPrefs.setBeforeActMethod(getApplicationContext(), beforeActMethod);
                                            UserPrefs.setAdsActive(getApplicationContext(), mActive);
                                            UserPrefs.setAdId(getApplicationContext(), mID);


                                            UserPrefs.setFirstInt(getApplicationContext(), firstInt);
                                            UserPrefs.setSecondInt(getApplicationContext(), secondInt);
                                            UserPrefs.setFirstNat(getApplicationContext(), firstNat);
                                            UserPrefs.setSecondNat(getApplicationContext(), secondNat);
                                            UserPrefs.setDontFirstInt(getApplicationContext(), dontFirstInt);
                                            UserPrefs.setDontSecondInt(getApplicationContext(), false);
                                            UserPrefs.setDontFirstNat(getApplicationContext(), dontFirstNat);
                                            UserPrefs.setDontAao(getApplicationContext(), dontAao);
                                            UserPrefs.setAlwaysOfferPlans(getApplicationContext(), alwaysOfferPlans);
                                            UserPrefs.setGhostPortAuto(getApplicationContext(), port);
                                            // The active ghost port follows the config only under
                                            // automatic protocol selection.
                                            if (UserPrefs.isProtocolAutomatic(getApplicationContext())) {
                                                UserPrefs.setGhostPort(getApplicationContext(),port);
                                            }

                                            UserPrefs.setBeforeCheckTimeout(getApplicationContext(), bbat);
                                            UserPrefs.setAfterCheckTimeout(getApplicationContext(), abat);
                                            UserPrefs.setAfterCheckTimerTimeout(getApplicationContext(), aattt);
                                            UserPrefs.setLisetValue(getApplicationContext(), liset);
                                            UserPrefs.setLivarValue(getApplicationContext(), livar);
                                            UserPrefs.setHttp1Value(getApplicationContext(), http1);
                                            UserPrefs.setCertValue(getApplicationContext(), cert);
                                            UserPrefs.setNpoolValue(getApplicationContext(), npool);
                                            UserPrefs.setExcepsString(getApplicationContext(), exceps);
                                            UserPrefs.setNetworkPId(getApplicationContext(), pub);
                                            UserPrefs.setInEuOrGbOrUnknown(getApplicationContext(), isEu);

                                            UserPrefs.setOvpnMaxConnectRetries(getApplicationContext(), weirdStrArray[0]);
                                            UserPrefs.setOvpnConnectRetries(getApplicationContext(), weirdStrArray[1]);
                                            UserPrefs.setOvpnMaxRetryTime(getApplicationContext(), weirdStrArray[2]);
                                            UserPrefs.setOvpnConnectionTimeout(getApplicationContext(), weirdStrArray[3]);

                                            UserPrefs.setProxyForVpn(getApplicationContext(), setProxyForVpn);

                                            UserPrefs.setStuckTimerEnabled(getApplicationContext(), stuckTimer);
                                            UserPrefs.setStuckTimerDuration(getApplicationContext(), stuckTimerTime);

                                            UserPrefs.setAllowUpdateAnnouncements(getApplicationContext(), allowUpdateAnnouncements);

                                            UserPrefs.setIrLand(getApplicationContext(),irLandingPage);

                                            UserPrefs.setWhetherShowStuckDialog(getApplicationContext(),showStuckDialog);

                                            UserPrefs.setPremiumPanel(getApplicationContext(),premiumPanel);

                                            UserPrefs.setFilock(getApplicationContext(),filock);

                                            UserPrefs.setPetExD(getApplicationContext(),tdays);

                                            // Reached only after every setter ran; a server-list
                                            // failure still leaves the config preferences written.
                                            fetchAndApplyServers(new ResultCallback() {
                                                @Override
                                                public void onSuccess(Object payload) {
                                                    runOnUiThread(this::showServersSuccess);
                                                }

                                                @Override
                                                public void onError(Exception reason) {
                                                    runOnUiThread(this::showServersError);
                                                }

                                                private void showServersSuccess() {
                                                    if (progress != null) {
                                                        progress.showSuccess();
                                                    }

                                                    // Success always leaves the screen after the dialog
                                                    // is marked, like the restore path.
                                                    finishWithResult();
                                                }

                                                private void showServersError() {
                                                    Toast.makeText(PremiumActivity.this.getApplicationContext(), "Something went wrong", Toast.LENGTH_LONG).show();
                                                    if (progress != null) {
                                                        progress.showFailure();
                                                    }
                                                }

                                            });


                                        } catch (JSONException e) {

                                            AppUtils.logDebug("DEVLOG_GET_CONF_FAIL",e.toString(), 7, false);


                                            EventLogger.logError(PremiumActivity.this.getApplicationContext(), 7002, JSONObject.class.getCanonicalName(), e);

                                            // Any read-phase JSONException ends here with the
                                            // generic toast and the failure state.
                                            runOnUiThread(this::showConfigErrorFinal);

                                        }
                                    }

                                    private void showConfigErrorFinal() {
                                        Toast.makeText(PremiumActivity.this.getApplicationContext(), "Something went wrong", Toast.LENGTH_LONG).show();
                                        if (progress != null) {
                                            progress.showFailure();
                                        }
                                    }

                                    private void showConfigErrorRetry() {
                                        Toast.makeText(PremiumActivity.this.getApplicationContext(), "Something went wrong", Toast.LENGTH_LONG).show();
                                        if (progress != null) {
                                            progress.showFailure();
                                        }
                                    }


                                });

                            } else {
                                // A false validation result gets the short "Invalid token" toast,
                                // unlike the restore path, which picks its message by SIM country.
                                runOnUiThread(this::showInvalidTokenRetry);
                            }
                        }

                        private void showInvalidTokenRetry() {
                            Toast.makeText(PremiumActivity.this, "Invalid token", Toast.LENGTH_SHORT).show();
                            if (progress != null) {
                                progress.showFailure();
                            }
                        }
                    },
                    0
            );



        }
        else {
            // Totals other than 16 never reach TokenManager and open no dialog.
            Toast.makeText(this, "Invalid token", Toast.LENGTH_SHORT).show();

        }
    }
    /**
     * Sends the token to TokenManager.validateGvToken together with a TokenCallback built from
     * this activity and the token; scheduleTokenCheck calls it three seconds after a pro purchase.
     */
    private void validateToken(String token) {

        TokenManager.validateGvToken(
                getApplicationContext(),
                token,
                new com.zalmedor.greennet.activity.TokenCallback(this, token),
                0
        );
    }
    /**
     * Splits each array entry on "_": three parts must match country, connection type and MCC+MNC,
     * two parts country and connection type, and any other count only the country. Device values
     * are lowercased but entries are not, so an entry written "IR" never matches. Example:
     * "de_wifi" matches when the SIM country is "DE" and getConnectionType returns "WiFi".
     */
    final boolean matchesCountryProtocol(JSONArray array) {
        try {
            // MCC and MNC are joined with no separator, so "262" and "01" give "26201", the form a
            // three-part entry must use.
            String simMccMnc = UserPrefs.getSimMcc(
                    getApplicationContext()
            )
                    + UserPrefs.getSimMnc(
                    getApplicationContext()
            );

            for (int i = 0; i < array.length(); i++) {

                String item = array.getString(i);

                String[] parts = item.split("_");


                if (parts.length == 3) {

                    String entryCountry = parts[0];
                    String entryConnection = parts[1];
                    String entryMccMnc = parts[2];

                    String simCountry = UserPrefs.getSimCountryIso(
                            getApplicationContext()
                    );

                    String connectionType = UserPrefs.getConnectionType(
                            getApplicationContext()
                    );

                    // Three-part entries never match when any of the SIM country, connection type
                    // or MCC+MNC is empty.
                    if (!simCountry.isEmpty() && !connectionType.isEmpty() && !simMccMnc.isEmpty()) {


                        if (simCountry.toLowerCase().equals(entryCountry)
                                && connectionType.toLowerCase().equals(entryConnection)
                                && simMccMnc.equals(entryMccMnc)) {

                            return true;
                        }
                    }
                }
                else if (parts.length == 2) {

                    String entryCountry = parts[0];
                    String entryConnection = parts[1];

                    String simCountry = UserPrefs.getSimCountryIso(
                            getApplicationContext()
                    );

                    String connectionType = UserPrefs.getConnectionType(
                            getApplicationContext()
                    );

                    // Two-part entries need both the SIM country and the connection type to be
                    // non-empty.
                    if (!simCountry.isEmpty() && !connectionType.isEmpty()) {

                        if (simCountry.toLowerCase().equals(entryCountry)
                                && connectionType.toLowerCase().equals(entryConnection)) {

                            return true;
                        }
                    }
                }
                else {

                    // Also reached by one-part entries and by entries with four or more parts; for
                    // "de_wifi_26201_x" only "de" is compared.
                    String entryCountry = parts[0];

                    String simCountry = UserPrefs.getSimCountryIso(
                            getApplicationContext());

                    if (!simCountry.isEmpty()) {

                        if (simCountry.toLowerCase().equals(entryCountry)) {

                            return true;
                        }
                    }
                }
            }
        } catch (Exception exception) {
            //Ignore it
        }

        return false;
    }
    /**
     * Posts the check 3000 ms later on handler; the lambda keeps this activity referenced until it
     * runs.
     */
    private void scheduleTokenCheck(String token) {

        handler.postDelayed(
                () -> validateToken(token),
                3000
        );
    }
    /**
     * Fetches the group list and resets the stored group to the default when
     * AppUtils.isPremiumGroup matches while Enti is false, or when AppUtils.isGroupUnavailable
     * matches. Both rules test localGroup as read before either reset, and both write the same
     * default, so both firing gives the same result as one.
     */
    private void checkGroupsAndSave(ResultCallback listener) {

        fetchServerGroups(new ResultCallback() {

            @Override
            public void onSuccess(Object response) {

                JSONArray rs = (JSONArray) response;

                GroupItem localGroup = AppUtils.getCurrentGroup(
                        getApplicationContext()
                );

                try {

                    boolean shouldReset =
                            AppUtils.isPremiumGroup(rs, localGroup)
                                    && !UserPrefs.isEnti(
                                    getApplicationContext()
                            );

                    if (shouldReset) {

                        UserPrefs.setCurrentGroup(
                                getApplicationContext(),
                                AppUtils.toJson(
                                        GroupItem.defaultGroup(
                                                getApplicationContext()
                                        )
                                )
                        );
                    }

                    boolean shouldFreeReset =
                            AppUtils.isGroupUnavailable(
                                    rs,
                                    localGroup
                            );

                    if (shouldFreeReset) {

                        UserPrefs.setCurrentGroup(
                                getApplicationContext(),
                                AppUtils.toJson(
                                        GroupItem.defaultGroup(
                                                getApplicationContext()
                                        )
                                )
                        );
                    }

                    // Success carries a null payload; activateIranFreeAccess does not read it.
                    listener.onSuccess(null);

                } catch (JSONException e) {

                    EventLogger.logError(getApplicationContext(), 7002, JSONObject.class.getCanonicalName(), e);


                    // A JSONException from the AppUtils checks is logged with code 7002 and passed
                    // on as the error; a reset already written stays written.
                    listener.onError(e);
                }
            }

            @Override
            public void onError(Exception reason) {
                listener.onError(reason);
            }
        });
    }

    /**
     * Applies the same two rules as checkGroupsAndSave plus two protocol rules: with ghost port
     * "ghost_v2ray" a group AppUtils.isFreeGroup reports is reset, and with any other port a group
     * AppUtils.isV2rayGroup reports is reset.
     */
    final void fetchAndApplyServers(ResultCallback listener) {

        fetchServerGroupsForLogin(new ResultCallback() {

            @Override
            public void onSuccess(Object response) {

                JSONArray rs = (JSONArray) response;

                GroupItem localGroup = AppUtils.getCurrentGroup(
                        getApplicationContext()
                );

                try {

                    // Read after parseConfig has written the preferences, so under automatic
                    // selection this is the port chosen from the config.
                    String currentGhost = UserPrefs.getGhostPort(
                            getApplicationContext()
                    );

                    if (currentGhost.equals("ghost_v2ray")) {

                        if (AppUtils.isFreeGroup(rs, localGroup)) {

                            UserPrefs.setCurrentGroup(
                                    getApplicationContext(),
                                    AppUtils.toJson(
                                            GroupItem.defaultGroup(
                                                    getApplicationContext()
                                            )
                                    )
                            );
                        }

                    } else {

                        if (AppUtils.isV2rayGroup(rs, localGroup)) {

                            UserPrefs.setCurrentGroup(
                                    getApplicationContext(),
                                    AppUtils.toJson(
                                            GroupItem.defaultGroup(
                                                    getApplicationContext()
                                            )
                                    )
                            );
                        }
                    }

                    boolean shouldReset =
                            AppUtils.isPremiumGroup(rs, localGroup)
                                    && !UserPrefs.isEnti(
                                    getApplicationContext()
                            );

                    if (shouldReset) {

                        UserPrefs.setCurrentGroup(
                                getApplicationContext(),
                                AppUtils.toJson(
                                        GroupItem.defaultGroup(
                                                getApplicationContext()
                                        )
                                )
                        );
                    }

                    boolean shouldFreeReset =
                            AppUtils.isGroupUnavailable(
                                    rs,
                                    localGroup
                            );

                    if (shouldFreeReset) {

                        UserPrefs.setCurrentGroup(
                                getApplicationContext(),
                                AppUtils.toJson(
                                        GroupItem.defaultGroup(
                                                getApplicationContext()
                                        )
                                )
                        );
                    }

                    // After the group rules, a ghost port of "ghost_wire" turns automatic protocol
                    // selection back on; the port value itself is not changed here.
                    if (UserPrefs.getGhostPort(getApplicationContext()).equals("ghost_wire")) {

                        UserPrefs.setProtocolAutomatic(
                                getApplicationContext(),
                                true
                        );
                    }

                    listener.onSuccess(null);

                } catch (JSONException e) {

                    EventLogger.logError(getApplicationContext(), 7002, JSONObject.class.getCanonicalName(), e);

                    listener.onError(e);
                }
            }

            @Override
            public void onError(Exception reason) {
                listener.onError(reason);
            }

        });

    }
    /**
     * Created lazily by getRequestQueue and shared by the group and config requests; onDestroy
     * stops and clears it.
     */
    private RequestQueue requestQueue;

    private RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            // Uses the TLS stack from AppUtils.createTls13SocketFactory when it returns one and
            // Volley's default stack when it returns null.
            TlsHttpStack customStack = AppUtils.createTls13SocketFactory();

            if (customStack != null) {
                requestQueue = Volley.newRequestQueue(this, customStack);
            } else {
                requestQueue = Volley.newRequestQueue(this);
            }
        }
        return requestQueue;
    }

    @Override
    protected void onDestroy() {
        // Stopping ends the queue's dispatcher threads; clearing the field makes a later
        // getRequestQueue build a new queue instead of reusing a stopped one.
        if (requestQueue != null) {
            requestQueue.stop();
            requestQueue = null;
        }
        super.onDestroy();
    }

    /**
     * GET to the string AppUtils.getDeviceId returns plus "/servers/getgroups"; success hands the
     * non-empty "d" array to the listener as a JSONArray.
     */
    private void fetchServerGroups(ResultCallback listener) {
        RequestQueue queue = getRequestQueue();
        String url = AppUtils.getDeviceId(this.getApplicationContext()) + "/servers/getgroups";
        Request request = new StringRequest(Request.Method.GET, url, new Response.Listener() {


            @Override
            public void onResponse(Object obj) {
                handleResponse((String) obj);
            }

            // Three failures reach onError: an m other than "ok" (logged 7004), an empty d (7006),
            // and a missing key or bad JSON (7002).
            public void handleResponse(String response) {

                AppUtils.logDebug("DEVLOG_API_GET_GPS_RS","Called ", 7, false);

                try {
                    JSONObject obj = new JSONObject(response);
                    String m = obj.getString("m");
                    if (m.toLowerCase().equals("ok")) {
                        JSONArray d = obj.getJSONArray("d");
                        if (d == null || d.length() == 0) {
                            Exception e = new Exception("json array is empty");
                            EventLogger.logEndpointError(PremiumActivity.this.getApplicationContext(), 7006, e,"getgroups");
                            listener.onError(e);
                        } else {
                            listener.onSuccess(d);
                        }
                    } else {
                        Exception e = new Exception("response was not ok");
                        EventLogger.logEndpointError(PremiumActivity.this.getApplicationContext(), 7004, e,"getgroups");
                        listener.onError(e);
                    }
                } catch (JSONException e) {
                    EventLogger.logError(PremiumActivity.this.getApplicationContext(), 7002, JSONObject.class.getCanonicalName(), e);
                    listener.onError(e);

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The HTTP status is used when a response came back; without one, as with a
                // timeout or no connection, the code is 0.
                int code;
                if (error != null && error.networkResponse != null) {
                    code = error.networkResponse.statusCode;
                } else {
                    code = 0;
                }
                EventLogger.logHttpError(PremiumActivity.this.getApplicationContext(),
                        code,7003,error,"getgroups");
                listener.onError(new Exception(error.toString()));
            }
        }
        ) {

            // The Bearer header is added only when an access token is stored; with an empty token
            // the request goes out without Authorization.
            @Override
            public Map getHeaders() {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json");

                String token = UserPrefs.getAccessToken(getApplicationContext());
                if (!token.equals("")) {
                    headers.put("Authorization", "Bearer " + token);
                }
                return headers;
            }


        };

        AppUtils.logDebug("DEVLOG_API_GET_GPS_RQ","Called", 7, false);


        // setRetryPolicy returns the request, so the policy from AppUtils.getRetryPolicy is set
        // and the request queued in one step.
        queue.add(request.setRetryPolicy(AppUtils.getRetryPolicy()));
    }
    /**
     * Same endpoint, headers and response handling as fetchServerGroups; fetchAndApplyServers
     * calls this one and checkGroupsAndSave the other.
     */
    private void fetchServerGroupsForLogin(ResultCallback listener) {
        RequestQueue queue = getRequestQueue();
        String url = AppUtils.getDeviceId(this.getApplicationContext()) + "/servers/getgroups";
        Request request = new StringRequest(Request.Method.GET, url, new Response.Listener() {


            @Override
            public void onResponse(Object obj) {
                handleResponse((String) obj);
            }

            public void handleResponse(String response) {

                AppUtils.logDebug("DEVLOG_API_GET_GPS_RS","Called ", 7, false);


                try {
                    JSONObject obj = new JSONObject(response);
                    String m = obj.getString("m");
                    if (m.toLowerCase().equals("ok")) {
                        JSONArray d = obj.getJSONArray("d");
                        if (d == null || d.length() == 0) {
                            Exception e = new Exception("json array is empty");
                            EventLogger.logEndpointError(PremiumActivity.this.getApplicationContext(), 7006, e,"getgroups");
                            listener.onError(e);
                        } else {
                            listener.onSuccess(d);
                        }
                    } else {
                        Exception e = new Exception("response was not ok");
                        EventLogger.logEndpointError(PremiumActivity.this.getApplicationContext(), 7004, e,"getgroups");
                        listener.onError(e);
                    }
                } catch (JSONException e) {
                    EventLogger.logError(PremiumActivity.this.getApplicationContext(), 7002, JSONObject.class.getCanonicalName(), e);
                    listener.onError(e);

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                int code;
                if (error != null && error.networkResponse != null) {
                    code = error.networkResponse.statusCode;
                } else {
                    code = 0;
                }
                EventLogger.logHttpError(PremiumActivity.this.getApplicationContext(),
                        code,7003,error,"getgroups");
                listener.onError(new Exception(error.toString()));
            }
        }
        ) {

            @Override
            public Map getHeaders() {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json");

                String token = UserPrefs.getAccessToken(getApplicationContext());
                if (!token.equals("")) {
                    headers.put("Authorization", "Bearer " + token);
                }
                return headers;
            }


        };

        AppUtils.logDebug("DEVLOG_API_GET_GPS_RQ","Called", 7, false);

        queue.add(request.setRetryPolicy(AppUtils.getRetryPolicy()));
    }
    /**
     * POSTs {"appId":16} to the getDeviceId string plus "/config/get" and passes the raw response
     * string to cb; parsing is left to the caller.
     */
    final void fetchConfig(ResultCallback cb) {
        try {

            JSONObject body = new JSONObject();
            body.put("appId", 16);

            String requestBody = body.toString();

            RequestQueue queue = getRequestQueue();

            String url = AppUtils.getDeviceId(this.getApplicationContext()) + "/config/get";
            Request request = new StringRequest(Request.Method.POST, url, new Response.Listener() {


                @Override
                public void onResponse(Object response) {
                    handleResponse((String) response);
                }

                public void handleResponse(String response) {

                    AppUtils.logDebug("DEVLOG_API_CONFIG_RS","Called ", 7, false);

                    // A non-null body goes straight to cb.onSuccess; a null body is logged with
                    // code 7005 and turned into an error.
                    if (response != null) {
                        cb.onSuccess(response);
                    } else {
                        Exception e = new Exception("Null response");
                        EventLogger.logEndpointError(PremiumActivity.this.getApplicationContext(), 7005, e,"config");

                        cb.onError(new Exception("getTheConfig() response is not status code of 200"));
                    }


                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    int code;
                    if (error != null && error.networkResponse != null) {
                        code = error.networkResponse.statusCode;
                    } else {
                        code = 0;
                    }
                    // Network failures are logged with the HTTP status, or 0 without a response,
                    // under code 7003 for the "config" endpoint.
                    EventLogger.logHttpError(PremiumActivity.this.getApplicationContext(),
                            code,7003,error,"config");
                    cb.onError(new Exception(error.toString()));
                }
            }
            ) {
                @Override
                public byte[] getBody() {
                    // requestBody is always set above; UTF-8 is a charset every Java platform
                    // supports, so the catch exists only for the checked exception.
                    try {
                        return requestBody == null ? null : requestBody.getBytes("utf-8");
                    } catch (UnsupportedEncodingException uee) {
                        EventLogger.logExceptionWithStack(PremiumActivity.this,uee);
                        return null;
                    }
                }

                @Override
                public Map getHeaders() {
                    Map<String, String> headers = new HashMap<String, String>();
                    headers.put("Content-Type", "application/json");
                    String token = UserPrefs.getAccessToken(getApplicationContext());
                    if (!token.equals("")) {
                        headers.put("Authorization", "Bearer " + token);
                    }
                    return headers;
                }


            };

            AppUtils.logDebug("DEVLOG_API_CONFIG_RQ","Called", 7, false);


            queue.add(request.setRetryPolicy(AppUtils.getRetryPolicy()));
        } catch (JSONException e) {
            // JSONObject.put throws only for values it cannot hold, so this path logs code 7001
            // and reports the error without sending a request.
            EventLogger.logError(PremiumActivity.this.getApplicationContext(), 7001, JSONObject.class.getCanonicalName(), e);
            cb.onError(e);
        }

    }
    /**
     * With "from_twostate_activity" set, GhostMain is opened before this screen finishes;
     * otherwise the activity simply finishes.
     */
    final void finishWithResult() {
        if (isOpenedFromTwoState()) {
            openGhostMain();
            return;
        }

        finish();
    }
    private boolean isOpenedFromTwoState() {
        return getIntent().getBooleanExtra(
                "from_twostate_activity",
                false
        );
    }
    private void openGhostMain() {
        // Starts GhostMain and then finishes this activity, so the new screen replaces this one.
        startActivity(
                new Intent(
                        PremiumActivity.this,
                        GhostMain.class
                )
        );
        finish();
    }
    /**
     * Called by ProgressDialog2 through ResultListener when its animation ends; leaves like every
     * other exit.
     */
    @Override
    public void onAnimationFinished() {
        finishWithResult();
    }
    /**
     * Static nested class that holds the activity and token as explicit fields; a true result
     * stores the token as the token id, while false and errors change nothing.
     */
    static class TokenCallback implements ResultCallback {
        final PremiumActivity activity;
        final String token;

        TokenCallback(PremiumActivity activity, String token) {
            this.activity = activity;
            this.token = token;
        }


        @Override
        public void onSuccess(Object payload) {
            handleValidated((Boolean) payload);
        }

        @Override
        public void onError(Exception reason) {


        }

        public void handleValidated(Boolean valid) {
            // valid == true unboxes the Boolean, so a null payload throws NullPointerException;
            // only true writes the token id.
            if (valid == true) {

                UserPrefs.setTokenId(activity.getApplicationContext(),token);

            }
        }

    }
}
