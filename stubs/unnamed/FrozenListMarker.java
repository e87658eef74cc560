// Stands in for Guava's ImmutableList factory marker read before building the list.
package unnamed;

public final class FrozenListMarker {
}
