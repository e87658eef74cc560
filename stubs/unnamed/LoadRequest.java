// Stands in for a Google Mobile Ads load request: runs the load with its parameters.
package unnamed;

public interface LoadRequest {
    Object load(LoadParams params) throws Exception;
}
