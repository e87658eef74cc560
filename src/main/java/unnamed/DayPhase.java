package unnamed;

/** The connect button's phase: OFF (idle), WORKING (connecting or disconnecting), ON (connected). */
public enum DayPhase {
    OFF,
    WORKING,
    ON
}
