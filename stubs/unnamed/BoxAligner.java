// Stands in for androidx.compose.foundation.layout.BoxScope (instance = BoxScopeInstance, j00.a) under the name
// BoxAligner: align(alignment) is kept on the chain, nothing is placed (j00 does it; no default method, so that j00's
// initialisation does not first initialise this interface, whose instance is j00.a).
package unnamed;

public interface BoxAligner {
    BoxAligner instance = j00.a;

    v32 align(v32 modifier, BoxAlign alignment);
}
