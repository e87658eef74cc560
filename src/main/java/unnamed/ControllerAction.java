package unnamed;

/**
 * The actions on the announcements overlay. Kind 0 closes the notification list and kind 1 a banner (both clear the
 * view model's overlay, so nothing covers the app any more); kind 2, the bell, opens the notification list.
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
        controller.overlayState.i(kind == 2 ? NotificationListContent.INSTANCE : null);
        return UnitValue.INSTANCE;
    }
}
