// Stands in for a Google Mobile Ads mediation adapter config: adapter class name (f0), name (n) and key (x0); N = whether
// the package allowlist applies.
package unnamed;

public final class ki6 {
    public String f0;
    public String n;
    public String x0;

    public boolean N;
}
