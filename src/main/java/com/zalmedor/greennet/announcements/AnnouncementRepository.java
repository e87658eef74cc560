package com.zalmedor.greennet.announcements;

import F0.m_2;
import F0.n_2;
import F0.t_2;

import G0.k_2;

import N0.a_2;

import Y0.g_2;

import android.content.Context;
import android.os.AsyncTask;

import com.zalmedor.greennet.helpers.AppState;
import com.zalmedor.greennet.helpers.AppUtils;
import com.zalmedor.greennet.helpers.PreferencesManager;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AnnouncementRepository {
    Context context;
    n_2 requestQueue;

    public AnnouncementRepository(Context _context) {
        this.context = _context;

        // Uses a TLS 1.3 socket factory when one can be built, and otherwise falls back to the
        // default queue.
        g_2 tlsHttpStack = AppUtils.createTls13SocketFactory();
        if (tlsHttpStack != null) {
            requestQueue = G0.l_2.c(context, tlsHttpStack);
        } else {
            requestQueue = G0.l_2.a(context);
        }
    }

    private Announcement createWelcomeAnnouncement(String timestamp) {
        Announcement welcome = new Announcement();
        welcome.setId(1);
        // 16 matches the app id that AnnouncementCallback accepts.
        welcome.setAppId(16);
        welcome.setPinned(false);
        welcome.setImportant(false);
        welcome.setLevel("desc");
        welcome.setAction("none");
        welcome.setOpenInApp(false);
        welcome.setTitle("Welcome to the GreenNet");
        welcome.setDescription(
            "Hi \u2764\n" +
                "With GreenNet we provide you with high-speed servers in ever expanding locations all around the world.\n\n" +
                "Stay safe");
        welcome.setHasButton(false);
        welcome.setButtonLabel("");
        welcome.setUri("");
        welcome.setThisForAllAudiences(true);
        welcome.setExcludeAudiences("");
        welcome.setIncludeAudiences("");
        welcome.setTimestamp(timestamp);
        // "0" makes hasExpiry false, so the welcome message never expires.
        welcome.setExpireInSeconds("0");
        welcome.setFilteredDate("");
        welcome.setLastUpdate("");
        return welcome;
    }

    private static void saveAnnouncements(List announcementList) {
        if (AppState.database != null) {
            AppState.database.announcementDao().insertAll(
                (Announcement[]) announcementList.toArray(new Announcement[announcementList.size()]));
        }
    }

    private static void removeExpiredAnnouncements() {
        // Runs on a background thread and needs AppState.database to be non-null, unlike
        // saveAnnouncements, which checks for it.
        List<Announcement> announcements = AppState.database.announcementDao().getAll();
        List<Announcement> deletes = new ArrayList<>();
        if (announcements != null && announcements.size() != 0) {
            Date currentDate = AppUtils.getLastUpdateDate();
            for (int i = 0; i < announcements.size(); i++) {
                Announcement announcement = announcements.get(i);
                if (currentDate.after(announcement.getExpireDate())) {
                    deletes.add(announcement);
                }
            }
        }
        if (deletes.size() != 0) {
            AsyncTask.execute(() -> AppState.database.announcementDao().deleteAll(
                (Announcement[]) deletes.toArray(new Announcement[deletes.size()])));
        }
    }

    private void seedAndFetch() {
        // create welcome announcement on startup
        String lastUpdate = PreferencesManager.getAnnouncementsLastUpdate(context.getApplicationContext());
        // The welcome entry is seeded only on the very first run, when no last-update timestamp is
        // stored yet. That same timestamp then acts as the cutoff for fetched items.
        if (lastUpdate.equals("")) {
            String todayTimestamp = AppUtils.getCurrentTimestamp();
            PreferencesManager.setAnnouncementsLastUpdate(context.getApplicationContext(), todayTimestamp);
            List<Announcement> announcements = new ArrayList<>();
            announcements.add(createWelcomeAnnouncement(todayTimestamp));
            storeAnnouncements(announcements);
        }
        // fetch recent ones
        this.fetchAnnouncements(new AnnouncementCallback(this));
    }

    private void cleanExpired() {
        // clean the expired ones
        AsyncTask.execute(() -> {
            removeExpiredAnnouncements();
        });
    }

    public void fetchAnnouncements(final a_2 callback) {
        String deviceId = AppUtils.getDeviceId(context.getApplicationContext());
        String URL_FETCH = deviceId + "/config/announces";
        // Method 1 is POST; the URL is relative and built from the device id.
        m_2 jsonPostRequest = new k_2(1, URL_FETCH, new F0.o_2.b_2() {
            @Override
            public void a(Object response) {
                handleResponse((String) response);
            }
            public void handleResponse(String response) {
                Gson json = new Gson();
                // A null or unparseable body makes fromJson return null or throw, before the
                // status check runs.
                AnnouncementsResponse announcementsResponse = json.fromJson(response, AnnouncementsResponse.class);
                String jsonStatus = announcementsResponse.message;
                boolean responseStatusOk = jsonStatus != null && jsonStatus.toLowerCase().equals("ok");
                if (responseStatusOk) callback.b(announcementsResponse.announcements);
                else callback.a(new Exception("fetched response is not status:ok."));
            }
        }, new F0.o_2.a_2() {
            @Override
            public void a(t_2 error) {
                callback.a(new Exception("http socket error happened"));
            }
        }) {
            @Override
            public Map p() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json");
                // add the Authorization token when one is stored
                String token = PreferencesManager.getAccessToken(AnnouncementRepository.this.context.getApplicationContext());
                // The Authorization header is sent only when a token is stored; an empty token
                // means none is sent.
                if (!token.equals("")) {
                    headers.put("Authorization", "Bearer " + token);
                }
                return headers;
            }
        };
        requestQueue.a(jsonPostRequest.Q(AppUtils.getRetryPolicy()));

    }

    public void storeAnnouncements(final List announcements) {
        AsyncTask.execute(() -> {
            AnnouncementRepository.saveAnnouncements(announcements);
        });
    }

    public void refresh() {
        // Cleanup and seeding run as separate background tasks with no fixed order between them.
        cleanExpired();
        AsyncTask.execute(() -> { seedAndFetch(); });
    }

}
