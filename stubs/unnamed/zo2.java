// Stands in for Firebase Sessions' ProcessDetails (zo2): process name a, pid b, importance c, d = is the default process.
package unnamed;

public final class zo2 {
    public final String a;
    public final int b;
    public final int c;
    public final boolean d;

    public zo2(String a, int b, int c, boolean d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
