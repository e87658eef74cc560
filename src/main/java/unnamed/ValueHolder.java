/*
 * Holds one mutable Config reference in a public field.
 */
package unnamed;

public final class ValueHolder {
    public Config value;
}
