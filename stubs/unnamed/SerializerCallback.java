// Stands in for the Kotlin lambda that builds a DataStore's default value from its serializer (captures the serializer).
package unnamed;

public final class SerializerCallback {
    public final StoreSerializer serializer;

    public SerializerCallback(StoreSerializer serializer, byte kind) {
        this.serializer = serializer;
    }
}
