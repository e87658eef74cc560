// Stands in for ExoPlayer's ExtractorOutput (hands out a TrackOutput per track id and type).
package unnamed;

public interface TrackOutputFactory {
    TrackSink track(int id, int type);
}
