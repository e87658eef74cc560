// Stands in for kotlin.jvm.internal.Reflection.getOrCreateKotlinClass under its obfuscated name (lt2.a): the class,
// whose c() is its qualified name (KClass.qualifiedName).
package unnamed;

public final class lt2 {
    private final Class<?> type;

    private lt2(Class<?> type) {
        this.type = type;
    }

    public static lt2 a(Class<?> type) {
        return new lt2(type);
    }

    public String c() {
        return type.getCanonicalName();
    }
}
