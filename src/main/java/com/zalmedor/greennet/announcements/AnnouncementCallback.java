/*
 * Receives the fetched announcement list and decides what gets stored. selectAnnouncements runs
 * first: it keeps only announcements whose appId is 16, chooses a single pinned one by the
 * Comparable order, and adds those newer than the stored last-update time, marking extra pinned
 * ones as closed. It then hands the selection to a background task, filterAnnouncements. That task
 * drops entries by audience, app version, presence in the database and expiry, and passes the
 * survivors to the repository. Fetch failures are ignored.
 */
package com.zalmedor.greennet.announcements;

import com.zalmedor.greennet.callback.ResultCallback;

import android.os.AsyncTask;

import com.zalmedor.greennet.helpers.AppState;
import com.zalmedor.greennet.helpers.UserPrefs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

class AnnouncementCallback implements ResultCallback {
    final AnnouncementRepository repository;

    AnnouncementCallback(AnnouncementRepository _repository) {
        this.repository = _repository;
    }

    /**
     * Runs on the AsyncTask thread, so the DAO query stays off the main thread. Indexes are
     * gathered first and removed afterwards so the scan loop's positions stay valid.
     */
    private void filterAnnouncements(List<Announcement> announcements) {
        // retrieve stored announcements from database
        List<Announcement> storedAnnouncements = AppState.database.announcementDao().getAll();
        List<Integer> indexesToRemoveFromList = new ArrayList<>();
        // remove the already seen announcements (exist in db)
        for (int i = 0; i < announcements.size(); i++) {
            Announcement announcement = announcements.get(i);
            boolean removeIt = false;
            // Entries for all audiences skip the include, exclude and version checks, but the
            // database and expiry checks below still apply.
            if (!announcement.isThisForAllAudiences()) {
                // A non-empty include audience keeps the entry only when this device matches it.
                if (announcement.getIncludeAudiences() != null &&
                    !announcement.getIncludeAudiences().equals("")) {
                    if (!AudienceMatcher.matchesAudience(
                        repository.context, announcement.getIncludeAudiences())) {
                        removeIt = true;
                    }
                }
                // A non-empty exclude audience drops the entry when this device matches it, even
                // if it also passed the include check.
                if (announcement.getExcludeAudiences() != null &&
                    !announcement.getExcludeAudiences().equals("")) {
                    if (AudienceMatcher.matchesAudience(
                        repository.context, announcement.getExcludeAudiences())) {
                        removeIt = true;
                    }
                }
                // the filter version
                if (announcement.getFilteredVersion() != null &&
                        !announcement.getFilteredVersion().equals("")) {
                    // The value is a comma-separated list of integers. For example, "185, 187"
                    // splits into "185" and " 187", each is trimmed, and 187 matches, so the entry
                    // is kept. A non-numeric item throws NumberFormatException.
                    String[] versions = announcement.getFilteredVersion().trim().split(",");
                    boolean isValidVersion = false;
                    for (String version : versions) {
                        if (version != null && !version.equals("")) {
                            int store_version = Integer.parseInt(version.trim());
                            int app_version = 187;
                            if (app_version == store_version) {
                                isValidVersion = true;
                            }
                        }
                    }
                    // no valid version found
                    if (!isValidVersion) {
                        removeIt = true;
                    }
                }
            }
            // An id already in the database means the entry was stored before, so it is not
            // inserted again.
            for (Announcement storedAnnouncement : storedAnnouncements) {
                if (storedAnnouncement.getId() == announcement.getId()) {
                    removeIt = true;
                }
            }
            // the current date
            Date currentDate = new Date();
            if (announcement.hasExpiry()) {
                // if current date after(later) the expire date
                if (currentDate.after(announcement.getExpireDate())) {
                    removeIt = true;
                }
            }
            if (removeIt) {
                indexesToRemoveFromList.add(i);
            }
        }
        // remove as a chain
        int removedElements = 0;
        // a trick, used to correct the selection position
        // since the size of announcements keeps on dropping
        for (Integer index : indexesToRemoveFromList) {
            // handle position correction
            announcements.remove(index - removedElements);
            removedElements++;
        }
        // When nothing survives, no background save is queued.
        if (announcements.size() != 0) {
            repository.storeAnnouncements(announcements);
        }
    }

    @Override
    public void onFailure(Exception e) {
        // maybe an error happened in fetching.
    }

    @Override
    public void onSuccess(Object announcements) {
        // Unchecked cast: the repository passes the Gson-parsed list from the response's "d"
        // field.
        selectAnnouncements((List<Announcement>) announcements);
    }

    public void selectAnnouncements(List<Announcement> announcements) {
        // An empty list does nothing, and the last-update preference is not read.
        if (announcements.size() != 0) {
            List<Announcement> selectedAnnouncements = new ArrayList<>();
            // filter the pinned/important
            List<Announcement> allPinned = new ArrayList<>();
            for (Announcement announcement : announcements) {
                if (announcement.isPinned() && announcement.getAppId() == 16) allPinned.add(announcement);
            }
            int pinnedId = -1;
            // add _only_ one pinned
            if (allPinned.size() != 0) {
                // The order puts id 1 first and otherwise the newest first, so index 0 is the
                // single pinned entry kept for display.
                Collections.sort(allPinned);
                pinnedId = allPinned.get(0).getId();
                selectedAnnouncements.add(allPinned.get(0));
            }

            // pick the announcements newer than the last update
            String lastUpdate = UserPrefs.getAnnouncementsLastUpdate(repository.context.getApplicationContext());
            Date lastUpdateDate = Announcement.parseDate(lastUpdate);

            for (Announcement announcement : announcements) {
                boolean isForThisActivity = announcement.getAppId() == 16;
                // Only entries strictly later than the stored last-update time pass. The welcome
                // entry, stamped with that same time, would not.
                boolean isAfterLastUpdate = announcement.getTimestampDate().after(lastUpdateDate);
                // The chosen pinned entry was already added above, so this stops it from being
                // added twice.
                boolean isntPinned = allPinned.size() == 0 || (announcement.getId() != allPinned.get(0).getId());
                if (isForThisActivity && isAfterLastUpdate && isntPinned) {
                    // further configure pinned announcements
                    if (announcement.isPinned()) {
                        // Any other pinned entry is still stored, but marked closed.
                        if (pinnedId >= 0 && announcement.getId() != pinnedId) {
                            // keep it as closed. not for display
                            announcement.setPinnedClosed(true);
                        }
                    }
                    selectedAnnouncements.add(announcement);
                }
            }

            // filterAnnouncements queries and writes the database, so it runs as a background
            // task.
            AsyncTask.execute(() -> { filterAnnouncements(selectedAnnouncements); });
        }
    }
}
