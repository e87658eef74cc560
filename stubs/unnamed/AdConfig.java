// Stands in for the Google Mobile Ads configuration (its client version info).
package unnamed;

public final class AdConfig {
    public Object versionInfo;
}
