// Stands in for a library interface R8 left as zh3: two offsets (t, p) and two offset mappings (b, i).
package unnamed;

public interface zh3 {
    int t();

    int b(int offset);

    int p();

    int i(int offset);
}
