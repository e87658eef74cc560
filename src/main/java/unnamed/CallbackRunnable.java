/*
 * A Runnable that calls execute on its target. Both kind branches do the same thing, so kind never
 * changes the behaviour.
 */
package unnamed;

public final class CallbackRunnable implements Runnable{
	public final byte kind;
	public final le5 target;
	
	public CallbackRunnable(le5 target, byte kind) {
		this.kind = kind;
		this.target = target;
	}
	
	@Override
	public final void run() {
		switch (kind) {
			case 0:
				this.target.execute();
				break;
			default:
				this.target.execute();
		}
	}
}
