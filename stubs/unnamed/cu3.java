// Stands in for com.google.android.gms.tasks.Tasks.forResult under its obfuscated name (cu3.y): a completed task.
package unnamed;

public final class cu3 {
    private cu3() {
    }

    public static TaskHandle y(Object result) {
        return TaskUtils.completedTask(result);
    }
}
