// Stands in for androidx.compose.animation.AnimatedContentScope (qg), the receiver of AnimatedContent's content.
package unnamed;

public final class qg {
}
