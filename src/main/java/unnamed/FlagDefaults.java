/*
 * Holds a zero default flag value as a shared constant.
 */
package unnamed;

import libcore.io.Memory;

public abstract class FlagDefaults {
	public static final int DEFAULT_FLAGS;

	static {
		DEFAULT_FLAGS = 0;
		Class<Memory> memoryClass = Memory.class;
	}
}
