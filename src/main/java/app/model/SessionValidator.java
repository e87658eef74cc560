package app.model;

// checks if token is valid or not
public interface SessionValidator {
    boolean isValid();
}
