package unnamed;

/**
 * Two-argument callback that draws one of two composables from the stored payload and two long
 * values; the constructor used fixes kind, and its int argument is unused.
 */
public final class LambdaContent implements f71 {
    public final byte kind;
    public final long first;
    public final long second;
    public final Object payload;

    public LambdaContent(long first, long second, v32 payload, int i) {
        this.kind = 0;
        this.first = first;
        this.second = second;
        this.payload = payload;
    }

    public LambdaContent(nf1 payload, long first, long second, int i) {
        this.kind = 1;
        this.payload = payload;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object j(Object obj, Object obj1) {
        // obj must be the composer and obj1 a non-null Integer whose value is ignored; kind 0
        // calls CoroutineLaunchers.draw with no6.F(55), any other kind IconBadge.draw with
        // no6.F(1), and both return hv3.a.
        byte b = this.kind;
        hv3 unit = hv3.a;
        Object payload = this.payload;
        switch (b) {
            case 0:
                v32 modifier = (v32) payload;
                y71 composer = (y71) obj;
                ((Integer) obj1).getClass();
                int changed = no6.F(55);
                CoroutineLaunchers.draw(this.first, this.second, modifier, composer, changed);
                return unit;
            default:
                nf1 painter = (nf1) payload;
                y71 composer2 = (y71) obj;
                ((Integer) obj1).getClass();
                int changed2 = no6.F(1);
                IconBadge.draw(painter, this.first, this.second, composer2, changed2);
                return unit;
        }
    }
}
