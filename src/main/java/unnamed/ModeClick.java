package unnamed;

/**
 * A row of the mode list (kind 11): runs the list's action (the same one as the header's back button). The chosen
 * mode and the selected one are held; nothing in the code says where a choice is stored.
 */
public final class ModeClick implements ClickAction {
    private final VpnMode mode;
    private final VpnMode selected;
    private final ClickAction action;
    private final byte kind;

    public ModeClick(VpnMode mode, VpnMode selected, ClickAction action, byte kind) {
        this.mode = mode;
        this.selected = selected;
        this.action = action;
        this.kind = kind;
    }

    @Override
    public Object a() {
        if (kind != 11) {
            throw new IllegalStateException("ModeClick kind " + kind);
        }
        return action.a();
    }
}
