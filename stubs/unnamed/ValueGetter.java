// Stands in for javax.inject.Provider as AppStateHolder uses it (get()); AppStateHolder's own name for it was ValueProvider, which is taken.
package unnamed;

public interface ValueGetter {
    Object get();
}
