// Stands in for kotlinx.coroutines.internal.DiagnosticCoroutineContextException: names the context of a failed
// coroutine, attached as suppressed.
package unnamed;

public final class DiagnosticException extends RuntimeException {
    public final transient CoroutineContextRef context;

    public DiagnosticException(CoroutineContextRef context) {
        super(String.valueOf(context));
        this.context = context;
    }

    @Override
    public synchronized Throwable fillInStackTrace() {
        setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
