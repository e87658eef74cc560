// Stands in for androidx.compose.runtime.Anchor (t71): a group's location in a slot table.
package unnamed;

public final class t71 {
    public int a;

    public t71(int location) {
        this.a = location;
    }
}
