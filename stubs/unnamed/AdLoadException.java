// Stands in for the Google Mobile Ads load failure with an error code.
package unnamed;

public final class AdLoadException extends Exception {
    public final int errorCode;

    public AdLoadException(int errorCode) {
        super("Ad load failed with error code " + errorCode);
        this.errorCode = errorCode;
    }
}
