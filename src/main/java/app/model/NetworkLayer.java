package app.model;

// network access for the client
public interface NetworkLayer {
}
