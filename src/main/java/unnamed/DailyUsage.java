/*
 * Immutable value of three longs (day, download and upload) that is compared and hashed on all
 * three and printed with labels.
 */
package unnamed;

public final class DailyUsage {
    public final long day;
    public final long download;
    public final long upload;

    public DailyUsage(long day, long download, long upload) {
        this.day = day;
        this.download = download;
        this.upload = upload;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        // instanceof also rejects null, so equals(null) returns false.
        if (!(o instanceof DailyUsage)) return false;
        final DailyUsage dailyUsage = (DailyUsage) o;

        if (this.day != dailyUsage.day) return false;
        if (this.download != dailyUsage.download) return false;
        if (this.upload != dailyUsage.upload) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        // The hash uses only the three fields that equals compares, so equal instances always hash
        // the same.
        return Long.hashCode(this.upload) + HashUtils.mix(Long.hashCode(this.day) * 31, 31, this.download);
    }

    @Override
    public final String toString() {
        // Example: day 3, download 100 and upload 20 print as DailyUsage(day=3, download=100,
        // upload=20).
        StringBuilder sb = new StringBuilder("DailyUsage(day=");
        sb.append(this.day);
        sb.append(", download=");
        sb.append(this.download);
        sb.append(", upload=");
        sb.append(this.upload);
        sb.append(")");
        return sb.toString();
    }
}
