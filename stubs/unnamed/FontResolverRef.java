// Stands in for the captured font family resolver of the span styling lambda (its owner: a TypefaceCache).
package unnamed;

public final class FontResolverRef {
    public final Object owner;

    public FontResolverRef(Object owner) {
        this.owner = owner;
    }
}
