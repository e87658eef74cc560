/*
 * Immutable value record of a thread's name, importance and frame list, with equality, hashing and
 * text form all built from those three fields.
 */
package unnamed;

import java.util.List;

public final class ThreadSnapshot extends ThreadRecord
{
    public final String name;
    public final int importance;
    public final List frames;
    
    public ThreadSnapshot(final String name, final int importance, final List frames) {
        this.name = name;
        this.importance = importance;
        this.frames = frames;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ThreadRecord) {
            final ThreadSnapshot other = (ThreadSnapshot) (ThreadRecord) o;
            if (this.name.equals(other.name) && this.importance == other.importance && this.frames.equals(other.frames)) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public final int hashCode() {
        // Each field is folded in turn by XOR and then multiplied by 1000003, wrapping on int
        // overflow; snapshots that are equal share all three inputs, so they hash alike.
        return ((this.name.hashCode() ^ 0xF4243) * 1000003 ^ this.importance) * 1000003 ^ this.frames.hashCode();
    }
    
    @Override
    public final String toString() {
        return "Thread{name=" + this.name + ", importance=" + this.importance + ", frames=" + this.frames + "}";
    }
}
