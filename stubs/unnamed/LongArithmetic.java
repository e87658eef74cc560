// Stands in for ExoPlayer's Util.scaleLargeValue: value * multiplier / divisor, rounded by the given mode.
package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;

public final class LongArithmetic {
    private LongArithmetic() {
    }

    public static long multiplyDivide(long value, long multiplier, long divisor, RoundingMode mode) {
        return BigDecimal.valueOf(value).multiply(BigDecimal.valueOf(multiplier))
                .divide(BigDecimal.valueOf(divisor), 0, mode).longValue();
    }
}
