/*
 * Immutable state that wraps the latest o82 event. Equality needs the exact same class and events
 * that Objects2.u accepts, and toString always reports direction -1.
 */
package unnamed;

public final class InProgressState extends ProtoInternal {
    public final o82 latestEvent;

    public InProgressState(o82 latestEvent) {
        super();
        // getClass() throws NullPointerException for a null event, so a null is rejected before it
        // is stored.
        latestEvent.getClass();
        this.latestEvent = latestEvent;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o != null) {
                Class otherClass = o.getClass();
                if (InProgressState.class == otherClass) {
                    InProgressState other = (InProgressState) o;
                    if (Objects2.u(this.latestEvent, other.latestEvent)) {
                        return true;
                    }
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // The hash depends only on the event, which keeps it consistent with equals; the 31 is a
        // fixed offset.
        return this.latestEvent.hashCode() - 31;
    }

    @Override
    public final String toString() {
        return "InProgress(latestEvent=" + this.latestEvent + ", direction=-1)";
    }
}
