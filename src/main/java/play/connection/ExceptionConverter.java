/*
 * Turns a Status into an Exception, as StatusExceptionConverter does through ApiExceptionUtil.
 */
package play.connection;

import com.google.android.gms.common.api.Status;

public interface ExceptionConverter {

    Exception getException(Status status);
}
