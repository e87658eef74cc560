/*
 * Displays one Announcement passed in the intent under "ANNOUNCEMENT_EXTRA": its title, formatted
 * date, description, and an icon chosen by its level, plus an optional action button. The button
 * either opens an in-app screen named in the part of the announcement URI after "://", or hands
 * the whole URI to ACTION_VIEW. onCreate reads the announcement before any setup step, because
 * every later step uses it.
 */
package com.zalmedor.greennet.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;

import com.zalmedor.greennet.R;
import com.zalmedor.greennet.announcements.Announcement;
import com.zalmedor.greennet.helpers.WindowInsetsHelper;

public class AnnouncementDisplayActivity extends AppCompatActivity {

    Button actionButton;
    Announcement announcement;
    ImageView backButton;
    TextView titleText;
    TextView summaryText;
    AppCompatImageView iconImage;
    TextView bodyText;

    /**
     * Any action type other than ACTIVITY or LINK does nothing.
     */
    private void onActionClicked(View view) {
        switch (this.announcement.getActionType()) {
            case ACTIVITY:
                String[] actionData = this.announcement.getUri().split("://");
                String activityName = actionData[1].toLowerCase();
                Intent intent;
                switch (activityName) {
                    case "main":
                    default:
                        intent = new Intent(this, GhostMain.class);
                        break;
                    case "settings":
                        intent = new Intent(this, SettingsActivity.class);
                        break;
                    case "premium":
                        intent = new Intent(this, PremiumActivity.class);
                        break;
                    case "help":
                        intent = new Intent(this, HelpActivity.class);
                        break;
                    case "about":
                        intent = new Intent(this, AboutUsActivity.class);
                        break;
                }
                startActivity(intent);
                break;
            case LINK:
                // The full URI goes to whichever installed app handles ACTION_VIEW for it.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(this.announcement.getUri())));
                break;

        }
    }


    private void closeScreen(View view) {
        finish();
    }


    private void setupActionButton() {

        // A missing button is set to GONE rather than INVISIBLE, so it takes no layout space.
        if(this.announcement.hasButton()) {
            this.actionButton.setText(this.announcement.getButtonLabel());
            this.actionButton.setVisibility(View.VISIBLE);

            this.actionButton.setOnClickListener(this::onActionClicked);
        } else {
            this.actionButton.setVisibility(View.GONE);
        }
    }

    private void setupBackButton() {
        this.backButton.setOnClickListener(this::closeScreen);
    }

    private void bindViews() {
        this.backButton = findViewById(R.id.back);
        this.titleText = findViewById(R.id.notifUp_txt);
        this.summaryText = findViewById(R.id.text_Date);
        this.iconImage = findViewById(R.id.main_icon);
        this.bodyText = findViewById(R.id.fullmessage_textview);
        this.actionButton = findViewById(R.id.actionButton);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.full_message_view);
        WindowInsetsHelper.applyWindowInsets(findViewById(R.id.md_view), getWindow());

        // getSerializableExtra returns null when the extra is absent, and the getTitle call below
        // would then throw.
        this.announcement = (Announcement) getIntent().getSerializableExtra("ANNOUNCEMENT_EXTRA");

        this.bindViews();
        this.setupBackButton();

        // Lets a long body scroll inside the TextView itself.
        this.bodyText.setMovementMethod(new ScrollingMovementMethod());
        this.titleText.setText(this.announcement.getTitle());
        this.summaryText.setText(this.announcement.getFormattedDate());

        // DESCRIPTION and any level without its own case share the description icon.
        switch (this.announcement.getLevelType()) {
            case INFO:
                this.iconImage.setImageResource(R.drawable.vector_info_icon);
                break;
            case WARNING:
                this.iconImage.setImageResource(R.drawable.vector_warning_icon);
                break;
            case DANGER:
                this.iconImage.setImageResource(R.drawable.vector_danger_icon);
                break;
            case IMPORTANT:
                this.iconImage.setImageResource(R.drawable.vector_important_icon);
                break;
            case DESCRIPTION:
            default:
                this.iconImage.setImageResource(R.drawable.vector_description_icon);
                break;
        }
        this.bodyText.setText(this.announcement.getDescription());

        this.setupActionButton();
    }

}
