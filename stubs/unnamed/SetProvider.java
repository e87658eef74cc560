// Stands in for dagger.internal.SetFactory: the providers of a multibound set's single elements and collections.
package unnamed;

import java.util.List;

public final class SetProvider {
    public final List<?> individualProviders;
    public final List<?> collectionProviders;

    public SetProvider(List<?> individualProviders, List<?> collectionProviders) {
        this.individualProviders = individualProviders;
        this.collectionProviders = collectionProviders;
    }
}
