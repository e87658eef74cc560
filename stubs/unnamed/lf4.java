// Stands in for the holder R8 left as lf4 whose static v CompatHelper reads only to load the class before loading an
// extension extractor (its value is not used here).
package unnamed;

public final class lf4 {
    public static final Object v = new Object();

    private lf4() {
    }
}
