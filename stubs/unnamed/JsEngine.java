// Stands in for the Google Mobile Ads JavaScript engine.
package unnamed;

public interface JsEngine {
    void markDestroyable();
}
