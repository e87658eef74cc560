// Stands in for a library config's default values (used only as a type).
package unnamed;

public final class ConfigDefaults {
}
