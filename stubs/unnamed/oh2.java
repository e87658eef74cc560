// Stands in for androidx.compose.runtime.ParcelableSnapshotMutableState (oh2): a mutable state with its mutation
// policy (the stand-in's states compare structurally, which is o67.I).
package unnamed;

public final class oh2 extends j72 {
    public final o67 policy;

    public oh2(Object value, o67 policy) {
        super(value);
        this.policy = policy;
    }
}
