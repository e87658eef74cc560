/*
 * Two flag definitions: an enabled switch built with true, and a timeout built with 2000, which
 * its key marks as milliseconds.
 */
package unnamed;

/**
 * Flags for the trustless token.
 */
public abstract class TrustlessTokenFlags {
    public static final s65 trustlessTokenEnabled = s65.a("gads:trustless_token_for_decagon:enabled", true);
    public static final s65 trustlessTokenTimeout = s65.b(2000L, "gads:timeout_for_trustless_token:millis");
}
