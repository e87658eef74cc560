package unnamed;

import kotlin.Unit;

/**
 * The home speed test's clicks: kind 25 (the run row) starts a run; kind 26 (the result card) closes a finished or
 * failed test: the test goes back to idle and the card stays closed (the stored dismissed flag). A running test
 * ignores the card's click.
 */
public final class l5 implements p61 {
    private final byte kind;

    public l5(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object a() {
        SpeedTester tester = AppServices.INSTANCE.getSpeedTester();
        switch (kind) {
            case 25:
                tester.run();
                break;
            case 26:
                SpeedTestPhase phase = tester.getStateFlow().getValue().phase;
                if (phase == SpeedTestPhase.DONE || phase == SpeedTestPhase.FAILED) {
                    AppServices.settings().setSpeedTestDismissed(true);
                    tester.getStateFlow().setValue(new SpeedTestState());
                }
                break;
            default:
                throw new IllegalStateException("l5 kind " + kind);
        }
        return Unit.INSTANCE;
    }
}
