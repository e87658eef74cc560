// Stands in for kotlin.jvm.functions.Function3 under the name ComposeLambda (a composable content lambda); see g71.
package unnamed;

public interface ComposeLambda extends g71 {
}
