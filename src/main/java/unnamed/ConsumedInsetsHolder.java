/*
 * Modifier-node base that publishes consumed insets under the ConsumedInsetsProvider key while
 * attached. onAttached registers a provider callback, then recomputes pendingInsets through the
 * subclass's createInsetsProvider from the current consumedInsets. The same string serves as the
 * modifier key and the provider key.
 */
package unnamed;

public abstract class ConsumedInsetsHolder extends BaseNode implements InsetsNode {

    /**
     * Starts as StateFlowFactory.EMPTY and is set back to it by onReset.
     */
    public InsetsValue consumedInsets = StateFlowFactory.EMPTY;

    /**
     * Taken from consumedInsets at construction, so both start equal.
     */
    public InsetsValue pendingInsets = consumedInsets;

    @Override
    public void onAttached() {
        ModifierNodes.addProvider(
                this,
                "androidx.compose.foundation.layout.ConsumedInsetsProvider",
                new ProviderCallback(this, (byte) 1));
        updateConsumedInsets();
    }

    @Override
    public void onDetached() {
        pendingInsets = consumedInsets;
        ModifierNodes.removeProvider(this,
                "androidx.compose.foundation.layout.ConsumedInsetsProvider",
                new ProviderCallback(this, (byte) 0));
    }

    @Override
    public final void onReset() {
        consumedInsets = StateFlowFactory.EMPTY;
    }

    public void updateConsumedInsets() {
        // Does nothing while detached, so calls before onAttached or after onDetached leave
        // pendingInsets unchanged.
        if (isAttached) {
            pendingInsets = createInsetsProvider(consumedInsets);
            ModifierNodes.removeProvider(this,
                    "androidx.compose.foundation.layout.ConsumedInsetsProvider",
                    new ProviderCallback(this, (byte) 0));
        }
    }

    @Override
    public final Object getModifierKey() {
        return "androidx.compose.foundation.layout.ConsumedInsetsProvider";
    }

    public abstract ConsumedInsets createInsetsProvider(InsetsValue insets);
}
