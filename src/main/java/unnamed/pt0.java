/*
 * Re-enters UiUtils.showAuroraBackground with the captured status, stopped flag and content; it
 * has no kind and never reads j's flags argument.
 */
package unnamed;

import kotlin.Unit;

/** Restart block of UiUtils.showAuroraBackground: composes it again with the same arguments (forced, changed | 1). */
public final class pt0 implements f71 {
    private final ProtectionStatus status;
    private final boolean stopped;
    private final g71 content;
    private final int changed;
    private final int defaults;

    public pt0(ProtectionStatus status, boolean stopped, g71 content, int changed, int defaults) {
        this.status = status;
        this.stopped = stopped;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object j(Object composer, Object flags) {
        // Only changed gains bit 0 while defaults is passed as captured, e.g. changed 0 and
        // defaults 2 are passed as 1 and 2.
        UiUtils.INSTANCE.showAuroraBackground(status, stopped, content, (y71) composer, changed | 1, defaults);
        return Unit.INSTANCE;
    }
}
