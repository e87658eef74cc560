/*
 * Fetches announcements from the server and keeps them in the local database. refresh first queues
 * a cleanup of stored, expired entries. It then queues seedAndFetch, which on first run records
 * the current time as the last update and inserts a welcome entry, and then posts a fetch. The
 * reply is parsed with Gson and handed to an AnnouncementCallback, which filters it and calls
 * storeAnnouncements. All database work runs through AsyncTask.execute.
 */
package com.zalmedor.greennet.announcements;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;

import com.android.volley.toolbox.StringRequest;

import com.zalmedor.greennet.callback.ResultCallback;

import app.helpers.TlsHttpStack;
import com.android.volley.Response;
import com.android.volley.toolbox.Volley;

import android.content.Context;
import android.os.AsyncTask;

import com.zalmedor.greennet.helpers.AppState;
import com.zalmedor.greennet.helpers.AppUtils;
import com.zalmedor.greennet.helpers.UserPrefs;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AnnouncementRepository {
    Context context;
    RequestQueue requestQueue;

    /**
     * A TLS stack is used when AppUtils can build one. Otherwise the default Volley stack is used.
     */
    public AnnouncementRepository(Context _context) {
        this.context = _context;

        TlsHttpStack tlsHttpStack = AppUtils.createTls13SocketFactory();
        if (tlsHttpStack != null) {
            requestQueue = Volley.newRequestQueue(context, tlsHttpStack);
        } else {
            requestQueue = Volley.newRequestQueue(context);
        }
    }

    /**
     * Id 1 makes compareTo rank this entry first, and appId 16 matches the callback's filter.
     * Because it is for all audiences with expire "0", hasExpiry is false and cleanup never
     * deletes it.
     */
    private Announcement createWelcomeAnnouncement(String timestamp) {
        Announcement welcome = new Announcement();
        welcome.setId(1);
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
        welcome.setExpireInSeconds("0");
        welcome.setFilteredDate("");
        welcome.setLastUpdate("");
        return welcome;
    }

    /**
     * When the database is not yet set, the list is dropped without inserting.
     */
    private static void saveAnnouncements(List announcementList) {
        if (AppState.database != null) {
            AppState.database.announcementDao().insert(
                (Announcement[]) announcementList.toArray(new Announcement[announcementList.size()]));
        }
    }

    /**
     * Only entries with an expiry whose computed date has passed are collected. The delete itself
     * is queued as a further background task.
     */
    private static void removeExpiredAnnouncements() {
        List<Announcement> announcements = AppState.database.announcementDao().getAll();
        List<Announcement> deletes = new ArrayList<>();
        if (announcements != null && announcements.size() != 0) {
            Date currentDate = new Date();
            for (int i = 0; i < announcements.size(); i++) {
                Announcement announcement = announcements.get(i);
                if (announcement.hasExpiry() && currentDate.after(announcement.getExpireDate())) {
                    deletes.add(announcement);
                }
            }
        }
        if (deletes.size() != 0) {
            AsyncTask.execute(() -> AppState.database.announcementDao().delete(
                deletes.toArray(new Announcement[deletes.size()])));
        }
    }

    /**
     * An empty stored last-update marks the first run. The welcome entry then gets the same
     * timestamp that becomes the last update.
     */
    private void seedAndFetch() {
        // create welcome announcement on startup
        String lastUpdate = UserPrefs.getAnnouncementsLastUpdate(context.getApplicationContext());
        if (lastUpdate.equals("")) {
            String todayTimestamp = AppUtils.getCurrentTimestamp();
            UserPrefs.setAnnouncementsLastUpdate(context.getApplicationContext(), todayTimestamp);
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

    /**
     * POSTs with no body to a path built as deviceId + "/config/announces". The callback receives
     * either the "d" list or an Exception.
     */
    public void fetchAnnouncements(final ResultCallback callback) {
        String deviceId = AppUtils.getDeviceId(context.getApplicationContext());
        String URL_FETCH = deviceId + "/config/announces";
        // The URL is relative and built from the device id.
        Request jsonPostRequest = new StringRequest(Request.Method.POST, URL_FETCH, new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                handleResponse((String) response);
            }
            public void handleResponse(String response) {
                Gson json = new Gson();
                // A null or unparseable body is reported as a failure.
                AnnouncementsResponse announcementsResponse = null;
                try {
                    announcementsResponse = json.fromJson(response, AnnouncementsResponse.class);
                } catch (JsonParseException e) {
                    announcementsResponse = null;
                }
                // The status check ignores case, so "OK" and "ok" both succeed. A missing message
                // or an unparseable body leads to onFailure.
                String jsonStatus = announcementsResponse != null ? announcementsResponse.message : null;
                boolean responseStatusOk = jsonStatus != null && jsonStatus.toLowerCase().equals("ok");
                if (responseStatusOk) callback.onSuccess(announcementsResponse.announcements);
                else callback.onFailure(new Exception("fetched response is not status:ok."));
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                callback.onFailure(new Exception("http socket error happened"));
            }
        }) {
            @Override
            public Map getHeaders() {
                // The Bearer header is added only when the stored access token is non-empty.
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json");
                // add the Authorization token when one is stored
                String token = UserPrefs.getAccessToken(AnnouncementRepository.this.context.getApplicationContext());
                if (!token.equals("")) {
                    headers.put("Authorization", "Bearer " + token);
                }
                return headers;
            }
        };
        // Retries and timeouts come from AppUtils.getRetryPolicy.
        requestQueue.add(jsonPostRequest.setRetryPolicy(AppUtils.getRetryPolicy()));

    }

    public void storeAnnouncements(final List announcements) {
        AsyncTask.execute(() -> {
            AnnouncementRepository.saveAnnouncements(announcements);
        });
    }

    /**
     * AsyncTask.execute(Runnable) uses the serial executor, so the cleanup runs before seeding and
     * fetching.
     */
    public void refresh() {
        cleanExpired();
        AsyncTask.execute(() -> { seedAndFetch(); });
    }

}
