// Stands in for androidx.compose.runtime.ComposerImpl.CompositionContextHolder (v71): t = the context it holds.
package unnamed;

public final class v71 implements du2 {
    public final na0 t;

    public v71(na0 context) {
        this.t = context;
    }
}
