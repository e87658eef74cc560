/*
 * Three ad lifecycle states: requested, loaded, and failed to load.
 */
package unnamed;

public enum AdEvent {
    AD_REQUESTED,
    AD_LOADED,
    AD_LOAD_FAILED;

    AdEvent() {
    }
}
