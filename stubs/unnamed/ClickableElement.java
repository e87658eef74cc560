// Stands in for androidx.compose.foundation.ClickableElement: onClick with enabled, label and role.
package unnamed;

/**
 * Identity equality here; Compose's ClickableElement compares its fields.
 */
public final class ClickableElement implements v32 {
    public final boolean enabled;
    public final String label;
    public final Object role;
    public final p61 onClick;

    public ClickableElement(boolean enabled, String label, Object role, p61 onClick) {
        this.enabled = enabled;
        this.label = label;
        this.role = role;
        this.onClick = onClick;
    }

    @Override
    public String toString() {
        return enabled ? "[clickable]" : "[clickable, disabled]";
    }
}
