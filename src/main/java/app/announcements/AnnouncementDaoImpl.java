/*
 * Implements the announcement storage operations on a Room database by translating each call into
 * SQL against the `Announcement` table. The constructor builds three statement adapters (insert,
 * delete, update), each pairing a fixed SQL string with a binder that writes an entity's fields
 * into numbered placeholders. The write methods run those adapters inside a database transaction,
 * so a batch either applies fully or rolls back. The read methods acquire a pooled query, map
 * every cursor row into a fresh entity column by column, and always close the cursor and release
 * the query in a finally block. All calls block the calling thread.
 */
package app.announcements;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zalmedor.greennet.announcements.Announcement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AnnouncementDaoImpl implements AnnouncementDao {
    /**
     * Shared by every method. Each method uses it to open transactions or run queries, so its
     * threading and transaction rules apply to each call here.
     */
    private final RoomDatabase database;

    /**
     * Writes whole entities with INSERT OR REPLACE. Inserting an entity whose key already exists
     * replaces the stored row instead of failing.
     */
    private final EntityInsertionAdapter insertionAdapter;

    /**
     * Deletes rows matching only the entity's uid. Every other field of the passed entity is
     * ignored.
     */
    private final EntityDeletionOrUpdateAdapter deletionAdapter;

    /**
     * Rewrites every column of the row whose uid matches the entity. Despite its type name, this
     * adapter is used only for updates.
     */
    private final EntityDeletionOrUpdateAdapter updateAdapter;

    /**
     * Builds all three adapters once, so their SQL strings and binders are reused for the lifetime
     * of this object rather than recreated per call.
     */
    public AnnouncementDaoImpl(RoomDatabase __db) {
        database = __db;
        insertionAdapter = new EntityInsertionAdapter<Announcement>(__db) {
            @Override
            public String createQuery() {
                // There are 23 placeholders, one per column in the listed order. Each binder must
                // fill positions 1 to 23 in exactly this order or values land in the wrong
                // columns. nullif(?, 0) makes a uid of 0 reach the table as NULL instead of 0.
                return "INSERT OR REPLACE INTO `Announcement` (`uid`,`id`,`app_id`,`is_pinned`,`is_important`,`level`,`action`,`open_in_app`,`title`,`description`,`has_button`,`button`,`url`,`for_all`,`exclude`,`include`,`timestamp`,`expire`,`filtered_date`,`filtered_version`,`last_update`,`read`,`pinned_closed`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Announcement entity) {
                // Delegates to the helper below so the position-by-position binding sits in one
                // place for this adapter.
                bindInsert(statement, entity);
            }

            public void bindInsert(SupportSQLiteStatement statement,
                    Announcement entity) {
                // A uid of 0 is bound as a number here, and the SQL's nullif turns it into NULL.
                // For example, a new entity with uid 0 is written with a NULL first column, while
                // uid 7 is written as 7.
                statement.bindLong(1, entity.uid);
                statement.bindLong(2, entity.id);
                statement.bindLong(3, entity.appId);
                // Booleans are stored as integers: true becomes 1 and false becomes 0. The readers
                // below turn any non-zero value back into true.
                final int _tmp = entity.isPinned ? 1 : 0;
                statement.bindLong(4, _tmp);
                final int _tmp_1 = entity.isImportant ? 1 : 0;
                statement.bindLong(5, _tmp_1);
                // Each nullable text field is bound explicitly as NULL when absent, because
                // bindString does not take a null value. A null level therefore becomes SQL NULL
                // rather than the text "null".
                if (entity.level == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.level);
                }
                if (entity.action == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.action);
                }
                final int _tmp_2 = entity.openInApp ? 1 : 0;
                statement.bindLong(8, _tmp_2);
                if (entity.title == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.title);
                }
                if (entity.description == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.description);
                }
                final int _tmp_3 = entity.hasButton ? 1 : 0;
                statement.bindLong(11, _tmp_3);
                if (entity.buttonLabel == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, entity.buttonLabel);
                }
                if (entity.uri == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, entity.uri);
                }
                final int _tmp_4 = entity.isThisForAllAudiences ? 1 : 0;
                statement.bindLong(14, _tmp_4);
                if (entity.excludeAudiences == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, entity.excludeAudiences);
                }
                if (entity.includeAudiences == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, entity.includeAudiences);
                }
                // timestamp, expire and the later date/version fields are all stored as text, not
                // numbers. Any date arithmetic or comparison in SQL works on these strings.
                if (entity.timestamp == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, entity.timestamp);
                }
                if (entity.expireInSeconds == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, entity.expireInSeconds);
                }
                if (entity.filteredDate == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, entity.filteredDate);
                }
                if (entity.filteredVersion == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindString(20, entity.filteredVersion);
                }
                if (entity.lastUpdate == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindString(21, entity.lastUpdate);
                }
                // The last two positions, 22 and 23, carry the read and pinned-closed flags as
                // 1/0. The reader methods count on read being 0 for unread rows.
                final int _tmp_5 = entity.read ? 1 : 0;
                statement.bindLong(22, _tmp_5);
                final int _tmp_6 = entity.isPinnedClosed ? 1 : 0;
                statement.bindLong(23, _tmp_6);
            }
        };
        // Serves delete, where a whole array of entities is handled in one call.
        deletionAdapter = new EntityDeletionOrUpdateAdapter<Announcement>(__db) {
            @Override
            public String createQuery() {
                // Matches on uid alone. If an entity's uid matches no row, that entity deletes
                // nothing and raises no error.
                return "DELETE FROM `Announcement` WHERE `uid` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Announcement entity) {
                bindDelete(statement, entity);
            }

            public void bindDelete(SupportSQLiteStatement statement,
                    Announcement entity) {
                // Position 1 is the only placeholder, so only the uid is read from the entity.
                statement.bindLong(1, entity.uid);
            }
        };
        updateAdapter = new EntityDeletionOrUpdateAdapter<Announcement>(__db) {
            @Override
            public String createQuery() {
                // The SET list has 23 placeholders in the same column order as the insert, and a
                // 24th in the WHERE clause picks the row by uid. With OR ABORT, a constraint
                // violation aborts the statement, and the exception reaches update, whose
                // transaction then rolls back.
                return "UPDATE OR ABORT `Announcement` SET `uid` = ?,`id` = ?,`app_id` = ?,`is_pinned` = ?,`is_important` = ?,`level` = ?,`action` = ?,`open_in_app` = ?,`title` = ?,`description` = ?,`has_button` = ?,`button` = ?,`url` = ?,`for_all` = ?,`exclude` = ?,`include` = ?,`timestamp` = ?,`expire` = ?,`filtered_date` = ?,`filtered_version` = ?,`last_update` = ?,`read` = ?,`pinned_closed` = ? WHERE `uid` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Announcement entity) {
                bindUpdate(statement, entity);
            }

            public void bindUpdate(SupportSQLiteStatement statement,
                    Announcement entity) {
                // Positions 1 to 23 mirror the insert binder one for one. If a column is added,
                // both binders and both SQL strings must change together.
                statement.bindLong(1, entity.uid);
                statement.bindLong(2, entity.id);
                statement.bindLong(3, entity.appId);
                final int _tmp = entity.isPinned ? 1 : 0;
                statement.bindLong(4, _tmp);
                final int _tmp_1 = entity.isImportant ? 1 : 0;
                statement.bindLong(5, _tmp_1);
                if (entity.level == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.level);
                }
                if (entity.action == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.action);
                }
                final int _tmp_2 = entity.openInApp ? 1 : 0;
                statement.bindLong(8, _tmp_2);
                if (entity.title == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.title);
                }
                if (entity.description == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.description);
                }
                final int _tmp_3 = entity.hasButton ? 1 : 0;
                statement.bindLong(11, _tmp_3);
                if (entity.buttonLabel == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, entity.buttonLabel);
                }
                if (entity.uri == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, entity.uri);
                }
                final int _tmp_4 = entity.isThisForAllAudiences ? 1 : 0;
                statement.bindLong(14, _tmp_4);
                if (entity.excludeAudiences == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, entity.excludeAudiences);
                }
                if (entity.includeAudiences == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, entity.includeAudiences);
                }
                if (entity.timestamp == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, entity.timestamp);
                }
                if (entity.expireInSeconds == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, entity.expireInSeconds);
                }
                if (entity.filteredDate == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, entity.filteredDate);
                }
                if (entity.filteredVersion == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindString(20, entity.filteredVersion);
                }
                if (entity.lastUpdate == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindString(21, entity.lastUpdate);
                }
                final int _tmp_5 = entity.read ? 1 : 0;
                statement.bindLong(22, _tmp_5);
                final int _tmp_6 = entity.isPinnedClosed ? 1 : 0;
                statement.bindLong(23, _tmp_6);
                // The uid is bound a second time, for the WHERE clause. For example, updating an
                // entity with uid 5 sets uid = 5 and targets the row where uid = 5, so the key
                // itself is never changed.
                statement.bindLong(24, entity.uid);
            }
        };
    }

    public static List<Class<?>> noAnnouncements() {
        return Collections.emptyList();
    }

    @Override
    public void insert(Announcement... announcement) {
        // Room throws here if the call is made from inside a coroutine-based (suspending)
        // transaction, where blocking access like this is not allowed.
        database.assertNotSuspendingTransaction();
        // The transaction makes a multi-entity insert atomic. If the third of five entities fails,
        // none of the five stay written.
        database.beginTransaction();
        try {
            // Executes the replace-insert once per array element, reusing the same compiled
            // statement. An empty array inserts nothing but still commits an empty transaction.
            insertionAdapter.insert(announcement);
            // Marks the transaction for commit. This is reached only if the insert threw nothing,
            // so any exception skips it and causes a rollback.
            database.setTransactionSuccessful();
        } finally {
            // Runs even on failure. It commits if the transaction was marked successful and rolls
            // back otherwise, and it must pair with the beginTransaction above.
            database.endTransaction();
        }
    }

    @Override
    public void update(Announcement announcement) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Updates a single entity. If its uid matches no row, nothing changes and no exception
            // is raised.
            updateAdapter.handle(announcement);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public List<Announcement> getExpiring() {
        // A row whose expire is NULL fails this filter, because NOT (NULL = 0) evaluates to NULL
        // rather than true. So only rows with a non-null expire that does not compare equal to 0
        // are returned.
        final String _sql = "SELECT * FROM announcement WHERE NOT expire = 0";
        // Takes a query object from Room's pool with zero bind arguments. It must be released
        // after use, which the finally block does.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        database.assertNotSuspendingTransaction();
        // Runs the SELECT synchronously. false asks Room not to copy the cursor into memory first,
        // and null means the query cannot be cancelled.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // Columns are located by name, not position, so SELECT * works regardless of the
            // table's column order. A missing column makes this throw before any row is read.
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_id");
            final int _cursorIndexOfIsPinned = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pinned");
            final int _cursorIndexOfIsImportant = CursorUtil.getColumnIndexOrThrow(_cursor, "is_important");
            final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
            final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
            final int _cursorIndexOfOpenInApp = CursorUtil.getColumnIndexOrThrow(_cursor, "open_in_app");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfHasButton = CursorUtil.getColumnIndexOrThrow(_cursor, "has_button");
            final int _cursorIndexOfButtonLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "button");
            final int _cursorIndexOfUri = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfIsThisForAllAudiences = CursorUtil.getColumnIndexOrThrow(_cursor, "for_all");
            final int _cursorIndexOfExcludeAudiences = CursorUtil.getColumnIndexOrThrow(_cursor, "exclude");
            final int _cursorIndexOfIncludeAudiences = CursorUtil.getColumnIndexOrThrow(_cursor, "include");
            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            final int _cursorIndexOfExpireInSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "expire");
            final int _cursorIndexOfFilteredDate = CursorUtil.getColumnIndexOrThrow(_cursor, "filtered_date");
            final int _cursorIndexOfFilteredVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "filtered_version");
            final int _cursorIndexOfLastUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "last_update");
            final int _cursorIndexOfRead = CursorUtil.getColumnIndexOrThrow(_cursor, "read");
            final int _cursorIndexOfIsPinnedClosed = CursorUtil.getColumnIndexOrThrow(_cursor, "pinned_closed");
            // Sizes the list to the row count up front. For zero matching rows, the method returns
            // an empty list, never null.
            final List<Announcement> _result = new ArrayList<Announcement>(_cursor.getCount());
            // Builds one new entity per row, so callers receive objects that are independent of
            // the cursor once it is closed.
            while (_cursor.moveToNext()) {
                final Announcement _item;
                _item = new Announcement();
                // Integer columns are read directly, with no null check, unlike the text columns
                // below.
                _item.uid = _cursor.getInt(_cursorIndexOfUid);
                _item.id = _cursor.getInt(_cursorIndexOfId);
                _item.appId = _cursor.getInt(_cursorIndexOfAppId);
                // Decodes the stored 1/0 flag, with any non-zero value becoming true. This is the
                // inverse of the binders' true→1 mapping.
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsPinned);
                _item.isPinned = _tmp != 0;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsImportant);
                _item.isImportant = _tmp_1 != 0;
                // Text columns are checked for NULL first, so a NULL column becomes a Java null
                // rather than going through getString.
                if (_cursor.isNull(_cursorIndexOfLevel)) {
                    _item.level = null;
                } else {
                    _item.level = _cursor.getString(_cursorIndexOfLevel);
                }
                if (_cursor.isNull(_cursorIndexOfAction)) {
                    _item.action = null;
                } else {
                    _item.action = _cursor.getString(_cursorIndexOfAction);
                }
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfOpenInApp);
                _item.openInApp = _tmp_2 != 0;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _item.title = null;
                } else {
                    _item.title = _cursor.getString(_cursorIndexOfTitle);
                }
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                    _item.description = null;
                } else {
                    _item.description = _cursor.getString(_cursorIndexOfDescription);
                }
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfHasButton);
                _item.hasButton = _tmp_3 != 0;
                if (_cursor.isNull(_cursorIndexOfButtonLabel)) {
                    _item.buttonLabel = null;
                } else {
                    _item.buttonLabel = _cursor.getString(_cursorIndexOfButtonLabel);
                }
                if (_cursor.isNull(_cursorIndexOfUri)) {
                    _item.uri = null;
                } else {
                    _item.uri = _cursor.getString(_cursorIndexOfUri);
                }
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfIsThisForAllAudiences);
                _item.isThisForAllAudiences = _tmp_4 != 0;
                if (_cursor.isNull(_cursorIndexOfExcludeAudiences)) {
                    _item.excludeAudiences = null;
                } else {
                    _item.excludeAudiences = _cursor.getString(_cursorIndexOfExcludeAudiences);
                }
                if (_cursor.isNull(_cursorIndexOfIncludeAudiences)) {
                    _item.includeAudiences = null;
                } else {
                    _item.includeAudiences = _cursor.getString(_cursorIndexOfIncludeAudiences);
                }
                if (_cursor.isNull(_cursorIndexOfTimestamp)) {
                    _item.timestamp = null;
                } else {
                    _item.timestamp = _cursor.getString(_cursorIndexOfTimestamp);
                }
                if (_cursor.isNull(_cursorIndexOfExpireInSeconds)) {
                    _item.expireInSeconds = null;
                } else {
                    // The expire column, which the query filters on, is read back as a string,
                    // matching how the binders store it.
                    _item.expireInSeconds = _cursor.getString(_cursorIndexOfExpireInSeconds);
                }
                if (_cursor.isNull(_cursorIndexOfFilteredDate)) {
                    _item.filteredDate = null;
                } else {
                    _item.filteredDate = _cursor.getString(_cursorIndexOfFilteredDate);
                }
                if (_cursor.isNull(_cursorIndexOfFilteredVersion)) {
                    _item.filteredVersion = null;
                } else {
                    _item.filteredVersion = _cursor.getString(_cursorIndexOfFilteredVersion);
                }
                if (_cursor.isNull(_cursorIndexOfLastUpdate)) {
                    _item.lastUpdate = null;
                } else {
                    _item.lastUpdate = _cursor.getString(_cursorIndexOfLastUpdate);
                }
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfRead);
                _item.read = _tmp_5 != 0;
                final int _tmp_6;
                _tmp_6 = _cursor.getInt(_cursorIndexOfIsPinnedClosed);
                _item.isPinnedClosed = _tmp_6 != 0;
                _result.add(_item);
            }
            // The return value is computed before the finally block runs, so closing the cursor
            // afterwards does not affect the returned list.
            return _result;
        } finally {
            // Closes the cursor before releasing the pooled query. This runs even when a column
            // lookup throws, so neither resource is leaked.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public Announcement getPinned() {
        // Rows whose timestamp datetime() cannot parse get NULL as their sort key, and in SQLite
        // NULLs sort last under DESC. A parseable pinned timestamp therefore wins, and among
        // parseable ones the newest wins. LIMIT 1 keeps only that row.
        final String _sql = "SELECT * FROM announcement WHERE is_pinned = 1 ORDER BY datetime(timestamp) DESC Limit 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_id");
            final int _cursorIndexOfIsPinned = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pinned");
            final int _cursorIndexOfIsImportant = CursorUtil.getColumnIndexOrThrow(_cursor, "is_important");
            final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
            final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
            final int _cursorIndexOfOpenInApp = CursorUtil.getColumnIndexOrThrow(_cursor, "open_in_app");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfHasButton = CursorUtil.getColumnIndexOrThrow(_cursor, "has_button");
            final int _cursorIndexOfButtonLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "button");
            final int _cursorIndexOfUri = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfIsThisForAllAudiences = CursorUtil.getColumnIndexOrThrow(_cursor, "for_all");
            final int _cursorIndexOfExcludeAudiences = CursorUtil.getColumnIndexOrThrow(_cursor, "exclude");
            final int _cursorIndexOfIncludeAudiences = CursorUtil.getColumnIndexOrThrow(_cursor, "include");
            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            final int _cursorIndexOfExpireInSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "expire");
            final int _cursorIndexOfFilteredDate = CursorUtil.getColumnIndexOrThrow(_cursor, "filtered_date");
            final int _cursorIndexOfFilteredVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "filtered_version");
            final int _cursorIndexOfLastUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "last_update");
            final int _cursorIndexOfRead = CursorUtil.getColumnIndexOrThrow(_cursor, "read");
            final int _cursorIndexOfIsPinnedClosed = CursorUtil.getColumnIndexOrThrow(_cursor, "pinned_closed");
            final Announcement _result;
            // At most one row can come back. If no row is pinned, the else branch leaves the
            // result null, so callers must handle a null return.
            if (_cursor.moveToFirst()) {
                _result = new Announcement();
                _result.uid = _cursor.getInt(_cursorIndexOfUid);
                _result.id = _cursor.getInt(_cursorIndexOfId);
                _result.appId = _cursor.getInt(_cursorIndexOfAppId);
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsPinned);
                _result.isPinned = _tmp != 0;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsImportant);
                _result.isImportant = _tmp_1 != 0;
                if (_cursor.isNull(_cursorIndexOfLevel)) {
                    _result.level = null;
                } else {
                    _result.level = _cursor.getString(_cursorIndexOfLevel);
                }
                if (_cursor.isNull(_cursorIndexOfAction)) {
                    _result.action = null;
                } else {
                    _result.action = _cursor.getString(_cursorIndexOfAction);
                }
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfOpenInApp);
                _result.openInApp = _tmp_2 != 0;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _result.title = null;
                } else {
                    _result.title = _cursor.getString(_cursorIndexOfTitle);
                }
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                    _result.description = null;
                } else {
                    _result.description = _cursor.getString(_cursorIndexOfDescription);
                }
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfHasButton);
                _result.hasButton = _tmp_3 != 0;
                if (_cursor.isNull(_cursorIndexOfButtonLabel)) {
                    _result.buttonLabel = null;
                } else {
                    _result.buttonLabel = _cursor.getString(_cursorIndexOfButtonLabel);
                }
                if (_cursor.isNull(_cursorIndexOfUri)) {
                    _result.uri = null;
                } else {
                    _result.uri = _cursor.getString(_cursorIndexOfUri);
                }
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfIsThisForAllAudiences);
                _result.isThisForAllAudiences = _tmp_4 != 0;
                if (_cursor.isNull(_cursorIndexOfExcludeAudiences)) {
                    _result.excludeAudiences = null;
                } else {
                    _result.excludeAudiences = _cursor.getString(_cursorIndexOfExcludeAudiences);
                }
                if (_cursor.isNull(_cursorIndexOfIncludeAudiences)) {
                    _result.includeAudiences = null;
                } else {
                    _result.includeAudiences = _cursor.getString(_cursorIndexOfIncludeAudiences);
                }
                if (_cursor.isNull(_cursorIndexOfTimestamp)) {
                    _result.timestamp = null;
                } else {
                    _result.timestamp = _cursor.getString(_cursorIndexOfTimestamp);
                }
                if (_cursor.isNull(_cursorIndexOfExpireInSeconds)) {
                    _result.expireInSeconds = null;
                } else {
                    _result.expireInSeconds = _cursor.getString(_cursorIndexOfExpireInSeconds);
                }
                if (_cursor.isNull(_cursorIndexOfFilteredDate)) {
                    _result.filteredDate = null;
                } else {
                    _result.filteredDate = _cursor.getString(_cursorIndexOfFilteredDate);
                }
                if (_cursor.isNull(_cursorIndexOfFilteredVersion)) {
                    _result.filteredVersion = null;
                } else {
                    _result.filteredVersion = _cursor.getString(_cursorIndexOfFilteredVersion);
                }
                if (_cursor.isNull(_cursorIndexOfLastUpdate)) {
                    _result.lastUpdate = null;
                } else {
                    _result.lastUpdate = _cursor.getString(_cursorIndexOfLastUpdate);
                }
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfRead);
                _result.read = _tmp_5 != 0;
                final int _tmp_6;
                _tmp_6 = _cursor.getInt(_cursorIndexOfIsPinnedClosed);
                _result.isPinnedClosed = _tmp_6 != 0;
            } else {
                // A null return here means no row has is_pinned = 1. It does not signal an error.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public int getUnreadCount() {
        // Since read is always bound as 0 or 1, this counts every row whose read flag was stored
        // as false.
        final String _sql = "SELECT COUNT(*) FROM announcement WHERE read = 0";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _result;
            // COUNT(*) always yields exactly one row, so the 0 fallback only covers a cursor that
            // unexpectedly has no rows.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void delete(Announcement... announcement) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Deletes each entity in turn with the uid-only statement, all within the single
            // transaction. If any delete throws, the earlier ones in the batch are rolled back
            // too.
            deletionAdapter.handleMultiple(announcement);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public List<Announcement> getAll() {
        // No WHERE or ORDER BY, so every row is returned in whatever order SQLite produces.
        // Callers must not depend on a particular order.
        final String _sql = "SELECT * FROM announcement";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_id");
            final int _cursorIndexOfIsPinned = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pinned");
            final int _cursorIndexOfIsImportant = CursorUtil.getColumnIndexOrThrow(_cursor, "is_important");
            final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
            final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
            final int _cursorIndexOfOpenInApp = CursorUtil.getColumnIndexOrThrow(_cursor, "open_in_app");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfHasButton = CursorUtil.getColumnIndexOrThrow(_cursor, "has_button");
            final int _cursorIndexOfButtonLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "button");
            final int _cursorIndexOfUri = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfIsThisForAllAudiences = CursorUtil.getColumnIndexOrThrow(_cursor, "for_all");
            final int _cursorIndexOfExcludeAudiences = CursorUtil.getColumnIndexOrThrow(_cursor, "exclude");
            final int _cursorIndexOfIncludeAudiences = CursorUtil.getColumnIndexOrThrow(_cursor, "include");
            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            final int _cursorIndexOfExpireInSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "expire");
            final int _cursorIndexOfFilteredDate = CursorUtil.getColumnIndexOrThrow(_cursor, "filtered_date");
            final int _cursorIndexOfFilteredVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "filtered_version");
            final int _cursorIndexOfLastUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "last_update");
            final int _cursorIndexOfRead = CursorUtil.getColumnIndexOrThrow(_cursor, "read");
            final int _cursorIndexOfIsPinnedClosed = CursorUtil.getColumnIndexOrThrow(_cursor, "pinned_closed");
            // Pre-sized from the cursor's row count. An empty table yields an empty list.
            final List<Announcement> _result = new ArrayList<Announcement>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Announcement _item;
                _item = new Announcement();
                _item.uid = _cursor.getInt(_cursorIndexOfUid);
                _item.id = _cursor.getInt(_cursorIndexOfId);
                _item.appId = _cursor.getInt(_cursorIndexOfAppId);
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsPinned);
                _item.isPinned = _tmp != 0;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsImportant);
                _item.isImportant = _tmp_1 != 0;
                if (_cursor.isNull(_cursorIndexOfLevel)) {
                    _item.level = null;
                } else {
                    _item.level = _cursor.getString(_cursorIndexOfLevel);
                }
                if (_cursor.isNull(_cursorIndexOfAction)) {
                    _item.action = null;
                } else {
                    _item.action = _cursor.getString(_cursorIndexOfAction);
                }
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfOpenInApp);
                _item.openInApp = _tmp_2 != 0;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _item.title = null;
                } else {
                    _item.title = _cursor.getString(_cursorIndexOfTitle);
                }
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                    _item.description = null;
                } else {
                    _item.description = _cursor.getString(_cursorIndexOfDescription);
                }
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfHasButton);
                _item.hasButton = _tmp_3 != 0;
                if (_cursor.isNull(_cursorIndexOfButtonLabel)) {
                    _item.buttonLabel = null;
                } else {
                    _item.buttonLabel = _cursor.getString(_cursorIndexOfButtonLabel);
                }
                if (_cursor.isNull(_cursorIndexOfUri)) {
                    _item.uri = null;
                } else {
                    _item.uri = _cursor.getString(_cursorIndexOfUri);
                }
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfIsThisForAllAudiences);
                _item.isThisForAllAudiences = _tmp_4 != 0;
                if (_cursor.isNull(_cursorIndexOfExcludeAudiences)) {
                    _item.excludeAudiences = null;
                } else {
                    _item.excludeAudiences = _cursor.getString(_cursorIndexOfExcludeAudiences);
                }
                if (_cursor.isNull(_cursorIndexOfIncludeAudiences)) {
                    _item.includeAudiences = null;
                } else {
                    _item.includeAudiences = _cursor.getString(_cursorIndexOfIncludeAudiences);
                }
                if (_cursor.isNull(_cursorIndexOfTimestamp)) {
                    _item.timestamp = null;
                } else {
                    _item.timestamp = _cursor.getString(_cursorIndexOfTimestamp);
                }
                if (_cursor.isNull(_cursorIndexOfExpireInSeconds)) {
                    _item.expireInSeconds = null;
                } else {
                    _item.expireInSeconds = _cursor.getString(_cursorIndexOfExpireInSeconds);
                }
                if (_cursor.isNull(_cursorIndexOfFilteredDate)) {
                    _item.filteredDate = null;
                } else {
                    _item.filteredDate = _cursor.getString(_cursorIndexOfFilteredDate);
                }
                if (_cursor.isNull(_cursorIndexOfFilteredVersion)) {
                    _item.filteredVersion = null;
                } else {
                    _item.filteredVersion = _cursor.getString(_cursorIndexOfFilteredVersion);
                }
                if (_cursor.isNull(_cursorIndexOfLastUpdate)) {
                    _item.lastUpdate = null;
                } else {
                    _item.lastUpdate = _cursor.getString(_cursorIndexOfLastUpdate);
                }
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfRead);
                _item.read = _tmp_5 != 0;
                final int _tmp_6;
                _tmp_6 = _cursor.getInt(_cursorIndexOfIsPinnedClosed);
                _item.isPinnedClosed = _tmp_6 != 0;
                // Each fully populated entity is appended in cursor order.
                _result.add(_item);
            }
            // Returned before the finally block closes the cursor. The entities hold copied
            // values, so they stay valid afterwards.
            return _result;
        } finally {
            // Always closes the cursor and returns the query to the pool, even if mapping a row
            // throws.
            _cursor.close();
            _statement.release();
        }
    }
}
