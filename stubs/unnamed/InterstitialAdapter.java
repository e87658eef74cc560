// Stands in for a Google Mobile Ads mediation interstitial adapter (its ad and immersive mode).
package unnamed;

public final class InterstitialAdapter {
    public ShowableAd ad;
    public boolean immersive;

    public void setImmersive(boolean immersive) {
        this.immersive = immersive;
    }
}
