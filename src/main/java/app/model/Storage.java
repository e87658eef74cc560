package app.model;

// persistent storage for the client
public interface Storage {
}
