/*
 * Adds one thing to ot1: a getter that returns a ConfigSnapshot.
 */
package unnamed;

public interface ConfigHolder extends ot1 {
	ConfigSnapshot getConfig();
}
