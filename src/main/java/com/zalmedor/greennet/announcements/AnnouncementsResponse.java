/*
 * Gson model of the announcements reply; the repository reads the "m" status and the "d" list.
 */
package com.zalmedor.greennet.announcements;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AnnouncementsResponse {
    @SerializedName("m") String message;
    @SerializedName("d") List<Announcement> announcements;
    @SerializedName("dt") String dt;
}
