// Stands in for the Google Mobile Ads adapter-unavailable failure.
package unnamed;

public final class aj6 extends Exception {
}
