// Stands in for com.google.android.gms.dynamic.ObjectWrapper: an object passed across the mediation boundary.
package unnamed;

public final class WrappedObject {
    public final Object value;

    public WrappedObject(Object value) {
        this.value = value;
    }
}
