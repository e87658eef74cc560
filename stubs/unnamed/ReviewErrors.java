// Stands in for Play Core's review error codes (not served): the message and reference anchor of each code.
package unnamed;

import java.util.HashMap;

public final class ReviewErrors {
    public static final HashMap<Integer, String> ERROR_MESSAGES = new HashMap<>();
    public static final HashMap<Integer, String> ERROR_ANCHORS = new HashMap<>();

    static {
        ERROR_MESSAGES.put(-1, "The Play Store app is either not installed or not the official version.");
        ERROR_ANCHORS.put(-1, "PLAY_STORE_NOT_FOUND");
        ERROR_MESSAGES.put(-100, "Unknown error.");
        ERROR_ANCHORS.put(-100, "INTERNAL_ERROR");
    }
}
