// Stand-in for com.wireguard.android.backend.Tunnel of the WireGuard tunnel library (the app's classes use it):
// a named tunnel and its states.
package com.wireguard.android.backend;

public interface Tunnel {

    String getName();

    enum State {
        DOWN,
        TOGGLE,
        UP;

        public static State of(boolean running) {
            return running ? UP : DOWN;
        }
    }
}
