package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * This class will process flings captured by {@link GestureDetector}, sending
 * the configured fling command to the specified target.
 */
public final class FlingListener implements GestureDetector.OnGestureListener {

	public final GestureTarget target;
	public final CommandMap commands;

	/**
	 * Construct a new FlingListener, sending the fling command of
	 * <code>commands</code> to <code>target</code> on fling events.
	 * 
	 * @param target The gesture target to send events to; if it is
	 * 	<code>null</code>, fling events are ignored.
	 * @param commands The commands whose fling command is sent to <code>target</code>.
	 */
	public FlingListener(GestureTarget target, CommandMap commands) {
		this.target = target;
		this.commands = commands;
	}

	/**
	 * {@inheritDoc}
	 * 
	 * <p>The default implementation returns false.
	 * @see GestureDetector.OnGestureListener#onDown(MotionEvent)
	 */
	@Override
	public final boolean onDown(MotionEvent e) {
		return false;
	}

	/**
	 * This implementation validates the event information against
	 * <code>target</code>, then if the two are in agreement, sends the
	 * configured command to <code>target</code>.
	 * 
	 * <p>{@inheritDoc}
	 * 
	 * @see GestureDetector.OnGestureListener#onFling(MotionEvent,
	 * MotionEvent, float, float)
	 */
	@Override
	public final synchronized boolean onFling(MotionEvent e1, MotionEvent e2,
			float velocityX, float velocityY) {
		if (target != null) {
			int mysteryValue = 0;
			// Stays -1 when the dominant axis has zero velocity, so the command is then sent only
			// if getDirection returns -1.
			int mysteryState = -1;

			// Equal speeds on both axes fall through to the y branch.
			if (Math.abs(velocityX) > Math.abs(velocityY)) {
				// use the x movement
				if (velocityX > 0) {
					// The codes 1 and 2 (x) and 8 and 4 (y) must match the values returned by
					// target.state.getDirection().
					mysteryState = 1;
					// Displacement over velocity, in milliseconds. For example, 300 px at 1500
					// px/s gives 1000 * 0.2 = 200. A leftward fling (-300 / -1500) gives 200 as
					// well.
					mysteryValue = (int)(1000 * ((e2.getX() - e1.getX())
							/ velocityX));
				} else if (velocityX < 0) {
					mysteryState = 2;
					mysteryValue = (int)(1000 * ((e2.getX() - e1.getX())
							/ velocityX));
				}
			} else {
				// use the y movement
				if (velocityY > 0) {
					mysteryState = 8;
					mysteryValue = (int)(1000 * ((e2.getY() - e1.getY())
							/ velocityY));
				} else if (velocityY < 0) {
					mysteryState = 4;
					mysteryValue = (int)(1000 * ((e2.getY() - e1.getY())
							/ velocityY));
				}
			}

			int direction;
			// The direction is read while holding the target's lock, but the command itself is
			// sent after the lock is released.
			synchronized (target) {
				direction = target.state.getDirection();
			}
			if (mysteryState == direction) {
				target.sendCommand(commands.flingCommand, mysteryValue);
			}
		}

		// Returns false even after a command is sent, so the fling is reported as not consumed.
		return false;
	}

	/**
	 * {@inheritDoc}
	 * 
	 * <p>The default implementation does nothing.
	 * @see GestureDetector.OnGestureListener#onLongPress(MotionEvent)
	 */
	@Override
	public final void onLongPress(MotionEvent e) {
		
	}

	/**
	 * {@inheritDoc}
	 * 
	 * <p>The default implementation returns false.
	 * @see GestureDetector.OnGestureListener#onScroll(MotionEvent, MotionEvent,
	 * float, float)
	 */
	@Override
	public final boolean onScroll(MotionEvent e1, MotionEvent e2,
			float distanceX, float distanceY) {	
		return false;
	}

	/**
	 * {@inheritDoc}
	 * 
	 * <p>The default implementation does nothing.
	 * @see GestureDetector.OnGestureListener#onShowPress(MotionEvent)
	 */
	@Override
	public final void onShowPress(MotionEvent e) {
		
	}

	/**
	 * {@inheritDoc}
	 * 
	 * <p>The default implementation returns false.
	 * @see GestureDetector.OnGestureListener#onSingleTapUp(MotionEvent)
	 */
	@Override
	public final synchronized boolean onSingleTapUp(MotionEvent e) {
		return false;
	}
	
}
