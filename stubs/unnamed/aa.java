// Stands in for an unidentified library class (aa) that ApplicationUtils only keeps in a static field.
package unnamed;

public final class aa {
}
