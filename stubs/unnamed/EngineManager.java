// Stands in for the Google Mobile Ads JavaScript engine manager: lock, pending load count, current engine, listener.
package unnamed;

public final class EngineManager {
    public final Object lock = new Object();
    public int pendingCount;
    public JsEngine currentEngine;
    public EngineListener listener;
}
