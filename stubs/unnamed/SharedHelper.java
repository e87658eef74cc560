// Stands in for the R8-merged library object UiUtils keeps as sharedHelper (its class is not known; nothing reads it).
package unnamed;

public final class SharedHelper {
}
