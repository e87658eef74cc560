// Stands in for a factory interface R8 left as ks3 (d = create an instance).
package unnamed;

public interface ks3 {
    Object d();
}
