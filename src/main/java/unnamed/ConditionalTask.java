/*
 * Runs one of two actions on its target. Kind 0 calls a(). Any other kind calls c(), but only when
 * flag w55.o6 is on and qz1.i.u is true.
 */
package unnamed;

public final class ConditionalTask implements Runnable {
	public final jn6 target;
	public final byte kind;
	public ConditionalTask(jn6 target, byte kind) {
		this.kind = kind;
		this.target = target;
	}
	@Override
	public final void run() {
		switch (kind) {
		case 0:
			target.a();
			return;
		default:
			t55 flag = w55.o6;
			if (((Boolean) ConfigRegistry.e.c.a(flag)).booleanValue()) {
				if (qz1.i.u) {
					target.c();
					return;
				}
				return;
			}
			return;
		}
	}
}
