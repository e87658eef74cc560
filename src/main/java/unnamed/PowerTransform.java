package unnamed;

/**
 * Mode 0 raises to the inverse of the exponent, any other mode to the exponent.
 * Negative input is treated as zero.
 */
public final class PowerTransform implements java.util.function.DoubleUnaryOperator {
    public final double exponent;
    public final byte inverse;
    public PowerTransform(double power, byte inverse) {
        this.inverse = inverse;
        this.exponent = power;
    }

    @Override
    public final double applyAsDouble(double number) {
        switch (inverse) {
            case 0:
                double value = number;
                if(number < 0){
                    value = 0;
                }
                return Math.pow(value, 1 / exponent);
            default:
                if(number < 0){
                    number = 0;
                }
                return Math.pow(number, exponent);
        }
    }
}
