package unnamed;

/**
 * The close action of an announcement overlay. Kind 0 closes the notification list and kind 1 a
 * banner; both clear the view model's overlay, so nothing covers the app any more.
 */
public final class ControllerAction implements p61 {
    public final AnnouncementsViewModel controller;
    public final byte kind;

    public ControllerAction(AnnouncementsViewModel controller, byte kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public Object a() {
        controller.overlayState.i(null);
        return UnitValue.INSTANCE;
    }
}
