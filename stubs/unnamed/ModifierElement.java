// Stands in for the modifier elements the stand-in keeps but does not act on (padding, size, background ...): a
// name and the arguments it was made with.
package unnamed;

import java.util.Arrays;

public final class ModifierElement implements v32 {
    public final String name;
    public final Object[] args;

    public ModifierElement(String name, Object... args) {
        this.name = name;
        this.args = args;
    }

    @Override
    public String toString() {
        return name + Arrays.toString(args);
    }
}
