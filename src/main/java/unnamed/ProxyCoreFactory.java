/*
 * Concrete cm7 subclass that only passes its gm7 config upward.
 */
package unnamed;

public final class ProxyCoreFactory extends cm7 {
    public ProxyCoreFactory(gm7 config) {
        super(config);
    }
}
