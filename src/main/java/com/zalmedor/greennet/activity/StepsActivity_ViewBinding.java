/*
 * Binds a StepsActivity's pager, dot row, privacy label and start button, and sends start button
 * taps to startButtonPressed. The start button is looked up once as a View, cast to Button for the
 * activity's field, and also kept here so unbind can detach its listener.
 */
package com.zalmedor.greennet.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.zalmedor.greennet.R;

import binding.ClickHandler;
import binding.ViewFinder;

public class StepsActivity_ViewBinding implements Unbinder {
    private StepsActivity target;

    /**
     * Kept apart from target.startBtn because unbind nulls that field before it removes the
     * listener.
     */
    private View startButtonView;

    public StepsActivity_ViewBinding(final StepsActivity target, View source) {
        this.target = target;

        View view;
        target.viewPager = ViewFinder.findViewAsType(source, R.ViewIds.view_pager, "field 'viewPager'", ViewPager.class);
        target.dotsLayout = ViewFinder.findViewAsType(source, R.ViewIds.layoutDots, "field 'dotsLayout'", LinearLayout.class);
        target.privacyPolicyTv = ViewFinder.findViewAsType(source, R.ViewIds.privacy_policy_label, "field 'privacyPolicyTv'", TextView.class);
        // One lookup serves both the field and the click method, which is why the description
        // names both.
        view = ViewFinder.findView(source, R.ViewIds.start_button, "field 'startBtn' and method 'startButtonPressed'");
        target.startBtn = ViewFinder.castView(view, R.ViewIds.start_button, "field 'startBtn'", Button.class);
        startButtonView = view;
        view.setOnClickListener(new ClickHandler() {
            @Override
            public void handleClick(View v) {
                target.startButtonPressed(v);
            }
        });
    }

    @Override
    public void unbind() {
        StepsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.dotsLayout = null;
        target.privacyPolicyTv = null;
        target.startBtn = null;

        // Detaching the listener releases the handler that captured the activity.
        startButtonView.setOnClickListener(null);
        startButtonView = null;
    }
}
