package app.client;

// receives debug events
public interface DebugCallback {
}
