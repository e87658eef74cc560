package com.zalmedor.greennet.model;

/**
 * Immutable pair of a display name and an int resource id, returned as title and icon.
 */
public class Server {
    private String name;
    private int flagRes;
    public Server(String name, int flagRes) {
        this.name = name;
        this.flagRes = flagRes;
    }

    public String getTitle() {
        return name;
    }

    public int getIconRes() {
        return flagRes;
    }
}
