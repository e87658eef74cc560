// Stands in for Compose's Role.toLegacyClassName: the android.widget class an accessibility role reports.
package unnamed;

public final class RoleNames {
    private RoleNames() {
    }

    public static String toClassName(int role) {
        switch (role) {
            case 0:
                return "android.widget.Button";
            case 1:
                return "android.widget.CheckBox";
            case 3:
                return "android.widget.RadioButton";
            case 5:
                return "android.widget.ImageView";
            case 6:
                return "android.widget.Spinner";
            default:
                return null;
        }
    }
}
