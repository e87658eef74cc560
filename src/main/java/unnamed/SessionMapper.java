/*
 * Function that builds a new session page from the fixed config and options on each call. It sets
 * the shared one-element flag array, so the caller can see afterwards that apply ran.
 */
package unnamed;

import java.util.function.Function;

public final class SessionMapper implements Function {
    public final PageSource config;
    public final PageFactory options;
    public final boolean[] initialized;

    public SessionMapper(
            PageSource config,
            PageFactory options,
            boolean[] initialized
    ) {
        this.config = config;
        this.options = options;
        this.initialized = initialized;
    }

    @Override
    public final Object apply(Object object) {
        String key = (String) object;
        DefaultPage page = new DefaultPage(
                this.config,
                this.options
        );
        SessionPage sessionPage = new SessionPage(
                page
        );
        this.initialized[0] = true;
        return sessionPage;
    }
}
