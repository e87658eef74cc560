/*
 * Immutable time in microseconds paired with a position, compared by both values; ZERO is a shared
 * instance for (0, 0).
 */
package unnamed;

/**
 * A time in microseconds paired with a position.
 */
public final class TimePosition {

  public static final TimePosition ZERO = new TimePosition(0, 0);

  public final long timeUs;
  public final long position;

  /** Creates a new instance with the given values. */
  public TimePosition(long timeUs, long position) {
    this.timeUs = timeUs;
    this.position = position;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || TimePosition.class != o.getClass()) {
      return false;
    }
    TimePosition timePosition = (TimePosition) o;
    return timeUs == timePosition.timeUs && position == timePosition.position;
  }

  @Override
  public int hashCode() {
    // Each long is cut to its low 32 bits, so timeUs values of 1 and 4294967297 hash alike while
    // equals still tells them apart.
    int result = (int) timeUs;
    result = 31 * result + (int) position;
    return result;
  }

  @Override
  public String toString() {
    return "[timeUs=" + timeUs + ", position=" + position + "]";
  }
}
