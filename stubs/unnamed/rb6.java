// Stands in for Guava's MapMakerInternalMap (rb6) as MapMaker.makeMap() builds it with weak keys: a WeakHashMap.
package unnamed;

public final class rb6 extends java.util.WeakHashMap<Object, Object> {
    public rb6(vy1 builder) {
    }
}
