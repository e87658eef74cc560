// Stands in for the Google Mobile Ads load result future (a settable ListenableFuture).
package unnamed;

public class LoadFuture extends ChainableFuture {
}
