// Stands in for kotlin.jvm.functions.Function1 (r61) under the name ValueCallback.
package unnamed;

public interface ValueCallback extends r61 {
}
