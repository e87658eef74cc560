/*
 * A message type holding one list of ItemEntry values, built from a shared default instance that
 * the static block creates and registers; newBuilder and j both depend on it. addAllItems appends
 * to a given instance's list, first making it writable and growing it once so the copy loop does
 * not reallocate.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

public final class ItemList extends aw6 {
    private static final ItemList DEFAULT_INSTANCE;
    private iy6 items = rh7.x;

    public static ItemListBuilder newBuilder() {
        return (ItemListBuilder) DEFAULT_INSTANCE.k();
    }

    public static void addAllItems(ItemList itemList, ArrayList arrayList) {
        iy6 protoList = itemList.items;
        if (!((af6) protoList).t) {
            // When the af6 flag t is false, the list is replaced by d with double its size as the
            // argument (3 items give 6) and stored on the message, so the adds below go to the
            // replacement.
            protoList = protoList.d(protoList.size() << 1);
            itemList.items = protoList;
        }
        int added = arrayList.size();
        if (protoList instanceof ArrayList) {
            ((ArrayList) protoList).ensureCapacity(protoList.size() + added);
        } else if (protoList instanceof rh7) {
            rh7 arrayBacked = (rh7) protoList;
            int required = arrayBacked.v + added;
            int capacity = arrayBacked.u.length;
            if (required > capacity) {
                if (capacity != 0) {
                    // Growth repeats td7.h until capacity covers required; an empty array is
                    // instead sized to the larger of required and 10.
                    for (; capacity < required; capacity = td7.h(capacity, 3, 2, 1, 10)) {}
                    arrayBacked.u = Arrays.copyOf(arrayBacked.u, capacity);
                } else {
                    arrayBacked.u = new Object[Math.max(required, 10)];
                }
            }
        }
        int originalSize = protoList.size();
        int count = arrayList.size();
        for (int index = 0; index < count; index++) {
            Object element = arrayList.get(index);
            if (element == null) {
                // The index in the message counts the elements added so far, which equals the loop
                // index.
                String message = da1.h(protoList.size() - originalSize, "Element at index ", " is null.");
                // Roll back the elements added so far
                int position = protoList.size();
                // Removing from the end down to originalSize restores the list to its state before
                // the call, after which the message goes to c.i.
                while (--position >= originalSize) {
                    protoList.remove(position);
                }
                c.i(message);
                return;
            }
            protoList.add(element);
        }
    }

    @Override
    public final Object j(int i) {
        // Selector minus one: 0 gives byte 1, 2 the info object, 3 a new instance, 4 a builder and
        // 5 the default instance; any other value, including 2, ends in throw null.
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 == 2) {
            return new oi7(DEFAULT_INSTANCE, "", new Object[]{"", ItemEntry.class});
        }
        if (i2 == 3) {
            return new ItemList();
        }
        if (i2 == 4) {
            return new ItemListBuilder(DEFAULT_INSTANCE);
        }
        if (i2 == 5) {
            return DEFAULT_INSTANCE;
        }
        throw null;
    }

    static {
        ItemList itemList = new ItemList();
        DEFAULT_INSTANCE = itemList;
        aw6.f(ItemList.class, itemList);
    }
}
