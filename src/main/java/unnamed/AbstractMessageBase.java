/*
 * Abstract type joining superclass t47 and interface v37, adding no members.
 */
package unnamed;

public abstract class AbstractMessageBase extends t47 implements v37 {
}
