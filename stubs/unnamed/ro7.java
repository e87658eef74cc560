// Stands in for the type of androidx.compose.runtime.Composer.Empty (ro7): the marker of a slot never written; R8
// merged other singletons into the class under a kind byte (CommonUtils keeps kind 29).
package unnamed;

public final class ro7 implements EmptyMarker {
    public final byte kind;

    public ro7() {
        this.kind = 0;
    }

    public ro7(byte kind) {
        this.kind = kind;
    }

    @Override
    public String toString() {
        return "Empty";
    }
}
