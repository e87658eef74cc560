/*
 * Asks the user to confirm a disconnect, filling its placeholder with either a native ad or a
 * plain layout. Both layouts have a disconnect button that calls the host's onDisconnect and then
 * dismisses the dialog. The host activity becomes the listener in onAttach if it implements
 * DisconnectListener, and is dropped in onDetach. The ad is shown only when the network is up,
 * AppSettings.adPending is set and an ad was supplied. Showing the ad clears adPending and reports
 * onAdShown to the host.
 */
package com.zalmedor.greennet.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.zalmedor.greennet.R;
import com.zalmedor.greennet.helpers.AppSettings;
import com.zalmedor.greennet.helpers.AppUtils;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

public class DisconnectDialog extends DialogFragment {
  public static final String TAG = DisconnectDialog.class.getSimpleName();
  TextView disconnectLabel;
  FrameLayout frameLayout;
  /**
   * Set only in onAttach, so the host activity must implement DisconnectListener before any button
   * or ad callback runs.
   */
  private DisconnectListener listener;
  /**
   * Kept in a field, not in the arguments Bundle. If the system recreates the fragment this is
   * null, and the adless layout is shown instead.
   */
  private UnifiedNativeAd nativeAd;

  public interface DisconnectListener {
    void onAdShown();

    void onDisconnect();
  }

  private void notifyAdShown() {
    this.listener.onAdShown();
  }

  /**
   * The arguments Bundle stays empty; the ad reaches the dialog only through setNativeAd.
   */
  public static DisconnectDialog newInstance(UnifiedNativeAd nativeAd) {
    DisconnectDialog disconnectDialog = new DisconnectDialog();
    Bundle b = new Bundle();
    disconnectDialog.setNativeAd(nativeAd);
    disconnectDialog.setArguments(b);
    return disconnectDialog;
  }

  @Override
  public void onDetach() {
    super.onDetach();
    this.listener = null;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Style 2 is DialogFragment.STYLE_NO_FRAME, used with the dialog theme.
    setStyle(2, R.style.DialogTheme);
  }

  public void setNativeAd(UnifiedNativeAd nativeAd) {
    this.nativeAd = nativeAd;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.disconnect_dialog, container);
    return rootView;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Binding has to come first, because both layouts are added to frameLayout, which the bind
    // assigns.
    ButterKnife.bind(this, view);
    // If any one of these holds (no network, no pending ad or no ad object), the adless layout is
    // used.
    if (!AppUtils.isNetworkConnected(requireContext().getApplicationContext()) || !AppSettings.adPending || this.nativeAd == null) {
      showAdlessLayout();
    } else {
      showUnifiedAd();
    }
  }

  private void showAdlessLayout() {
    LinearLayout adLessContainer = (LinearLayout) getLayoutInflater().inflate(R.layout.adless_disconnect, null);
    adLessContainer.findViewById(R.id.disconnect_btn).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        DisconnectDialog.this.onDisconnectClick();
      }
    });
    // Clearing the placeholder first makes sure only one layout is shown in it.
    this.frameLayout.removeAllViews();
    this.frameLayout.addView(adLessContainer);
  }

  private void showUnifiedAd() {
    UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater().inflate(R.layout.ad_unified_disconnect, null);
    bindAdView(this.nativeAd, adView);
    this.frameLayout.removeAllViews();
    this.frameLayout.addView(adView);
  }

  private void onDisconnectClick() {
    this.listener.onDisconnect();
    dismiss();
  }

  private void bindAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
    // Each asset view is registered with the ad view before setNativeAd, so that the ad SDK can
    // tie clicks on it to the ad.
    adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
    adView.setHeadlineView(adView.findViewById(R.id.ad_headliner));
    adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
    adView.setIconView(adView.findViewById(R.id.ad_app_icon));
    adView.findViewById(R.id.disconnect_btn).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        DisconnectDialog.this.onDisconnectClick();
      }
    });
    ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
    if (nativeAd.getCallToAction() == null) {
      // 4 is View.INVISIBLE, so the button keeps its space; later, 8 is View.GONE and 0 is
      // View.VISIBLE.
      adView.getCallToActionView().setVisibility(4);
    } else {
      adView.getCallToActionView().setVisibility(0);
      ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
    }
    if (nativeAd.getIcon() == null) {
      adView.getIconView().setVisibility(8);
    } else {
      ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
      adView.getIconView().setVisibility(0);
    }
    adView.setNativeAd(nativeAd);
    // Once adPending is cleared, later dialogs show the adless layout until other code sets it
    // again.
    AppSettings.adPending = false;
    notifyAdShown();
  }

  @Override
  public void show(FragmentManager manager, String tag) {
    FragmentTransaction transaction = manager.beginTransaction();
    transaction.add(this, tag);
    transaction.commit();
  }

  @Override
  public void onAttach(Context activity) {
    super.onAttach(activity);
    if (activity instanceof DisconnectListener) {
      this.listener = (DisconnectListener) activity;
    }
  }
}
