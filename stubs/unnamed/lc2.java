// Stands in for the GMS Tasks listener of success, failure and cancellation together (lc2).
package unnamed;

public interface lc2 {
    void onSuccess(Object result);

    void onFailure(Exception exception);

    void onCanceled();
}
