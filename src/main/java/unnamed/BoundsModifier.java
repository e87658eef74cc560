/*
 * Exposes a named, changeable IntBounds as insets. The constructor wraps the initial bounds in an
 * observable state, each inset getter reads one side of the current bounds, and setBounds replaces
 * the value. The getters accept density and layout direction but do not use them, so results
 * depend only on the stored bounds.
 */
package unnamed;

/**
 * Named insets backed by an observable bounds value.
 */
public final class BoundsModifier implements InsetsProvider {
    public final String name;
    public final MutableValue boundsState;

    public BoundsModifier(IntBounds initialBounds, String name) {
        this.name = name;
        // All reads and writes go through this state object, so the inset getters return whatever
        // setBounds stored last.
        this.boundsState = ObservableStates.create(initialBounds);
    }

    public final IntBounds getBounds() {
        return (IntBounds) this.boundsState.getValue();
    }

    @Override
    public final int getLeft(DensityContext density, LayoutDirectionValue direction) {
        return getBounds().left;
    }

    @Override
    public final int getTop(DensityContext density) {
        return getBounds().top;
    }

    @Override
    public final int getRight(DensityContext density, LayoutDirectionValue direction) {
        return getBounds().right;
    }

    @Override
    public final int getBottom(DensityContext density) {
        return getBounds().bottom;
    }

    public final void setBounds(IntBounds newBounds) {
        this.boundsState.setValue(newBounds);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder(this.name);
        // Passing null works here because the getters ignore both density and direction.
        builder.append("(left=").append(getLeft((DensityContext) null, (LayoutDirectionValue) null)).append(", top=").append(getTop((DensityContext) null));
        builder.append(", right=").append(getRight((DensityContext) null, (LayoutDirectionValue) null)).append(", bottom=").append(getBottom((DensityContext) null)).append(")");
        return builder.toString();
    }

    @Override
    public final int hashCode() {
        return this.name.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof BoundsModifier)) {
            return false;
        }
        // Two modifiers are equal when their current bounds are equal, regardless of name, so the
        // result can change after either one calls setBounds.
        return EqualityUtils.areEqual(getBounds(), ((BoundsModifier) other).getBounds());
    }
}
