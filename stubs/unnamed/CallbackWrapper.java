// Stands in for androidx.datastore ReplaceFileCorruptionHandler (wraps the lambda that yields the replacement value).
package unnamed;

public final class CallbackWrapper {
    public final Object produceNewData;

    public CallbackWrapper(Object produceNewData, byte kind) {
        this.produceNewData = produceNewData;
    }
}
