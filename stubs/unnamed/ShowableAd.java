// Stands in for a mediation interstitial ad (show, or show in a wrapped context).
package unnamed;

public interface ShowableAd {
    void show();

    void showIn(WrappedObject context);
}
