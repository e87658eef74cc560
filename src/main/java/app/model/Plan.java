/*
 * Plan types, each with a fixed numeric code that is not its ordinal: V2RAY_FREE is third but has
 * code 4.
 */
package app.model;

/**
 * available plan types
 */
public enum  Plan {
    FREE(0),
    PREMIUM(1),
    V2RAY_FREE(4),
    V2RAY_PREMIUM(5),
    V2RAY_PREMIUM_IRAN(11);

    private int code;

    Plan(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
