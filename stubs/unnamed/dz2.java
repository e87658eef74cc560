// Stands in for the holder R8 left as dz2 whose static h CompatHelper reads only to load the class (its value is not
// used here).
package unnamed;

public final class dz2 {
    public static final Object h = new Object();

    private dz2() {
    }
}
