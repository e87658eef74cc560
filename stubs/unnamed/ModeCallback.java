// Stands in for an R8-merged comparator lambda; mode 2 (Announcement.DEFAULT) puts the newest announcement first
// (ISO timestamps, then the higher id).
package unnamed;

import java.util.Comparator;

public final class ModeCallback implements Comparator<Announcement> {
    private final byte mode;

    public ModeCallback(byte mode) {
        this.mode = mode;
    }

    @Override
    public int compare(Announcement first, Announcement second) {
        if (mode != 2) {
            throw new IllegalStateException("ModeCallback mode " + mode);
        }
        int byTime = String.valueOf(second.timestamp).compareTo(String.valueOf(first.timestamp));
        return byTime != 0 ? byTime : Integer.compare(second.announcementId, first.announcementId);
    }
}
