// Stands in for the object CompatHelper.d() makes (R8 left its class as bb4; its members are not used here).
package unnamed;

public final class bb4 {
}
