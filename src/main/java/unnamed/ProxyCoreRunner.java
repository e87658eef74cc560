/*
 * Concrete cm7 subclass whose constructor just forwards the gm7 config.
 */
package unnamed;

public final class ProxyCoreRunner extends cm7 {
    public ProxyCoreRunner(gm7 config) {
        super(config);
    }
}
