// Stands in for the Play services AppSet ID failure (an unchecked exception with a message).
package unnamed;

public final class AppSetIdException extends RuntimeException {
    public AppSetIdException(String message) {
        super(message);
    }
}
