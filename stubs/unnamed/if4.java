// Stands in for a marker interface R8 left as if4 (no members are called).
package unnamed;

public interface if4 {
}
