// Stands in for the Google Mobile Ads "no fill" failure.
package unnamed;

public final class na6 extends Exception {
}
