// Stands in for androidx.compose.runtime.SnapshotStateKt (u84): w = mutableStateOf. Merged under the same name: q = this
// process's name (Firebase Sessions' fallback: /proc/self/cmdline), null when it cannot be read.
package unnamed;

public final class u84 {
    public static j72 w(Object value) {
        return new j72(value);
    }

    public static String q() {
        try {
            byte[] bytes = java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("/proc/self/cmdline"));
            int end = 0;
            while (end < bytes.length && bytes[end] != 0) {
                end++;
            }
            return end == 0 ? null : new String(bytes, 0, end, java.nio.charset.StandardCharsets.UTF_8);
        } catch (java.io.IOException | RuntimeException e) {
            return null;
        }
    }

    /** p = the Job of a coroutine context (context[Job]). */
    public static kotlinx.coroutines.Job p(kotlin.coroutines.CoroutineContext context) {
        return context.get(kotlinx.coroutines.Job.Key);
    }
}
