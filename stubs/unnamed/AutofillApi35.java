// Stands in for Compose's API 35 autofill step (extra autofill data of the node); nothing to add here.
package unnamed;

public final class AutofillApi35 {
    private AutofillApi35() {
    }

    public static void apply() {
    }
}
