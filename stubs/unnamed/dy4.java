// Stands in for the Google Mobile Ads client singletons (e); their flag reader (c) reads FlagStore.
package unnamed;

public final class dy4 {
    public static final dy4 e = new dy4();

    public final Flags c = new Flags();

    public static final class Flags {
        public Object a(Object flag) {
            return FlagStore.instance.values.get(flag);
        }
    }
}
