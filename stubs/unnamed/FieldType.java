// Stands in for kotlin's error(message) helper as the decompiled files call it (newError).
package unnamed;

public final class FieldType {
    private FieldType() {
    }

    public static IllegalStateException newError(String message) {
        return new IllegalStateException(message);
    }
}
