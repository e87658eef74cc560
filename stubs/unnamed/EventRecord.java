// Stands in for com.google.android.datatransport.Event: payload, priority and product data.
package unnamed;

public final class EventRecord {
    public final Object payload;
    public final EventPriority priority;
    public final ProductData productData;

    public EventRecord(Object payload, EventPriority priority, ProductData productData) {
        this.payload = payload;
        this.priority = priority;
        this.productData = productData;
    }
}
