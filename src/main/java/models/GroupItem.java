package models;

import android.content.Context;

/**
 * A server group (a country, or the built-in "optimized" choice). Stored as JSON (Gson) as the current group.
 */
public class GroupItem {
    /** Numeric group id of the backend, as a string. */
    private String id;
    private String name;
    /** "optimized" or "random" for the built-in entries. */
    private String category;
    private String image;
    private int iconRes;
    private boolean locked;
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCategory() {
        return category;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public void setPing(String ping) {
        this.ping = ping;
    }
}
