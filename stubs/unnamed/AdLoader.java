// Stands in for a Google Mobile Ads internal loader (not com.google.android.gms.ads.AdLoader): loads a request into a future.
package unnamed;

public interface AdLoader {
    ListenableResult load(AdRequestParcel request);
}
