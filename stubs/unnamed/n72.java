// Stands in for androidx.compose.foundation.MutatePriority (n72).
package unnamed;

public enum n72 {
    Default,
    UserInput,
    PreventUserInput
}
