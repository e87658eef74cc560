// Stands in for Guava's MapMakerInternalMap.Strength (dz1), the key strength a MapMaker holds.
package unnamed;

public interface dz1 {
}
