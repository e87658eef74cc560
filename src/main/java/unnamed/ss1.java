package unnamed;

import kotlin.Unit;

/** Restart block of UiUtils.showLicenseProgress: composes it again with the same progress (forced, changed | 1). */
public final class ss1 implements f71 {
    private final int changed;
    private final float progress;

    public ss1(int changed, float progress) {
        this.changed = changed;
        this.progress = progress;
    }

    @Override
    public Object j(Object composer, Object flags) {
        UiUtils.INSTANCE.showLicenseProgress(progress, (y71) composer, changed | 1);
        return Unit.INSTANCE;
    }
}
