package com.zalmedor.greennet.db;

import androidx.room.RoomDatabase;

import app.announcements.AnnouncementDao;

/**
 * Room database of the Classic app (file "announcement"). It holds one table, `Announcement`,
 * with the rows of com.zalmedor.greennet.announcements.Announcement. The implementation Room
 * instantiates by reflection is GhostDatabase_Impl in this package.
 */
public abstract class GhostDatabase extends RoomDatabase {
    public abstract AnnouncementDao announcementDao();
}
