// Stands in for androidx.compose.foundation.layout.BoxScope (instance = BoxScopeInstance, j00.a) under the name
// BoxAligner: align(alignment) is kept on the chain, nothing is placed.
package unnamed;

public interface BoxAligner {
    BoxAligner instance = j00.a;

    default v32 align(v32 modifier, BoxAlign alignment) {
        return modifier.d(new ModifierElement("align", alignment));
    }
}
