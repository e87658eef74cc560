/*
 * Holds seven packed colour values with value equality: two instances are equal when every pair of
 * colours matches through PackedValues.areEqual, and the hash mixes the same seven fields.
 */
package unnamed;

public final class ThemeColors {
    public final long primary;
    public final long onPrimary;
    public final long secondary;
    public final long onSecondary;
    public final long tertiary;
    public final long error;
    public final long surface;

    public ThemeColors(long primary, long onPrimary, long secondary, long onSecondary, long tertiary, long error, long surface) {
        this.primary = primary;
        this.onPrimary = onPrimary;
        this.secondary = secondary;
        this.onSecondary = onSecondary;
        this.tertiary = tertiary;
        this.error = error;
        this.surface = surface;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || !(other instanceof ThemeColors)) {
            return false;
        }
        ThemeColors otherColors = (ThemeColors) other;
        return PackedValues.areEqual(this.primary, otherColors.primary) && PackedValues.areEqual(this.onSecondary, otherColors.onSecondary) && PackedValues.areEqual(this.onPrimary, otherColors.onPrimary) && PackedValues.areEqual(this.tertiary, otherColors.tertiary) && PackedValues.areEqual(this.secondary, otherColors.secondary) && PackedValues.areEqual(this.error, otherColors.error) && PackedValues.areEqual(this.surface, otherColors.surface);
    }

    @Override
    public final int hashCode() {
        // Folds six colours with multiplier 31 in the order primary, onSecondary, onPrimary,
        // tertiary, secondary, error, then adds the hash of surface. A field added to equals must
        // also be added here, so equal objects keep equal hashes.
        int combined = HashUtils.mix(HashUtils.mix(HashUtils.mix(HashUtils.mix(HashUtils.mix(Long.hashCode(this.primary) * 31, 31, this.onSecondary), 31, this.onPrimary), 31, this.tertiary), 31, this.secondary), 31, this.error);
        return Long.hashCode(this.surface) + combined;
    }
}
