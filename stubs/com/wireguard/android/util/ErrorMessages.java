// Stand-in for com.wireguard.android.util.ErrorMessages of the WireGuard Android app (not served as a library):
// the text shown for an error of a tunnel operation.
package com.wireguard.android.util;

public final class ErrorMessages {
    private ErrorMessages() {
    }

    public static String get(Throwable throwable) {
        if (throwable == null) {
            return "Unknown error";
        }
        Throwable root = throwable;
        while (root.getCause() != null && root.getCause() != root) {
            root = root.getCause();
        }
        String message = root.getMessage();
        return message != null ? message : root.getClass().getSimpleName();
    }
}
