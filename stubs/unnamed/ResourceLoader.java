// Stands in for Compose's FontFamilyResolverImpl: its typeface cache and resolve interceptor.
package unnamed;

public final class ResourceLoader {
    public final Cache cache;
    public final LoaderConfig config;

    public ResourceLoader(Cache cache, LoaderConfig config) {
        this.cache = cache;
        this.config = config;
    }
}
