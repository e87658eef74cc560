/*
 * Walks an array of alternating keys and values, yielding entries, keys or values depending on
 * mode.
 */
package unnamed;

public final class MapEntryIterator extends ArrayIteratorBase {
    public final byte mode;

    public MapEntryIterator(byte b) {
        this.mode = b;
    }

    @Override // java.util.Iterator
    public final Object next() {
        // The array holds key/value pairs side by side.
        switch (this.mode) {
            // Each call moves index forward by two. From index 4, mode 0 returns a MapEntry of
            // items[4] and items[5], mode 1 returns items[4], and any other mode returns items[5];
            // index then becomes 6.
            case 0:
                int i = this.index;
                this.index = i + 2;
                Object[] objArr = this.items;
                return new MapEntry(objArr[i], objArr[i + 1], (byte) 0);
            case 1:
                int i2 = this.index;
                this.index = i2 + 2;
                return this.items[i2];
            default:
                int i3 = this.index;
                this.index = i3 + 2;
                return this.items[i3 + 1];
        }
    }
}
