/*
 * Connects dashboard views to fields of GhostMain and sends taps on the menu icon to its
 * launchMenuActivity method. The constructor looks up twenty views through ViewFinder, typing most
 * of them, then attaches one ClickHandler to the menu icon. unbind nulls every field, then
 * detaches that listener through the saved menu view, and it throws when called again.
 */
package com.zalmedor.greennet.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.zalmedor.greennet.R;
import com.google.android.material.card.MaterialCardView;

import binding.ClickHandler;
import binding.ViewFinder;

public class GhostMain_ViewBinding implements Unbinder {
    private GhostMain target;

    /**
     * Holds the menu icon view so unbind can remove the click listener set on it; the activity has
     * no field for this view.
     */
    private View menuView;

    /**
     * target is final because the anonymous click handler captures it. source must contain every
     * id used below.
     */
    public GhostMain_ViewBinding(final GhostMain target, View source) {
        this.target = target;

        // Scratch variable for the one view that gets a listener instead of a field.
        View view;
        target.dialogText = ViewFinder.findViewAsType(source, R.ViewIds.dashboard_txt_status, "field 'dialogText'", TextView.class);
        target.container = ViewFinder.findViewAsType(source, R.ViewIds.dashboard_layout, "field 'container'", ViewGroup.class);
        target.characterImage = ViewFinder.findViewAsType(source, R.ViewIds.dashboard_character, "field 'characterImage'", AppCompatImageView.class);
        // The three circle views are bound as plain View, so any view type at those ids fits.
        // circleTop comes from circle_2 and circleMiddle from circle_1.
        target.circleTop = ViewFinder.findView(source, R.ViewIds.circle_2, "field 'circleTop'");
        target.circleMiddle = ViewFinder.findView(source, R.ViewIds.circle_1, "field 'circleMiddle'");
        target.circleStatus = ViewFinder.findView(source, R.ViewIds.circle_status, "field 'circleStatus'");
        target.locationTitle = ViewFinder.findViewAsType(source, R.ViewIds.dashboard_location_title, "field 'locationTitle'", TextView.class);
        target.locationIcon = ViewFinder.findViewAsType(source, R.ViewIds.dashboard_location_icon, "field 'locationIcon'", AppCompatImageView.class);
        target.badgeIv = ViewFinder.findViewAsType(source, R.ViewIds.red_badge, "field 'badgeIv'", AppCompatImageView.class);
        target.helpBtn = ViewFinder.findViewAsType(source, R.ViewIds.help_ic, "field 'helpBtn'", FrameLayout.class);
        target.announcesBadgeIv = ViewFinder.findViewAsType(source, R.ViewIds.announces_red_badge, "field 'announcesBadgeIv'", FrameLayout.class);
        target.announcesCountTv = ViewFinder.findViewAsType(source, R.ViewIds.announces_count, "field 'announcesCountTv'", TextView.class);
        target.announcesBtn = ViewFinder.findViewAsType(source, R.ViewIds.announces_ic, "field 'announcesBtn'", FrameLayout.class);
        target.premiumLabelContainer = ViewFinder.findViewAsType(source, R.ViewIds.premium_label_container, "field 'premiumLabelContainer'", CardView.class);
        target.announcementCloseBtn = ViewFinder.findViewAsType(source, R.ViewIds.announcement_close_btn, "field 'announcementCloseBtn'", RelativeLayout.class);
        target.announcementContainer = ViewFinder.findViewAsType(source, R.ViewIds.pinned_announcement_container, "field 'announcementContainer'", MaterialCardView.class);
        target.announcementStatusIconIv = ViewFinder.findViewAsType(source, R.ViewIds.announcement_icon, "field 'announcementStatusIconIv'", AppCompatImageView.class);
        target.announcementTextTv = ViewFinder.findViewAsType(source, R.ViewIds.announcement_text, "field 'announcementTextTv'", TextView.class);
        target.announcementButton = ViewFinder.findViewAsType(source, R.ViewIds.announcement_button, "field 'announcementButton'", RelativeLayout.class);
        target.announcementCloseLabelTv = ViewFinder.findViewAsType(source, R.ViewIds.announcement_close_label, "field 'announcementCloseLabelTv'", TextView.class);
        // The description names a method rather than a field, since this view is used only for its
        // click.
        view = ViewFinder.findView(source, R.ViewIds.menu_ic, "method 'launchMenuActivity'");
        menuView = view;
        // Each tap calls launchMenuActivity with the tapped view. The handler keeps a reference to
        // target until unbind removes it.
        view.setOnClickListener(new ClickHandler() {
            @Override
            public void handleClick(View v) {
                target.launchMenuActivity(v);
            }
        });
    }

    @Override
    public void unbind() {
        GhostMain target = this.target;
        // Copying target into a local and nulling the field first makes a repeated unbind throw
        // instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dialogText = null;
        target.container = null;
        target.characterImage = null;
        target.circleTop = null;
        target.circleMiddle = null;
        target.circleStatus = null;
        target.locationTitle = null;
        target.locationIcon = null;
        target.badgeIv = null;
        target.helpBtn = null;
        target.announcesBadgeIv = null;
        target.announcesCountTv = null;
        target.announcesBtn = null;
        target.premiumLabelContainer = null;
        target.announcementCloseBtn = null;
        target.announcementContainer = null;
        target.announcementStatusIconIv = null;
        target.announcementTextTv = null;
        target.announcementButton = null;
        target.announcementCloseLabelTv = null;

        // Removing the listener drops the handler, and the activity it captured, from the menu
        // view. This runs only after the null check passes, because menuView is already null after
        // a first unbind.
        menuView.setOnClickListener(null);
        menuView = null;
    }
}
