// Stands in for androidx.compose.foundation.text.selection.SelectionContainer(modifier, content) under the name
// ContentContainers.wrap: the content is composed in place; nothing is selectable here.
package unnamed;

public final class ContentContainers {
    private ContentContainers() {
    }

    public static void wrap(v32 modifier, f71 content, y71 composer, int changed) {
        composer.X(-1075498320);
        content.j(composer, (changed >> 3) & 14);
        composer.q(false);
    }
}
