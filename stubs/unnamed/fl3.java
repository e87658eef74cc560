// Stands in for com.google.android.gms.tasks.TaskExecutors (fl3): b = the direct executor.
package unnamed;

public final class fl3 {
    public static final ro0 b = new ro0();
}
