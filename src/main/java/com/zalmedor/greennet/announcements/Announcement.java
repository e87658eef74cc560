/*
 * Model of one announcement: Gson fills it from the server reply using the SerializedName keys,
 * the repository inserts it through the announcement DAO, and the callback filters and ranks it.
 * Raw strings are turned into typed values on demand: timestamps are parsed as UTC, expiry is the
 * timestamp plus a number of seconds, and the level and action strings are mapped to enums. The
 * Comparable ordering puts id 1 first and then newer timestamps first, and the callback uses it to
 * choose a single pinned announcement.
 */
package com.zalmedor.greennet.announcements;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class Announcement implements Serializable, Comparable<Announcement> {

    /**
     * The format is chosen by length: 20 characters is the "yyyy-MM-ddTHH:mm:ssZ" form, and 24
     * adds ".SSS" milliseconds. The trailing Z is matched as a literal, so the zone is set to UTC
     * explicitly. A ParseException is printed and the method returns null.
     */
    public static Date parseDate(String dateRaw) {
        SimpleDateFormat parse = null;
        if (dateRaw.length() == 20) parse = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        if (dateRaw.length() == 24) parse = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        Date date = null;
        try {
            parse.setTimeZone(TimeZone.getTimeZone("UTC"));
            date = parse.parse(dateRaw);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    @SerializedName("id") public int id;
    @SerializedName("appId") public int appId;
    @SerializedName("isPinned") public boolean isPinned;
    /**
     * Set by the callback on pinned announcements other than the one chosen for display, so they
     * are stored as already closed.
     */
    public boolean isPinnedClosed;
    @SerializedName("isImportant") public boolean isImportant;
    @SerializedName("level") public String level;
    @SerializedName("action") public String action;
    @SerializedName("openInApp") public boolean openInApp;
    @SerializedName("title") public String title;
    @SerializedName("description") public String description;
    @SerializedName("hasButton") public boolean hasButton;
    @SerializedName("button") public String buttonLabel;
    @SerializedName("url") public String uri;
    @SerializedName("forAll") public boolean isThisForAllAudiences;
    @SerializedName("exclude") public String excludeAudiences;
    @SerializedName("include") public String includeAudiences;
    /**
     * Raw time in one of the two forms parseDate accepts; ordering, the last-update check and
     * expiry are all derived from it.
     */
    @SerializedName("timestamp") public String timestamp;
    /**
     * Lifetime in seconds, kept as a string; null, empty or "0" means no expiry (see hasExpiry).
     */
    @SerializedName("expire") public String expireInSeconds;
    @SerializedName("filteredDate") public String filteredDate;
    @SerializedName("filteredVersion") public String filteredVersion;
    @SerializedName("last_update") public String lastUpdate;
    public boolean read;
    public int uid;

    public int getAppId() {
        return appId;
    }

    public boolean isPinnedClosed() {
        return isPinnedClosed;
    }

    public boolean isRead() {
        return read;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setAppId(int appId) {
        this.appId = appId;
    }

    public void setButtonLabel(String buttonLabel) {
        this.buttonLabel = buttonLabel;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setExcludeAudiences(String excludeAudiences) {
        this.excludeAudiences = excludeAudiences;
    }

    public void setExpireInSeconds(String expireInSeconds) {
        this.expireInSeconds = expireInSeconds;
    }

    public void setFilteredDate(String filteredDate) {
        this.filteredDate = filteredDate;
    }

    public void setHasButton(boolean hasButton) {
        this.hasButton = hasButton;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIncludeAudiences(String includeAudiences) {
        this.includeAudiences = includeAudiences;
    }

    public void setImportant(boolean important) {
        isImportant = important;
    }

    public void setPinned(boolean pinned) {
        isPinned = pinned;
    }

    public void setThisForAllAudiences(boolean thisForAllAudiences) {
        isThisForAllAudiences = thisForAllAudiences;
    }

    public void setLastUpdate(String lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setOpenInApp(boolean openInApp) {
        this.openInApp = openInApp;
    }

    public void setPinnedClosed(boolean pinnedClosed) {
        isPinnedClosed = pinnedClosed;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    /**
     * Id 1 ranks ahead of every other id, and two id-1 entries compare equal. Otherwise the
     * argument's date is compared with this one's, so the order is newest first. If this entry is
     * older, the argument's date is later, the result is positive, and this entry sorts after it.
     */
    @Override
    public int compareTo(Announcement announcement) {
        int id = 1;
        // always the welcome announcement first
        if (getId() == id)
            return announcement.getId() == id ? 0 : -1;
        if (announcement.getId() == id)
            return 1;

        return announcement.getTimestampDate().compareTo(getTimestampDate());
    }

    public enum Level {
        DESCRIPTION("desc"),
        IMPORTANT("important"),
        INFO("info"),
        WARNING("warning"),
        DANGER("danger");
        private String label;

        Level(String _label) {
            label = _label;
        }
    }

    public enum Action {
        LINK("link"),
        ACTIVITY("activity"),
        SPECIFIC("specific"),
        NONE("none");
        private String label;

        Action(String _label) {
            this.label = _label;
        }
    }

    public Action getActionType() {
        // The value "info" maps to SPECIFIC, and any string not listed maps to NONE.
        switch (action) {
            case "none":
                return Action.NONE;
            case "link":
                return Action.LINK;
            case "info":
                return Action.SPECIFIC;
            case "activity":
                return Action.ACTIVITY;
            default:
                return Action.NONE;
        }
    }

    public String getButtonLabel() {
        return buttonLabel;
    }

    /**
     * Parses again on each call and returns null when parsing fails.
     */
    public Date getTimestampDate() {
        return parseDate(this.timestamp);
    }

    /**
     * Day, full month name and year, in the default locale and time zone, because only the parser
     * is set to UTC.
     */
    public String getFormattedDate() {
        SimpleDateFormat format = new SimpleDateFormat("dd MMMM yyyy");
        return format.format(parseDate(this.timestamp));
    }

    public String getDescription() {
        return description;
    }

    public String getExcludeAudiences() {
        return excludeAudiences;
    }

    /**
     * Callers in the callback and the repository check hasExpiry first, so "0" and empty values do
     * not reach parseInt.
     */
    public Date getExpireDate() {
        // Both forms accepted by parseDate are handled here. If parsing fails, the
        // calendar keeps the current time as its base.
        Calendar calendar = Calendar.getInstance();
        Date announcementDate;
        announcementDate = parseDate(timestamp);
        if (announcementDate != null) calendar.setTime(announcementDate);
        // A non-numeric value throws NumberFormatException. For example, "86400" gives a date one
        // day after the timestamp.
        Integer expireInSeconds = Integer.parseInt(this.expireInSeconds);
        calendar.add(Calendar.SECOND, expireInSeconds);
        return calendar.getTime();
    }

    public String getFilteredVersion() {
        return filteredVersion;
    }

    public boolean hasButton() {
        return this.hasButton;
    }

    public int getId() {
        return id;
    }

    public String getIncludeAudiences() {
        return includeAudiences;
    }

    public boolean isPinned() {
        return isPinned;
    }

    public boolean isThisForAllAudiences() {
        return isThisForAllAudiences;
    }

    public Level getLevelType() {
        // Unknown level strings fall back to INFO rather than failing.
        switch (level) {
            case "desc":
                return Level.DESCRIPTION;
            case "important":
                return Level.IMPORTANT;
            case "info":
                return Level.INFO;
            case "warning":
                return Level.WARNING;
            case "danger":
                return Level.DANGER;
            default:
                return Level.INFO;
        }
    }

    public String getTitle() {
        return this.title;
    }

    public String getUri() {
        return this.uri;
    }

    public boolean hasExpiry() {
        // A value such as "3600" counts as an expiry, while null, "" and "0" do not.
        return expireInSeconds != null && !expireInSeconds.isEmpty() && !expireInSeconds.equals("0");
    }

    public boolean isOpenInApp() {
        return openInApp;
    }
}
