// Stands in for kotlin.Triple as TouchTracker keeps a touch: (time, x, y), boxed.
package unnamed;

public final class TouchPoint {
    public final Object time;
    public final Object x;
    public final Object y;

    public TouchPoint(Object time, Object x, Object y) {
        this.time = time;
        this.x = x;
        this.y = y;
    }
}
