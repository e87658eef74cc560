/*
 * Value object for ChaCha20-Poly1305 parameters, defined only by its variant. Equality compares
 * the variants by identity, and a() is true for every variant except b67.h.
 */
package unnamed;

import java.util.Objects;

public final class ChaCha20Poly1305Parameters extends t67 {

  public final b67 variant;

  public ChaCha20Poly1305Parameters(b67 variant) {
    this.variant = variant;
  }

  @Override
  public boolean a() {
    return this.variant != b67.h;
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof ChaCha20Poly1305Parameters)) {
      return false;
    }
    return ((ChaCha20Poly1305Parameters) o).variant == this.variant;
  }

  @Override
  public int hashCode() {
    return Objects.hash(ChaCha20Poly1305Parameters.class, variant);
  }

  @Override
  public String toString() {
    return "ChaCha20Poly1305 Parameters (variant: " + variant.b + ")";
  }
}
