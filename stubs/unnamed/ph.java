// Stands in for the library node type R8 left as ph, which oe0 / od0 choose between (its members are not used here).
package unnamed;

public class ph {
}
