// Stands in for a Kotlin bound function reference (FunctionReference): invoke() calls the named no-argument method on the receiver.
package unnamed;

public final class ReflectiveInvoker {
    private final Object receiver;
    private final Class<?> owner;
    private final String name;

    public ReflectiveInvoker(int arity, Object receiver, Class<?> owner, String name, String signature, int flags, byte kind) {
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
    }

    public Object invoke() {
        try {
            return owner.getMethod(name).invoke(receiver);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
