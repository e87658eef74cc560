// Stands in for rememberScrollState and Modifier.verticalScroll under the name ScrollModifiers; hands on to ProtoInternal.
package unnamed;

public final class ScrollModifiers {
    private ScrollModifiers() {
    }

    public static ProtoInternal.ScrollState rememberScroll(y71 composer) {
        return ProtoInternal.D(composer);
    }

    public static v32 verticalScroll(v32 modifier, ProtoInternal.ScrollState state) {
        return ProtoInternal.G(modifier, state);
    }
}
