// Stands in for an unidentified library settings class (n30) that ApplicationUtils only keeps in a static field.
package unnamed;

public final class n30 {
}
