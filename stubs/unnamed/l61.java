// Stands in for an unidentified library value (l61) that ApplicationUtils.shouldIntercept takes and ignores.
package unnamed;

public final class l61 {
}
