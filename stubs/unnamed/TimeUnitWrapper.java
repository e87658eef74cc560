// Stands in for kotlin.time.DurationUnit with its java.util.concurrent.TimeUnit as a field (timeUnit), in the same
// order (finest first).
package unnamed;

import java.util.concurrent.TimeUnit;

public enum TimeUnitWrapper {
    NANOSECONDS(TimeUnit.NANOSECONDS),
    MICROSECONDS(TimeUnit.MICROSECONDS),
    MILLISECONDS(TimeUnit.MILLISECONDS),
    SECONDS(TimeUnit.SECONDS),
    MINUTES(TimeUnit.MINUTES),
    HOURS(TimeUnit.HOURS),
    DAYS(TimeUnit.DAYS);

    public final TimeUnit timeUnit;

    TimeUnitWrapper(TimeUnit timeUnit) {
        this.timeUnit = timeUnit;
    }
}
