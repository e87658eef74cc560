// Stands in for Firebase Crashlytics' StackTraceTrimmingStrategy (fx3; h = trim a stack trace).
package unnamed;

public interface fx3 {
    StackTraceElement[] h(StackTraceElement[] stackTrace);
}
