// Stands in for the Google Mobile Ads mediation adapter failure.
package unnamed;

public final class AdapterException extends Exception {
    public AdapterException(Throwable cause) {
        super(cause);
    }
}
