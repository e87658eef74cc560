/*
 * Declares the storage operations for announcement records: inserting, updating and deleting them,
 * plus queries for expiring, pinned, unread and all records.
 */
package app.announcements;

import com.zalmedor.greennet.announcements.Announcement;

import java.util.List;

public interface AnnouncementDao {
    void insert(Announcement... announcement);

    void update(Announcement announcement);

    List<Announcement> getExpiring();

    Announcement getPinned();

    int getUnreadCount();

    void delete(Announcement... announcement);

    List<Announcement> getAll();
}
