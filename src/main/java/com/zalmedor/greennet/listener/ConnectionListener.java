package com.zalmedor.greennet.listener;

/**
 * Connection-screen events of the older main screen (activity/MainActivity): an ad that failed to
 * load, a reset of the connection state, and a retry after a failed connect.
 */
public interface ConnectionListener {
    void onAdFailed(int error);

    void onStateReset();

    void onRetryConnect();
}
