// Stands in for two outlined helpers the decompiled files call as SharedUtils: appendAll (StringBuilder.append of each
// part) and setCompositeHash (the composite key hash step of Row/Column emission, le0.t).
package unnamed;

public final class SharedUtils {
    private SharedUtils() {
    }

    public static void appendAll(StringBuilder builder, String... parts) {
        for (String part : parts) {
            builder.append(part);
        }
    }

    public static void setCompositeHash(int hash, y71 composer, f71 setter, y71 sameComposer) {
        le0.t(hash, composer, setter, sameComposer);
    }
}
