// Stands in for the Google Mobile Ads "cannot show" failure.
package unnamed;

public final class ShowException extends Exception {
    public ShowException(Throwable cause) {
        super(cause);
    }
}
