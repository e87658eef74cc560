/*
 * Contract for any object that can supply its current State.
 */
package app.model2;

public interface ValueProvider {
    State getState();
}
