package com.zalmedor.greennet.announcements;

import I2.c_2;

import java.util.List;

public class AnnouncementsResponse {
    /**
     * The message must equal "ok", ignoring case, for the list to be passed on.
     */
    @c_2("m") String message;
    @c_2("d") List<Announcement> announcements;
    @c_2("dt") String dt;
}
