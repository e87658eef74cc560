// Stands in for the slot writer's per-group slot-gap record (v62): b = the offset of its slots.
package unnamed;

public final class v62 {
    public int b;
}
