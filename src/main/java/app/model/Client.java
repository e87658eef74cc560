package app.model;

// the configured client
public interface Client {
}
