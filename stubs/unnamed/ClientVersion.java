// Stands in for the Google Mobile Ads client version info (its build number).
package unnamed;

public final class ClientVersion {
    public int buildNumber;
}
