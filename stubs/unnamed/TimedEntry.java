// Stands in for a cloneable named, timed entry of an R8-merged library class (name, time, value).
package unnamed;

public final class TimedEntry implements Cloneable {
    public String name;
    public long time;
    public Object value;

    public TimedEntry(String name, long time, Object value) {
        this.name = name;
        this.time = time;
        this.value = value;
    }

    @Override
    public TimedEntry clone() {
        try {
            return (TimedEntry) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
