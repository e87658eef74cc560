// Stands in for an R8-merged transform lambda (kotlin Function1); kind 7 turns a content description into its text.
package unnamed;

import kotlin.jvm.functions.Function1;

public final class LabelMapper implements Function1<Object, CharSequence> {
    private final byte kind;

    public LabelMapper(byte kind) {
        this.kind = kind;
    }

    @Override
    public CharSequence invoke(Object item) {
        if (kind != 7) {
            throw new IllegalStateException("LabelMapper kind " + kind);
        }
        return String.valueOf(item);
    }
}
