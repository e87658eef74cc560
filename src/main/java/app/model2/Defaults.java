/*
 * Marker interface with a no-op implementation exposed as a shared singleton.
 */
package app.model2;

public interface Defaults {

    public static final class NoOp implements Defaults {
        public static final Defaults.NoOp INSTANCE = new Defaults.NoOp();

        private NoOp() {
        }
    }
}
