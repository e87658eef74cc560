/*
 * Opens the Announcement SQLite file for Room. createOpenHelper wraps a RoomOpenHelper delegate
 * that creates, drops and validates the single table and tells the registered Room callbacks about
 * each step, then hands that callback to the configured SQLite open-helper factory. expectedTable
 * is the schema that validation compares with the file on disk, and the invalidation tracker
 * watches the same table. announcementDao creates one DAO per database instance, on first use.
 */
package com.zalmedor.greennet.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomMasterTable;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.announcements.AnnouncementDao;
import app.announcements.AnnouncementDaoImpl;

import java.util.HashMap;
import java.util.HashSet;

/**
 * What Room's annotation processor would generate for GhostDatabase: Room.databaseBuilder finds
 * this class by name ("GhostDatabase_Impl" beside GhostDatabase). The table matches the columns
 * that AnnouncementDaoImpl binds and reads.
 */
public final class GhostDatabase_Impl extends GhostDatabase {
    static final String TABLE = "Announcement";

    /**
     * Must stay in step with expectedTable: uid as the autoincrement primary key, nine NOT NULL
     * INTEGER columns and thirteen nullable TEXT columns, 23 in all. A column changed in only one
     * of the two places makes schema validation fail when the database is opened.
     */
    static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS `Announcement` ("
            + "`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `app_id` INTEGER NOT NULL, "
            + "`is_pinned` INTEGER NOT NULL, `is_important` INTEGER NOT NULL, `level` TEXT, `action` TEXT, "
            + "`open_in_app` INTEGER NOT NULL, `title` TEXT, `description` TEXT, `has_button` INTEGER NOT NULL, "
            + "`button` TEXT, `url` TEXT, `for_all` INTEGER NOT NULL, `exclude` TEXT, `include` TEXT, "
            + "`timestamp` TEXT, `expire` TEXT, `filtered_date` TEXT, `filtered_version` TEXT, `last_update` TEXT, "
            + "`read` INTEGER NOT NULL, `pinned_closed` INTEGER NOT NULL)";

    /** Changing the table means raising this and the identity hash. */
    static final int VERSION = 1;
    /**
     * Written into Room's master table when the tables are created and compared with the stored
     * value on later opens. The same string is passed to RoomOpenHelper, with an empty legacy
     * hash.
     */
    static final String IDENTITY_HASH = "5c1d6f0e7a3b4c2d8e9f0a1b2c3d4e5f";

    /**
     * Volatile, so that the first, unsynchronised check in announcementDao sees a fully
     * constructed DAO.
     */
    private volatile AnnouncementDao announcementDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        final SupportSQLiteOpenHelper.Callback openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(VERSION) {
            @Override
            protected void createAllTables(SupportSQLiteDatabase db) {
                db.execSQL(CREATE_TABLE);
                // Room's own bookkeeping table and the schema identity (also after a destructive
                // migration, which drops and recreates the tables).
                db.execSQL(RoomMasterTable.CREATE_QUERY);
                db.execSQL(RoomMasterTable.createInsertQuery(IDENTITY_HASH));
            }

            @Override
            protected void dropAllTables(SupportSQLiteDatabase db) {
                // mCallbacks is null when no callbacks were added to the database builder, hence
                // the checks here and in onCreate and onOpen.
                db.execSQL("DROP TABLE IF EXISTS `Announcement`");
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback callback : mCallbacks) {
                        callback.onDestructiveMigration(db);
                    }
                }
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase db) {
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback callback : mCallbacks) {
                        callback.onCreate(db);
                    }
                }
            }

            @Override
            protected void onOpen(SupportSQLiteDatabase db) {
                // mDatabase is set before the invalidation tracker is initialised, so the tracker
                // works on this open database; the callbacks' onOpen runs only after both.
                mDatabase = db;
                internalInitInvalidationTracker(db);
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback callback : mCallbacks) {
                        callback.onOpen(db);
                    }
                }
            }

            @Override
            protected void onPreMigrate(SupportSQLiteDatabase db) {
                androidx.room.util.DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            protected void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // TableInfo equality covers column names, types, not-null flags and primary-key
                // positions. For example, a TEXT column made NOT NULL on disk gives a false
                // result, with the expected and found schemas in the message, and Room reports
                // that as an error.
                final TableInfo expected = expectedTable();
                final TableInfo existing = TableInfo.read(db, TABLE);
                if (!expected.equals(existing)) {
                    return new RoomOpenHelper.ValidationResult(false, "Announcement(com.zalmedor.greennet.announcements.Announcement).\n"
                            + " Expected:\n" + expected + "\n"
                            + " Found:\n" + existing);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, IDENTITY_HASH, "");
        // The file name comes from Room's configuration; the delegate callback above decides what
        // runs on create, open and migration.
        final SupportSQLiteOpenHelper.Configuration helperConfiguration = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(openCallback)
                .build();
        return configuration.sqliteOpenHelperFactory.create(helperConfiguration);
    }

    static TableInfo expectedTable() {
        // Sized for the 23 columns of CREATE_TABLE.
        final HashMap<String, TableInfo.Column> columns = new HashMap<>(23);
        // uid is the only column with a primary-key position (1); the others pass 0, meaning they
        // are not part of the key.
        columns.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        for (String name : new String[] {"id", "app_id", "is_pinned", "is_important", "open_in_app", "has_button", "for_all", "read", "pinned_closed"}) {
            columns.put(name, new TableInfo.Column(name, "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        }
        for (String name : new String[] {"level", "action", "title", "description", "button", "url", "exclude", "include",
                "timestamp", "expire", "filtered_date", "filtered_version", "last_update"}) {
            // Nullable (notNull false), as these columns carry no NOT NULL in CREATE_TABLE.
            columns.put(name, new TableInfo.Column(name, "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        }
        // No foreign keys or indices; an index added to CREATE_TABLE would need an entry here too,
        // or validation fails.
        return new TableInfo(TABLE, columns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // The database has no FTS shadow tables and no views, so the tracker observes only the
        // Announcement table.
        final HashMap<String, String> shadowTablesMap = new HashMap<>(0);
        final HashMap<String, java.util.Set<String>> viewTables = new HashMap<>(0);
        return new InvalidationTracker(this, shadowTablesMap, viewTables, TABLE);
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, unless the database was built to allow
        // main-thread queries.
        super.assertNotMainThread();
        final SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // Removes every row but keeps the table, so the DAO still works afterwards.
            db.execSQL("DELETE FROM `Announcement`");
            super.setTransactionSuccessful();
        } finally {
            // endTransaction runs in finally, so a failed delete is rolled back. The WAL
            // checkpoint and VACUUM then shrink the file; VACUUM cannot run inside a transaction,
            // so it is skipped while an outer one is still open.
            super.endTransaction();
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public AnnouncementDao announcementDao() {
        // Double-checked locking: the common path returns without taking the lock, and the lock
        // ensures only one DAO is ever created.
        if (announcementDao != null) {
            return announcementDao;
        }
        synchronized (this) {
            if (announcementDao == null) {
                announcementDao = new AnnouncementDaoImpl(this);
            }
            return announcementDao;
        }
    }
}
