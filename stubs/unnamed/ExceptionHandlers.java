// Stands in for kotlinx.coroutines' platform exception handlers (found by ServiceLoader; none are registered here).
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.ServiceLoader;

public final class ExceptionHandlers {
    public static final List<ExceptionHandler> handlers = new ArrayList<>();

    static {
        for (ExceptionHandler handler : ServiceLoader.load(ExceptionHandler.class)) {
            handlers.add(handler);
        }
    }

    private ExceptionHandlers() {
    }
}
