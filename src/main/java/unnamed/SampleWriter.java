package unnamed;

/**
 * Holds per-track write state and, on flush, commits the bytes written since lastPosition as one
 * sample to the track output.
 */
public final class SampleWriter {
    public boolean dropped;
    public boolean paused;

    public SampleWriter(oh4 trackOutput) {
        this.output = trackOutput;
    }

    public final void flush(int flags) {
        // -9223372036854775807L marks a start time that has not been set.
        if (this.startTime != -9223372036854775807L && this.writePosition != this.lastPosition) {
            // The keyframe flag becomes sample flag 1 or 0; lastPosition is not advanced here.
            this.output.b(this.startTime, this.keyframeFlag ? 1 : 0, (int) (this.writePosition - this.lastPosition), flags, null);
        }
    }

    public final oh4 output;
    public boolean keyframeFlag;
    public boolean pending;
    public long lastPosition;
    public int sequence;
    public long startTime;
    public long writePosition;
    public boolean ready;
    public boolean discarded;
    public long timeUs;
    public boolean ended;
}
