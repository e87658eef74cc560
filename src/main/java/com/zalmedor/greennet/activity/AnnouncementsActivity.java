/*
 * Lists the announcements stored in the database held by AppState. loadAnnouncementsAsync reads
 * every row on a background thread through AsyncTask.execute and posts the list to
 * announcementsData. The observer registered in onCreate hands non-empty lists to the adapter on
 * the main thread. Tapping an item marks it read, saves it in the background, and opens
 * AnnouncementDisplayActivity with the announcement as an extra. The screen closes at once
 * whenever AppState.database is null.
 */
package com.zalmedor.greennet.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.AnnouncementAdapter;

import com.zalmedor.greennet.R;
import com.zalmedor.greennet.announcements.Announcement;
import com.zalmedor.greennet.helpers.AppState;
import com.zalmedor.greennet.helpers.WindowInsetsHelper;

import java.util.List;

public class AnnouncementsActivity extends AppCompatActivity implements AnnouncementAdapter.AnnouncementListener {

    RecyclerView announcementList;
    ImageView backButton;
    AnnouncementAdapter adapter;
    /**
     * Raw-typed LiveData that carries the background query result to the UI. postValue may be
     * called from a worker thread and is delivered on the main thread.
     */
    MutableLiveData announcementsData = new MutableLiveData();
    ProgressBar loadingBar;

    private void loadAnnouncementsAsync() {
        AsyncTask.execute(() -> {
            this.pushAnnouncements();
        });
    }

    private static void saveAnnouncement(Announcement announcement) {
        // Only called inside AsyncTask.execute, so the database write stays off the UI thread.
        AppState.database.announcementDao().update(announcement);
    }

    private void pushAnnouncements() {
        List<Announcement> announcementList = AppState.database.announcementDao().getAll();
        // Uses postValue rather than setValue because this runs on the AsyncTask thread.
        this.announcementsData.postValue(announcementList);
    }

    private void closeScreen(View view) {
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    private void setupBackButton() {
        this.backButton.setOnClickListener(this::closeScreen);
    }

    private void bindViews() {
        this.backButton = findViewById(R.id.back);
        this.loadingBar = findViewById(R.id.pg_AnnList);
        this.announcementList = findViewById(R.id.announcement_list);
    }

    @Override
    public void onAnnouncementClick(Announcement announcement) {
        // Mark as read

        announcement.setRead(true);

        // The read flag is always set in memory, but it is saved only when a database exists.
        if (AppState.database != null) {
            AsyncTask.execute(() -> {
                saveAnnouncement(announcement);
            });
        }

        Intent intent = new Intent(this, AnnouncementDisplayActivity.class);
        // The display screen reads the announcement back under this same key.
        intent.putExtra("ANNOUNCEMENT_EXTRA", announcement);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override  // This is called when a new instance is created.
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.announces_list_view);
        WindowInsetsHelper.applyWindowInsets(findViewById(R.id.announcements_constlayout), getWindow());
        // Checked after setContentView but before any binding or loading, so no view or DAO work
        // runs without a database.
        if (AppState.database == null) {
            finish();
            return;
        }

        this.bindViews();
        this.setupBackButton();

        this.announcementList.setHasFixedSize(true);
        this.announcementList.setLayoutManager(new LinearLayoutManager(this));
        this.adapter = new AnnouncementAdapter(getBaseContext(), this);
        this.announcementList.setAdapter(this.adapter);

        // The load starts before observe is registered. LiveData hands its latest value to a newly
        // active observer, so a result that arrives early is still delivered.
        this.loadAnnouncementsAsync();

        this.announcementsData.observe(this, new Observer() {
            public void updateList(List<Announcement> newAnnouncements) {
                // A null or empty result leaves the adapter unchanged.
                if( newAnnouncements != null && newAnnouncements.size() != 0)
                    adapter.addAnnouncements(newAnnouncements);
            }
            @Override
            public void onChanged(Object obj) {
                updateList((List<Announcement>)obj);
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        if (AppState.database == null) {
            finish();
            return;
        }

        // Redraws the existing rows on each resume without querying the database again.
        if (this.adapter != null)  this.adapter.notifyDataSetChanged();
    }
}
