// Stands in for kotlin.jvm.functions.Function2 under its obfuscated member name (j = invoke); see TwoArgFunction.
package unnamed;

public interface f71 extends TwoArgFunction {
    Object j(Object first, Object second);

    @Override
    default Object invoke(Object first, Object second) {
        return j(first, second);
    }
}
