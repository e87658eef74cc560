/*
 * An ExceptionConverter that delegates to ApiExceptionUtil.fromStatus to turn a Status into an
 * exception.
 */
package play.connection;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.ApiExceptionUtil;

public class StatusExceptionConverter implements ExceptionConverter {
    @Override
    public final Exception getException(Status status) {
        return ApiExceptionUtil.fromStatus(status);
    }
}
