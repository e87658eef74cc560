/*
 * Captures every argument of one drawCard call so that, when the composer restarts that scope, the
 * same card is composed again; j casts the composer it gets to y71 and ignores its flags argument.
 */
package unnamed;

import kotlin.Unit;

/** Restart block of ComponentsUi.drawCard: composes it again with the same arguments (forced, changed | 1). */
public final class CardDraw implements f71 {
    private final String label;
    private final p61 onClick;
    private final v32 modifier;
    private final boolean accent;
    private final boolean interactive;
    private final boolean shine;
    private final int changed;
    private final int defaults;

    public CardDraw(String label, p61 onClick, v32 modifier, boolean accent, boolean interactive, boolean shine,
            int changed, int defaults) {
        this.label = label;
        this.onClick = onClick;
        this.modifier = modifier;
        this.accent = accent;
        this.interactive = interactive;
        this.shine = shine;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object j(Object composer, Object flags) {
        // Example: a stored changed of 6 is passed as 7; defaults is passed on unchanged.
        ComponentsUi.drawCard(label, onClick, modifier, accent, interactive, shine, (y71) composer, changed | 1, defaults);
        return Unit.INSTANCE;
    }
}
