package models;

import android.content.Context;

/**
 * A server group (a country, or the built-in "optimized" choice). Stored as JSON (Gson) as the current group.
 */
public class GroupItem {
    /** Numeric group id of the backend, as a string. */
    private String id;
    private String name;
    /** "optimized" or "random" for the built-in entries, empty for the backend's groups. */
    private String category = "";
    /** The backend's "image" of the group: the country code of its flag ("de"), or "optimized". */
    private String image;
    private int iconRes;
    private boolean locked;
    /** The group is at capacity (backend groupStatus 2). */
    private boolean full;
    private String ping;

    public GroupItem() {
    }

    public GroupItem(String category, String name, int iconRes, boolean locked) {
        this.category = category;
        this.name = name;
        this.iconRes = iconRes;
        this.locked = locked;
    }

    /** The group a user starts with, and falls back to: the backend's choice of the best server (group 0). */
    public static GroupItem defaultGroup(Context context) {
        GroupItem group = new GroupItem("optimized", "Optimized", 0, false);
        group.id = "0";
        return group;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /** The key of a list row: the category of a built-in entry ("optimized", "random"), else the group id. */
    public String getKey() {
        return category.isEmpty() ? id : category;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCategory() {
        return category;
    }

    /** "best" for the built-in optimized group, else the group's name (the country shown under the flag). */
    public String getType() {
        return "optimized".equals(category) ? "best" : name;
    }

    /** The country code of the group's flag (/static/flags/CC.png). */
    public String getCountryCode() {
        return image;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    /** The flag's address part; the same value as the image. */
    public void setIconUrl(String iconUrl) {
        this.image = iconUrl;
    }

    /** The local drawable of a built-in entry (0 for backend groups). */
    public int getImageRes() {
        return iconRes;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    /** A locked group needs premium; the same as isLocked. */
    public boolean isPremium() {
        return locked;
    }

    public boolean isFull() {
        return full;
    }

    public void setFull(boolean full) {
        this.full = full;
    }

    public void setPing(String ping) {
        this.ping = ping;
    }
}
