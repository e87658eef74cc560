/*
 * Empty final subclass of c84 that adds no fields or behaviour.
 */
package unnamed;

public final class MessageLiteDefault extends c84 {
}
