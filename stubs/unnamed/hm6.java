// Stands in for the Google Mobile Ads event builder of adapter results.
package unnamed;

public interface hm6 {
    Object a(ui6 info, ki6 config, boolean success, String first, String second, String name, Object extra, Object error);
}
