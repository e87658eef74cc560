/*
 * Keeps playback-position bookkeeping for an AudioTrack: it wraps the track in ps4, records its
 * sample rate, and sets how often, in microseconds, the position is to be polled in each state.
 */
package unnamed;

import android.media.AudioTrack;

public final class AudioTimestampTracker {
    public final di6 callback;
    public final ps4 audioTimestamp;
    public final int sampleRate;
    public byte state;
    public long lastUpdateNanos;
    public int pollIntervalUs;
    public long positionFrames;
    public long lastPosition;
    public long lastTimestamp;

    public AudioTimestampTracker(AudioTrack audioTrack, di6 callback) {
        this.audioTimestamp = new ps4(audioTrack);
        this.sampleRate = audioTrack.getSampleRate();
        this.callback = callback;
        setState(0);
    }

    /**
     * Nonzero states only change the interval: 1 gives 10 ms, 2 or 3 give 10 s, and any other
     * value 0.5 s.
     */
    public final void setState(int i) {
        this.state = (byte) i;
        if (i != 0) {
            if (i == 1) {
                this.pollIntervalUs = 10000;
                return;
            } else if (i != 2 && i != 3) {
                this.pollIntervalUs = 500000;
                return;
            } else {
                this.pollIntervalUs = 10000000;
                return;
            }
        }
        // State 0 also clears the position fields and stamps lastUpdateNanos in microseconds,
        // since nanoTime is divided by 1000.
        this.positionFrames = 0L;
        this.lastPosition = -1L;
        this.lastTimestamp = -9223372036854775807L;
        this.lastUpdateNanos = System.nanoTime() / 1000;
        this.pollIntervalUs = 10000;
    }
}
