// Stands in for kotlin.Function (b71), the marker every Kotlin function type carries.
package unnamed;

public interface b71 extends kotlin.Function<Object> {
}
