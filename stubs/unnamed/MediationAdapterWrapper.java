// Stands in for Guava's MoreObjects.ToStringHelper.ValueHolder: one name=value entry of a linked list.
package unnamed;

public final class MediationAdapterWrapper {
    public Object name;
    public Object value;
    public MediationAdapterWrapper next;

    public MediationAdapterWrapper(byte kind, boolean b) {
    }
}
