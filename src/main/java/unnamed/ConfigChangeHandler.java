/*
 * Relays host configuration, low-memory, multi-window and picture-in-picture events to a
 * HostManager, with the kind byte fixed at construction choosing which event this instance
 * handles. Each event is forwarded only while the manager reports its parent as added, so events
 * arriving before attachment or after removal are dropped.
 */
package unnamed;

import android.content.res.Configuration;

public final class ConfigChangeHandler implements ResultConsumer {
	/**
	 * Chooses the branch in accept: 0 configuration, 1 low memory, 2 multi-window, and any other
	 * value picture-in-picture.
	 */
	public final byte kind;
	public final HostManager owner;

	public ConfigChangeHandler(HostManager hostManager, byte b) {
		this.kind = b;
		this.owner = hostManager;
	}

	@Override
	public final void accept(Object obj) {
		byte kind = this.kind;
		HostManager hostManager = this.owner;
		// The incoming object is cast to the type its kind expects, so passing a mismatched value
		// throws ClassCastException.
		switch (kind) {
			case 0:
				Configuration configuration = (Configuration) obj;
				if (hostManager.isParentAdded()) {
					hostManager.dispatchConfigurationChanged(false);
				}
				break;
			case 1:
				Integer num = (Integer) obj;
				// Only a trim level of exactly 80 triggers low-memory dispatch; every other level
				// is ignored.
				if (hostManager.isParentAdded() && num.intValue() == 80) {
					hostManager.dispatchLowMemory(false);
				}
				break;
			case 2:
				MultiWindowModeInfo multiWindowInfo = (MultiWindowModeInfo) obj;
				if (hostManager.isParentAdded()) {
					boolean inMultiWindow = multiWindowInfo.inMultiWindowMode;
					hostManager.dispatchMultiWindowModeChanged(false);
				}
				break;
			default:
				PictureInPictureInfo pictureInPictureInfo = (PictureInPictureInfo) obj;
				if (hostManager.isParentAdded()) {
					boolean inPictureInPicture = pictureInPictureInfo.inPictureInPictureMode;
					hostManager.dispatchPictureInPictureModeChanged(false);
				}
				break;
		}
	}
}
