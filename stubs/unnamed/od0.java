// Stands in for a library interface R8 left as od0: u picks one of three nodes (ph) for a position.
package unnamed;

public interface od0 {
    ph u(long position, ph first, ph second, ph third);
}
