/*
 * Builder that edits a mutable copy of a lite message and freezes it when built. buildPartial
 * makes the working message immutable in place and returns that same object, so ensureMutable must
 * run before the next edit; it merges the frozen message into a fresh mutable instance of the
 * default. clone reuses buildPartial, so both builders share one frozen message until either of
 * them copies it.
 */
package unnamed;

public abstract class MessageBuilder implements Cloneable {
    public final LiteMessage defaultInstance;
    public LiteMessage message;

    public MessageBuilder(LiteMessage defaultInstance) {
        this.defaultInstance = defaultInstance;
        // The default is the source of every new mutable copy, so a mutable default is rejected.
        if (defaultInstance.isMutable()) {
            Log2.fail("Default instance must be immutable.");
            throw null;
        } else {
            this.message = defaultInstance.newMutableInstance();
        }
    }

    public final LiteMessage buildPartial() {
        if (!this.message.isMutable()) {
            return this.message;
        }
        LiteMessage messageType = this.message;
        messageType.getClass();
        SchemaRegistry registry = SchemaRegistry.INSTANCE;
        registry.getClass();
        registry.schemaFor(messageType.getClass()).makeImmutable(messageType);
        messageType.makeImmutable();
        return this.message;
    }

    public final void ensureMutable() {
        if (!this.message.isMutable()) {
            LiteMessage newMessage = this.defaultInstance.newMutableInstance();
            LiteMessage current = this.message;
            SchemaRegistry registry = SchemaRegistry.INSTANCE;
            registry.getClass();
            registry.schemaFor(newMessage.getClass()).mergeFrom(newMessage, current);
            this.message = newMessage;
        }
    }

    @Override
    public final Object clone() {
        MessageBuilder newBuilder = (MessageBuilder) this.defaultInstance.dynamicMethod(5);
        newBuilder.message = buildPartial();
        return newBuilder;
    }

    public final LiteMessage build() {
        LiteMessage buildPartial = buildPartial();
        buildPartial.getClass();
        // When isInitialized reports false, build throws UninitializedMessageError; buildPartial
        // skips this check.
        if (LiteMessage.isInitialized(buildPartial, true)) {
            return buildPartial;
        }
        throw new UninitializedMessageError();
    }
}
