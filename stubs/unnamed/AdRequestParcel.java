// Stands in for the Google Mobile Ads request parcel (its request id).
package unnamed;

public final class AdRequestParcel {
    public String requestId;
}
