/*
 * Pairs a timestamp with a payload, both fixed at construction, and returns them through the
 * SnapshotBase getters.
 */
package unnamed;

/**
 * A payload together with its timestamp.
 */
public final class Snapshot extends SnapshotBase {

  public final long timestamp;
  public final PayloadData payload;

  public Snapshot(long timestamp, PayloadData payload) {
    this.timestamp = timestamp;
    this.payload = payload;
  }

  @Override
  public final long getTimestamp() {
    return timestamp;
  }

  @Override
  public final Payload getPayload() {
    return payload;
  }
}
