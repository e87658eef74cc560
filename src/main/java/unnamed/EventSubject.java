/*
 * Turns each connection callback into a call object and passes it to the inherited dispatch, which
 * is built over the listener set given to the constructor. Most callbacks reuse shared constants
 * from three holder classes, while attempt progress builds a new object for each event.
 */
package unnamed;

import java.util.Set;

public final class EventSubject extends ListenerDispatcher implements ConnectionEventListener {

    public EventSubject(final Set all) {
        super(all);
    }

    /**
     * Connecting, connected, progress, negotiation-ready, suspended and retry are synchronized on
     * this instance. Closing, closed, idle, error and resumed are not, so those can run at the
     * same time as the others.
     */
    @Override
    public final synchronized void onConnectionConnecting() {
        dispatch(ConnectionStateCalls.ON_CONNECTING);
    }

    @Override
    public final synchronized void onConnectionConnected() {
        dispatch(ConnectionLifecycleCalls.ON_CONNECTED);
    }

    @Override
    public final synchronized void onConnectionAttemptProgress(int attempt) {
        // The attempt number travels in a fresh AttemptProgressCall, created with tag 1, for each
        // event.
        dispatch(new AttemptProgressCall(attempt, (byte) 1));
    }

    @Override
    public final synchronized void onNegotiationConnectionReady() {
        dispatch(ConnectionLifecycleCalls.ON_NEGOTIATION_READY);
    }

    @Override
    public final void onConnectionClosing() {
        dispatch(ConnectionLifecycleCalls.ON_CLOSING);
    }

    @Override
    public final void onConnectionClosed() {
        dispatch(ConnectionFailureCalls.ON_CLOSED);
    }

    @Override
    public final synchronized void onSuspended() {
        dispatch(ConnectionLifecycleCalls.ON_SUSPENDED);
    }

    @Override
    public final void onConnectionIdle() {
        dispatch(ConnectionStateCalls.ON_IDLE);
    }

    @Override
    public final void onConnectionError() {
        dispatch(ConnectionFailureCalls.ON_ERROR);
    }

    @Override
    public final synchronized void onConnectionRetry() {
        dispatch(ConnectionFailureCalls.ON_RETRY);
    }

    @Override
    public final void onConnectionResumed() {
        dispatch(ConnectionStateCalls.ON_RESUMED);
    }
}
