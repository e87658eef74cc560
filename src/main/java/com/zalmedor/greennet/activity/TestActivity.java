/*
 * Shows the activity_test layout and passes its frame_test root view, together with the activity
 * window, to WindowInsetsHelper so window insets are applied; it has no other behaviour.
 */
package com.zalmedor.greennet.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.zalmedor.greennet.R;
import com.zalmedor.greennet.helpers.WindowInsetsHelper;

public class TestActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        View frame = findViewById(R.id.frame_test);
        WindowInsetsHelper.applyWindowInsets(frame, getWindow());
    }
}
