/*
 * Shows the about screen: after inflating the layout, onCreate binds the annotated views and
 * writes a fixed version label, and Back leaves with a reverse slide.
 */
package com.zalmedor.greennet.activity;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalmedor.greennet.R;

public class AboutUsActivity extends AppCompatActivity {

    @BindView(R.id.about_us_version_tv)
    TextView versionTv;
    // Bound by AboutUsActivity_ViewBinding (token row of the layout); the screen itself leaves them as inflated.
    TextView tokenTv, userIdTv;
    LinearLayout tokenContainerLv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);

        // Must come after setContentView, because the views are looked up in the inflated layout;
        // before it versionTv is null and showVersion would fail.
        ButterKnife.bind(this);
        showVersion();
    }

    private void showVersion() {
        versionTv.setText("Version 1.6.0");
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Replaces the default exit animation of the finishing screen with the back-direction
        // slide pair.
        overridePendingTransition(R.anim.slide_in_left_back, R.anim.slide_out_right_back);
    }
}
