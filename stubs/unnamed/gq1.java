// Stands in for androidx.compose.foundation.lazy.layout.LazyLayoutPinnableItem (gq1): c = index, d = pins count, e = the
// parent's pin handle, g = the parent container; a = pin, b = release, f = onDisposed.
package unnamed;

public final class gq1 {
    public final Object key;
    public final hq1 pinnedItemList;
    public int c = -1;
    public int d;
    public gq1 e;
    public final oh2 g = new oh2(null, o67.I);

    public gq1(Object key, hq1 pinnedItemList) {
        this.key = key;
        this.pinnedItemList = pinnedItemList;
    }

    public gq1 a() {
        if (d == 0) {
            pinnedItemList.items.add(this);
            gq1 parent = (gq1) g.getValue();
            e = parent != null ? parent.a() : null;
        }
        d++;
        return this;
    }

    public void b() {
        if (d <= 0) {
            throw new IllegalStateException("Release should only be called once");
        }
        d--;
        if (d == 0) {
            pinnedItemList.items.remove(this);
            if (e != null) {
                e.b();
            }
            e = null;
        }
    }

    public void f() {
        for (int i = d; i > 0; i--) {
            b();
        }
    }
}
