// Stands in for the value a long-press modifier keeps current for its handler (its library class is not known).
package unnamed;

public interface InteractionInput {
}
