// Stands in for the Google Mobile Ads mediation interstitial "show" interface.
package unnamed;

import android.content.Context;

public interface InterstitialPresenter {
    void showInterstitial(boolean immersive, Context context, ShowListener listener) throws ShowException;
}
