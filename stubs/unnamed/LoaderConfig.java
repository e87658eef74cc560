// Stands in for Compose's AndroidFontResolveInterceptor: the font weight adjustment applied to requests.
package unnamed;

public final class LoaderConfig {
    public final int fontWeightAdjustment;

    public LoaderConfig(int fontWeightAdjustment) {
        this.fontWeightAdjustment = fontWeightAdjustment;
    }
}
