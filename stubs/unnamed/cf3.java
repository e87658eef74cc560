// Stands in for android.view.ScrollFeedbackProvider (API 35) as CompatHelper implements it (cf3).
package unnamed;

public interface cf3 {
    void onScrollProgress(int inputDeviceId, int source, int axis, int deltaInPixels);

    void onScrollLimit(int inputDeviceId, int source, int axis, boolean isStart);
}
