// Stands in for the Google Mobile Ads fallback step: on a load failure, load the request with the fallback loader and transform it.
package unnamed;

import java.util.concurrent.Executor;

public final class FallbackLoader implements AsyncTransform {
    private final AppStateHolder holder;
    private final AdLoader fallbackLoader;
    private final AdRequestParcel request;
    private final AsyncTransform transform;

    public FallbackLoader(AppStateHolder holder, AdLoader fallbackLoader, AdRequestParcel request, AsyncTransform transform, byte kind) {
        this.holder = holder;
        this.fallbackLoader = fallbackLoader;
        this.request = request;
        this.transform = transform;
    }

    @Override
    public ListenableResult apply(Object error) {
        return FutureUtils.transformAsync(fallbackLoader.load(request), transform, (Executor) holder.primary);
    }
}
