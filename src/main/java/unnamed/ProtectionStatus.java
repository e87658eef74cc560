package unnamed;

/**
 * The protection shown by the aurora background (UiUtils.showAuroraBackground), one palette each: IDLE (muted), WORKING
 * (yellow-green), PROTECTED (green) and WARNING (amber).
 */
public enum ProtectionStatus {
    IDLE,
    WORKING,
    PROTECTED,
    WARNING
}
