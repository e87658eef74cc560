// Stands in for the Google Mobile Ads adapter failure.
package unnamed;

public class s66 extends Exception {
    public s66(String message) {
        super(message);
    }
}
