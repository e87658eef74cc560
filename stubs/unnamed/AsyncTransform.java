// Stands in for Guava's AsyncFunction.
package unnamed;

public interface AsyncTransform {
    ListenableResult apply(Object input) throws Exception;
}
