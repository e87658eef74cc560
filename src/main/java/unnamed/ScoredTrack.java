/*
 * Orders tracks for selection by the result of isFormatSupported for the renderer index, then by
 * whether bit 0 of the selection flags is set.
 */
package unnamed;

public final class ScoredTrack implements Comparable {
    public final boolean hasFlag;
    public final boolean isSelected;

    public ScoredTrack(TrackFormat format, int rendererIndex) {
        this.hasFlag = 1 == (format.selectionFlags & 1);
        this.isSelected = CapabilityChecks.isFormatSupported(rendererIndex, false);
    }

    @Override
    public final int compareTo(Object other) {
        ScoredTrack scoredTrack2 = (ScoredTrack) other;
        return ComparisonSteps.START.compare(this.isSelected, scoredTrack2.isSelected).compare(this.hasFlag, scoredTrack2.hasFlag).result();
    }
}
