// The licence code check's status (zw2; ConnectingAnimationRunner calls it ValidationStatus): the code
// boxes' colour state while a code is checked.
package unnamed;

public enum ValidationStatus {
    NEUTRAL,
    SUCCESS,
    FAILURE
}
