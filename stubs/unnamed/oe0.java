// Stands in for a library interface R8 left as oe0: o picks one of three nodes (ph) for a packed position.
package unnamed;

public interface oe0 {
    ph o(long position, ph first, ph second, ph third);
}
