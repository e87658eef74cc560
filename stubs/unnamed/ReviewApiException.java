// Stands in for Play Core's ReviewException (not served): a failed review request with its Status.
package unnamed;

import com.google.android.gms.common.api.Status;

public final class ReviewApiException extends Exception {
    public final Status status;

    public ReviewApiException(Status status) {
        super(status.getStatusMessage());
        this.status = status;
    }

    public int getErrorCode() {
        return status.getStatusCode();
    }
}
