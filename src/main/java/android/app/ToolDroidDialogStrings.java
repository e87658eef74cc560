/*
 * Decrypts a fixed table of ciphertext strings and stores each result in a caller-supplied map
 * under a named key, covering dialog text, colors, text sizes, layout and behaviour settings. The
 * single entry point Strings fills the map in table order, with the decryption itself done by
 * ToolDroidDialogEncryption.decrypt. Any exception stops the filling and is handed to
 * ToolDroidDialogException for display instead of being thrown, so the map can be left partly
 * filled.
 */
package android.app;

import android.content.Context;

import java.util.HashMap;

/**
 * Static-only holder with no instance state; all work happens through the static Strings method.
 */
public class ToolDroidDialogStrings {

    /**
     * Position in this array is the only link between a ciphertext and its key, so inserting or
     * reordering entries shifts every index used in Strings; some pairs share identical
     * ciphertext, such as 10 and 11, 17 to 19, and 20 and 21.
     */
    private static String[] encryptedStrings = new String[] {
            // 0 : title
            "UdmL8ECs4l+fWHFVxJZK3MWsOJciOA9SZe6H/cBi7DmdfNOX9KXIgxTe+CRrtPCy",
            // 1 : message
            "zWNHOWIpVV3uCDiX9Xzzm0PlYWIyVbfm8+xxABaSPk9X9sJVdjC/S8ev+NP09vgiMQM3qOdHBLHceXd74/Wu+veQwgQIv01OjHamhTycKElDZwy8eNTPO6aWPTuELJi6BTUJp05BYQkVvgp7nWP4bpYG4lGUW180N4uacOGADjCM5WBIt0QIkJxnuHPdxlo4auyh19IwqZZTTJQ6HHcHUw8tENL/Umn0UIFklLsGMOTuLfWB6eJggq4BIiK0fGv+",
            // 2 : ok
            "hfWMMbDpNrA46usOOwhHllubymO9ya/byvgwxX3zrxrmreWATJ30WSv65HenITz/",
            // 3 : cancel
            "wHWGgey2k0/87XKurg2iYg==",
            // 4 : link
            "J2O/fdorvVoEky4dFdOsShphYPlOQQsPG5JetSxlUfE=",
            // 5 : titleColor
            "jd+Wze23r8gGVzi8LmrCqw==",
            // 6 : messageColor
            "MhY18j1RV2yWSv5jd7NhcA==",
            // 7 : okColor
            "3cPxCD5IBDiBCnNvjjJaPg==",
            // 8 : cancelColor
            "22AKJcxWRo/wDKuz2n2f+w==",
            // 9 : dialogBackgroundColor
            "Pmy8wFvpyDs4eFr18CcIZg==",
            // 10 : titleTextSize
            "dBBbASNT78BGNbs2ZmEWug==",
            // 11 : messageTextSize
            "dBBbASNT78BGNbs2ZmEWug==",
            // 12 : okTextSize
            "JZezLG4AuXhOPMdb5OmeBw==",
            // 13 : cancelTextSize
            "6b0EeOO0vIUhszLigmHlpQ==",
            // 14 : dialogCornerRadius
            "fKBaadSDU6YgSpL3fxuRoQ==",
            // 15 : dialogBackgroundDarkness
            "PDrGXSJPgwXDTL/roTmW9Q==",
            // 16 : dialogShowTimes
            "y7xiBOzOr5EEjJlxkx0/wg==",
            // 17 : dialogGravity
            "Mz4jRmHb5hNLPP40xHPO+A==",
            // 18 : titlePosition
            "Mz4jRmHb5hNLPP40xHPO+A==",
            // 19 : messagePosition
            "Mz4jRmHb5hNLPP40xHPO+A==",
            // 20 : disableScreenshot
            "SchBrUH4qppPI4+7epjNiA==",
            // 21 : closeDialogWhenTouchedOutside
            "SchBrUH4qppPI4+7epjNiA==",
            // 22 : animation
            "RIN9RdI2bUbKvpbj7dumjQ==",
    };

    /**
     * Mutates the given map in place; put replaces any value already stored under the same key,
     * and the context is used only for reporting a failure, so a null map ends up in showError via
     * the NullPointerException it raises.
     */
    public static final void Strings(final Context context, final HashMap<String, Object> strings) {
        try {
            // Entries are decrypted one at a time in index order, so if entry 5 fails, keys for
            // entries 0 to 4 stay in the map and the rest are never added.
            strings.put("title", ToolDroidDialogEncryption.decrypt(encryptedStrings[0]));
            strings.put("message", ToolDroidDialogEncryption.decrypt(encryptedStrings[1]));
            strings.put("ok", ToolDroidDialogEncryption.decrypt(encryptedStrings[2]));
            strings.put("cancel", ToolDroidDialogEncryption.decrypt(encryptedStrings[3]));
            strings.put("link", ToolDroidDialogEncryption.decrypt(encryptedStrings[4]));
            strings.put("titleColor", ToolDroidDialogEncryption.decrypt(encryptedStrings[5]));
            strings.put("messageColor", ToolDroidDialogEncryption.decrypt(encryptedStrings[6]));
            strings.put("okColor", ToolDroidDialogEncryption.decrypt(encryptedStrings[7]));
            strings.put("cancelColor", ToolDroidDialogEncryption.decrypt(encryptedStrings[8]));
            strings.put("dialogBackgroundColor", ToolDroidDialogEncryption.decrypt(encryptedStrings[9]));
            strings.put("titleTextSize", ToolDroidDialogEncryption.decrypt(encryptedStrings[10]));
            strings.put("messageTextSize", ToolDroidDialogEncryption.decrypt(encryptedStrings[11]));
            strings.put("okTextSize", ToolDroidDialogEncryption.decrypt(encryptedStrings[12]));
            strings.put("cancelTextSize", ToolDroidDialogEncryption.decrypt(encryptedStrings[13]));
            strings.put("dialogCornerRadius", ToolDroidDialogEncryption.decrypt(encryptedStrings[14]));
            strings.put("dialogBackgroundDarkness", ToolDroidDialogEncryption.decrypt(encryptedStrings[15]));
            strings.put("dialogShowTimes", ToolDroidDialogEncryption.decrypt(encryptedStrings[16]));
            strings.put("dialogGravity", ToolDroidDialogEncryption.decrypt(encryptedStrings[17]));
            strings.put("titlePosition", ToolDroidDialogEncryption.decrypt(encryptedStrings[18]));
            strings.put("messagePosition", ToolDroidDialogEncryption.decrypt(encryptedStrings[19]));
            strings.put("disableScreenshot", ToolDroidDialogEncryption.decrypt(encryptedStrings[20]));
            strings.put("closeDialogWhenTouchedOutside", ToolDroidDialogEncryption.decrypt(encryptedStrings[21]));
            strings.put("animation", ToolDroidDialogEncryption.decrypt(encryptedStrings[22]));
        } catch (final Exception e) {
            // The exception is not rethrown, so a caller can only detect failure by checking for
            // missing keys after the call returns.
            showError(context, e);
        }
    }

    /**
     * Builds a readable report from the caught exception and shows it through a freshly created
     * ToolDroidDialogException.
     */
    private static void showError(final Context context, final Exception e) {
        final ToolDroidDialogException toolDroidDialogException = new ToolDroidDialogException();
        // String concatenation turns a null cause or null message into the literal text null, so
        // the report is still built when the exception carries neither.
        toolDroidDialogException.show(context, "Strings: " + e.getCause() + " " + e.getMessage());
    }

}
