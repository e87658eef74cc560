// Stands in for the Google Mobile Ads holder of a mediation adapter.
package unnamed;

public final class AdapterHolder {
    public Object adapter;
}
