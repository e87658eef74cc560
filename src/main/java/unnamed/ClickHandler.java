package unnamed;

/** The R8-merged Function0 lambda class of the location picker; kind 10 is a row's click: a haptic tick, then onClick. */
public final class ClickHandler implements ClickAction {
    private final FeedbackHandle feedback;
    private final p61 onClick;
    private final byte kind;

    public ClickHandler(FeedbackHandle feedback, p61 onClick, byte kind) {
        this.feedback = feedback;
        this.onClick = onClick;
        this.kind = kind;
    }

    @Override
    public Object a() {
        if (kind != 10) {
            throw new IllegalStateException("ClickHandler kind " + kind);
        }
        // HapticFeedbackType.TextHandleMove (9), the light tick.
        feedback.performHapticFeedback(9);
        return onClick.a();
    }
}
