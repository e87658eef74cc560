/*
 * Message class holding three int codes and a bit field, whose shared default instance is
 * registered with oe4 when the class loads. s returns an object chosen by an operation code, and
 * both getters map raw codes to numbers that are never 0.
 */
package unnamed;

public final class SubscriptionStatus extends oe4 {
    private static final SubscriptionStatus DEFAULT_INSTANCE;
    private int periodUnit_;
    private int tierCode_;
    private int statusCode_;
    private int bitField_;

    static {
        DEFAULT_INSTANCE = new SubscriptionStatus();
        oe4.o(SubscriptionStatus.class, DEFAULT_INSTANCE);
    }

    // Dispatches the generated-message operations by their code.
    @Override
    public final Object s(int n) {
        // The switch is on n - 1. n 3 gives a pg4 over the default instance and three enum
        // verifiers, 4 a new instance, 5 a NewInstanceHelper, 6 the default instance and 7 the
        // result of oe4.m; any other n gives null.
        switch (n - 1) {
            case 2: {
                return new pg4(DEFAULT_INSTANCE, "", new Object[]{"", "", EnumVerifiers.periodVerifier, "", EnumVerifiers.tierVerifier, "", EnumVerifiers.statusVerifier});
            }
            case 3: {
                return new SubscriptionStatus();
            }
            case 4: {
                return new NewInstanceHelper(DEFAULT_INSTANCE);
            }
            case 5: {
                return SubscriptionStatus.DEFAULT_INSTANCE;
            }
            case 6: {
                return oe4.m(SubscriptionStatus.class);
            }
        }
        return null;
    }

    public final int getPeriod() {
        int n = PeriodUnits.toNumber(this.periodUnit_);
        // A 0 from PeriodUnits.toNumber becomes 1.
        if (n == 0) {
            return 1;
        }
        return n;
    }

    public final int getTier() {
        int n = this.tierCode_;
        int n2 = 0;
        // Codes 0, 1 and 2 give 1, 2 and 3; any other code, such as 7, leaves n2 at 0 and so
        // returns 1.
        if (n != 0) {
            if (n != 1) {
                if (n != 2) {
                    n2 = 0;
                } else {
                    n2 = 3;
                }
            } else {
                n2 = 2;
            }
        } else {
            n2 = 1;
        }
        if (n2 == 0) {
            return 1;
        }
        return n2;
    }

}
