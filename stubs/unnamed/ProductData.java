// Stands in for com.google.android.datatransport.ProductData (the product id).
package unnamed;

public final class ProductData {
    public final Integer productId;

    public ProductData(Integer productId) {
        this.productId = productId;
    }
}
