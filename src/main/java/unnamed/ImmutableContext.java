/*
 * Defines `EMPTY`, a frozen root context over an empty value table. At class load it also builds a
 * child of `EMPTY`, checks that the child is unfrozen and lacks the key, stores `TRUE` under
 * `flagKey`, and freezes it.
 */
package unnamed;

public final class ImmutableContext extends TraceContext {
    public static final TraceContext EMPTY = new ImmutableContext(null, new ValueTable(0)).freeze();

    public ImmutableContext(TraceContext parent, ValueTable table) {
        super(parent, table);
    }

    static {
        TraceContext context = new ImmutableContext(EMPTY, new ValueTable(0));
        CoreUtils.check("Can't mutate after handing to trace", !context.frozen);
        Boolean flag = Boolean.TRUE;
        CoreUtils.check("Key already present", !context.hasKey());
        context.values.put(TraceContext.flagKey, flag);
        context.freeze();
    }
}
