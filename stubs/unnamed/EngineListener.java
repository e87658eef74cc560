// Stands in for the Google Mobile Ads engine event listener.
package unnamed;

public interface EngineListener {
    void onEvent(Object event);
}
