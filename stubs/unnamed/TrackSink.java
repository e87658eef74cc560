// Stands in for ExoPlayer's TrackOutput (receives the track's format).
package unnamed;

public interface TrackSink {
    void setFormat(MediaFormat format);
}
