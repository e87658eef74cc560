/*
 * Contract for a sample source: read a sample into a buffer for a time, seek to a time, and write
 * samples.
 */
package unnamed;

import java.io.IOException;

public interface SampleSource {
    boolean readSample(SampleBuffer sampleBuffer, long timeUs) throws IOException;

    void seekTo(long timeUs);

    void writeSample(int mode, long count);
}
