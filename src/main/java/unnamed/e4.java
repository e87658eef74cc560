/*
 * Reads the overlay state held by this lambda and clears the view model's overlay state only when
 * an overlay is shown; with none shown, back changes nothing.
 */
package unnamed;

import kotlin.Unit;

/** Back handler (kind 5) of ApplicationUtils.AnnouncementOverlayHost: back closes the shown overlay. */
public final class e4 implements p61 {
    private final AnnouncementsViewModel viewModel;
    private final nf3 overlayState;
    private final byte kind;

    public e4(AnnouncementsViewModel viewModel, nf3 overlayState, byte kind) {
        this.viewModel = viewModel;
        this.overlayState = overlayState;
        this.kind = kind;
    }

    @Override
    public Object a() {
        // Any other kind is rejected, since this class serves only kind 5.
        if (kind != 5) {
            throw new IllegalStateException("e4 kind " + kind);
        }
        if (overlayState.getValue() != null) {
            viewModel.overlayState.i(null);
        }
        return Unit.INSTANCE;
    }
}
