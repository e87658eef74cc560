// Stands in for androidx.datastore.core.Serializer (used only as a type).
package unnamed;

public interface StoreSerializer {
}
