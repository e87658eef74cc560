package app.model;

// settings of the connection protocol
public interface ProtocolSettings {
}
