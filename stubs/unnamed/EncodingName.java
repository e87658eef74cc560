// Stands in for com.google.android.datatransport.Encoding (its name).
package unnamed;

public final class EncodingName {
    public final String name;

    public EncodingName(String name) {
        this.name = name;
    }
}
