package unnamed;

import kotlin.Unit;

/** Restart block of UiUtils.showLicenseSection: composes it again with the same arguments (forced, changed | 1). */
public final class jc1 implements f71 {
    private final String title;
    private final p61 onSubmit;
    private final int changed;

    public jc1(String title, p61 onSubmit, int changed) {
        this.title = title;
        this.onSubmit = onSubmit;
        this.changed = changed;
    }

    @Override
    public Object j(Object composer, Object flags) {
        UiUtils.INSTANCE.showLicenseSection(title, onSubmit, (y71) composer, changed | 1);
        return Unit.INSTANCE;
    }
}
