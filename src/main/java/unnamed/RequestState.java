/*
 * Mutable holder pairing a request record with a start time and a finished flag.
 */
package unnamed;

public final class RequestState extends CommonUtils {
    public RequestRecord request;
    public long startTimeMillis;
    public boolean finished;
}
