/*
 * Shows the help screen, picking two icons and two texts according to UserPrefs.isEnti, and
 * records in UserPrefs that the help section was seen each time it opens. The back button and
 * system back both end with the same slide animation.
 */
package com.zalmedor.greennet.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zalmedor.greennet.R;
import com.zalmedor.greennet.helpers.UserPrefs;
import com.zalmedor.greennet.helpers.WindowInsetsHelper;

public class HelpActivity extends AppCompatActivity {

    ImageView backButton;
    ImageView firstIcon, secondIcon;
    TextView firstLabel, secondLabel;

    private void closeScreen(View view) {
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.help_view);
        WindowInsetsHelper.applyWindowInsets(findViewById(R.id.header_view), getWindow());
        backButton = findViewById(R.id.back);

        // The first two ids are assigned to ImageView fields and the other two to TextView fields.
        // The layout's views must be of those types, or the assignment throws ClassCastException.
        this.firstIcon = findViewById(R.id.textView10);
        this.secondIcon = findViewById(R.id.textView3);
        this.firstLabel = findViewById(R.id.textView);
        this.secondLabel = findViewById(R.id.textView9);

        // Both branches set all four views, so their content depends only on isEnti at creation
        // time.
        if (UserPrefs.isEnti(getApplicationContext())) {
            this.firstIcon.setImageResource(R.drawable.action_prem_off);
            this.secondIcon.setImageResource(R.drawable.running);
            this.firstLabel.setText(R.string.premium_title2);
            this.secondLabel.setText(R.string.premium_desc3);
        } else {
            this.firstIcon.setImageResource(R.drawable.action_prem_on);
            this.secondIcon.setImageResource(R.drawable.md_icon);
            this.firstLabel.setText(R.string.why_premium_text1);
            this.secondLabel.setText(R.string.why_premium_text2);
        }
        // Set on every open, whichever branch ran.
        UserPrefs.setCheckedHelpSection(getApplicationContext(), true);
        backButton.setOnClickListener(this::closeScreen);
    }
}
