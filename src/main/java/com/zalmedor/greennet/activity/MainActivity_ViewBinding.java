/*
 * Links MainActivity's view fields to views in its layout by resource id. It also attaches
 * debounced click listeners that forward to three handlers: the server chooser, the connect button
 * and the menu. Each Utils.findRequiredView call throws if the id is absent, with the quoted field
 * description in the message, so the layout must contain every id used here. Casting to the wrong
 * widget type also throws. unbind does nothing, so the fields keep their views afterwards.
 */
package com.zalmedor.greennet.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalmedor.greennet.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * source is the root searched for ids, so the activity's content view must already be inflated.
   */
  public MainActivity_ViewBinding(final MainActivity target, View source) {

    // circle_2 is bound to circleTop and circle_1 to circleMiddle.
    target.circleTop = Utils.findRequiredView(source, R.id.circle_2, "field 'circleTop'");
    target.circleMiddle = Utils.findRequiredView(source, R.id.circle_1, "field 'circleMiddle'");
    // One local is reused for each view that needs both a typed field and a click listener.
    View view;
    view = Utils.findRequiredView(source, R.id.dashboard_btn_locations, "field 'locationsBtn' and method 'onServerChooserClick'");
    target.locationsBtn = Utils.castView(view, R.id.dashboard_btn_locations, "field 'locationsBtn'", LinearLayout.class);
    // The debouncing listener drops a second click that arrives before the first is handled, so a
    // double tap does not open the chooser twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onServerChooserClick(v);
      }
    });

    target.dialogText = Utils.findRequiredViewAsType(source, R.id.dashboard_txt_status, "field 'dialogText'", TextView.class);
    target.locationTitle = Utils.findRequiredViewAsType(source, R.id.dashboard_location_title, "field 'locationTitle'", TextView.class);
    target.locationIcon = Utils.findRequiredViewAsType(source, R.id.dashboard_location_icon, "field 'locationIcon'", AppCompatImageView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.dashboard_layout, "field 'container'", ViewGroup.class);
    target.helpBtn = Utils.findRequiredViewAsType(source, R.id.help_ic, "field 'helpBtn'", FrameLayout.class);
    // Clicks on the connect button go to onConnectBtnClick, with the same debouncing.
    view = Utils.findRequiredView(source, R.id.dashboard_btn_connect, "field 'connectButton' and method 'onConnectBtnClick'");
    target.connectButton = Utils.castView(view, R.id.dashboard_btn_connect, "field 'connectButton'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onConnectBtnClick(v);
      }
    });

    target.circleStatus = Utils.findRequiredView(source, R.id.circle_status, "field 'circleStatus'");
    target.adFrameLayout = Utils.findRequiredViewAsType(source, R.id.fl_adplaceholder, "field 'adFrameLayout'", FrameLayout.class);
    // The menu icon is bound as a FrameLayout, and its clicks call launchMenuActivity.
    view = Utils.findRequiredView(source, R.id.menu_ic, "field 'menuIv' and method 'launchMenuActivity'");
    target.menuIv = Utils.castView(view, R.id.menu_ic, "field 'menuIv'", FrameLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.launchMenuActivity(v);
      }
    });

    target.characterImage = Utils.findRequiredViewAsType(source, R.id.dashboard_character, "field 'characterImage'", AppCompatImageView.class);
    target.badgeIv = Utils.findRequiredViewAsType(source, R.id.red_badge, "field 'badgeIv'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
  }
}
