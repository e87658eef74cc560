// Stand-in for com.wireguard.android.util.ObservableSortedKeyedArrayList of the WireGuard Android app (not served
// as a library): the list of tunnels, by name. The stand-in is a plain list.
package com.wireguard.android.util;

import java.util.ArrayList;

public class ObservableSortedKeyedArrayList<K, E> extends ArrayList<E> {
}
