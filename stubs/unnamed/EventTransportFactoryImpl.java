// Stands in for com.google.android.datatransport.runtime.TransportFactoryImpl: a transport by name, encoding and
// transformer.
package unnamed;

public final class EventTransportFactoryImpl implements EventTransportFactory {
    public Config getTransport(String name, EncodingName encoding, SelectorFunction transformer) {
        return new Config(name);
    }
}
