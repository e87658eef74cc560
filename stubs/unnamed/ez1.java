// Stands in for Guava's MapMakerInternalMap.Strength constants (ez1): WEAK.
package unnamed;

public enum ez1 implements dz1 {
    WEAK
}
