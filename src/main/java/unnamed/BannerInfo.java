package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The home screen's promo banner from the remote config (bannerTitle, bannerDesc, bannerBtnTitle, their colours, the
 * two background colours, bannerUrl); HomeContent builds it and AppHelpers.ServerCard draws it.
 */
public final class BannerInfo {
    public final String title;
    public final String subtitle;
    public final String actionText;
    public final String titleColor;
    public final String subtitleColor;
    public final String actionColor;
    public final ArrayList gradientColors;
    public final String url;

    public BannerInfo(String title, String subtitle, String actionText, String titleColor, String subtitleColor,
            String actionColor, List gradientColors, String url) {
        this.title = title;
        this.subtitle = subtitle;
        this.actionText = actionText;
        this.titleColor = titleColor;
        this.subtitleColor = subtitleColor;
        this.actionColor = actionColor;
        this.gradientColors = new ArrayList(gradientColors);
        this.url = url;
    }
}
