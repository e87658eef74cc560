// Stands in for two R8-merged shapes the callers name Config: a read-only wrapper of a bundle's map, and a Firebase
// datatransport Transport (send goes nowhere: there is no transport backend here).
package unnamed;

public final class Config {
    public final Object value;

    public Config(Object value) {
        this.value = value;
    }

    public void send(Object event, Object callback) {
    }
}
