/*
 * Single-method interface that supplies an l80 value on each call.
 */
package unnamed;

public interface ValueProvider {
    l80 provide();
}
