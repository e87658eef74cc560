// Stands in for com.google.android.datatransport.TransportFactory.
package unnamed;

public interface EventTransportFactory {
}
