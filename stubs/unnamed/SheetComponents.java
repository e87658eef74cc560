// Stands in for androidx.compose.material3.ModalBottomSheet (bottomSheet) and rememberComposableLambda
// (composableLambda = xz1.D) under the decompiled name: the sheet is a node with onDismissRequest on its modifier;
// its content is composed while the sheet state is not Hidden. Nothing slides or dims.
package unnamed;

public final class SheetComponents {
    private SheetComponents() {
    }

    public static void bottomSheet(p61 onDismissRequest, v32 modifier, UiState sheetState, float sheetMaxWidth,
            boolean sheetGesturesEnabled, wc1 shape, long containerColor, long contentColor, long scrimColor,
            Object dragHandle, Object contentWindowInsets, Object properties, g90 content, y71 composer, int changed) {
        composer.X(-1264013954);
        UiNode node = composer.openNode("ModalBottomSheet", (modifier != null ? modifier : s32.a).d(new ModifierElement("background",
                Long.toHexString(containerColor), shape)).d(new ModifierElement("onDismissRequest", onDismissRequest)));
        node.locals = composer.m();
        composer.X(-1264013955);
        if (sheetState.isVisible()) {
            content.invoke(null, composer, 0);
        }
        composer.q(false);
        composer.q(true);
        composer.q(false);
    }

    public static g90 composableLambda(int key, Object block, y71 composer) {
        return xz1.D(key, block, composer);
    }
}
