// Stands in for okio's checkOffsetAndCount (z44.a): the byte range must lie inside the array.
package unnamed;

public final class z44 {
    public static void a(long size, long offset, long count) {
        if ((offset | count) < 0 || offset > size || size - offset < count) {
            throw new ArrayIndexOutOfBoundsException("size=" + size + " offset=" + offset + " byteCount=" + count);
        }
    }
}
