/*
 * Forwards an ad view's open and close callbacks to the remote listener held by a
 * MediationAdapterWrapper.
 */
package unnamed;

import android.os.RemoteException;

import com.google.ads.mediation.AbstractAdViewAdapter;

public final class AdViewListener extends MediationListenerBase {
    public final MediationListener listener;

    public AdViewListener(AbstractAdViewAdapter adapter, MediationListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onAdClosed() {
        // The listener must be a MediationAdapterWrapper whose remoteListener is an
        // AdListenerRemote; either cast fails with ClassCastException otherwise. The UI-thread
        // check runs before any logging or forwarding.
        MediationAdapterWrapper mediationAdapterWrapper = (MediationAdapterWrapper) this.listener;
        mediationAdapterWrapper.getClass();
        ThreadChecks.checkUiThread("#008 Must be called on the main UI thread.");
        AdLog.debug("Adapter called onAdClosed.");
        try {
            ((AdListenerRemote) mediationAdapterWrapper.remoteListener).notifyAdClosed();
        } catch (RemoteException e) {
            // A RemoteException from the remote side is only logged, so the failure does not
            // propagate out of onAdClosed.
            AdLog.error("#007 Could not call remote method.", e);
        }
    }

    @Override
    public final void onAdOpened() {
        MediationAdapterWrapper mediationAdapterWrapper = (MediationAdapterWrapper) this.listener;
        mediationAdapterWrapper.getClass();
        ThreadChecks.checkUiThread("#008 Must be called on the main UI thread.");
        AdLog.debug("Adapter called onAdOpened.");
        try {
            ((AdListenerRemote) mediationAdapterWrapper.remoteListener).notifyAdOpened();
        } catch (RemoteException e) {
            // As in onAdClosed, the failure is logged and onAdOpened returns normally.
            AdLog.error("#007 Could not call remote method.", e);
        }
    }
}
