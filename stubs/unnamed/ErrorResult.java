// Stands in for kotlin.Result.Failure: the failed outcome of a runCatching block (zv2 in the Kotlin files).
package unnamed;

public final class ErrorResult implements java.io.Serializable {
    public final Throwable exception;

    public ErrorResult(Throwable exception) {
        this.exception = exception;
    }
}
