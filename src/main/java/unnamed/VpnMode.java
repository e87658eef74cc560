package unnamed;

import java.util.Arrays;
import java.util.List;

/** The entries of the change-language list (ComposeRenderLambda tag 1): the languages the app's resources hold. */
public enum VpnMode {
    ENGLISH("English");

    public static final List<VpnMode> ALL = Arrays.asList(values());

    public final String label;

    VpnMode(String label) {
        this.label = label;
    }
}
