/*
 * Reference-counted read-only snapshot. k adds a reference, and l drops one and calls a() when the
 * count reaches zero. c disposes once by dropping the creator's reference and then running o under
 * the shared state lock. Recording a write always throws, and u registers this snapshot and
 * returns a nested read-only child.
 */
package unnamed;

public final class ReadOnlySnapshot extends xc3 {
    public int refCount;
    public final r61 parent;

    public ReadOnlySnapshot(long id, bd3 invalid, r61 parent) {
        super(id, invalid);
        this.parent = parent;
        // The creator holds the first reference.
        this.refCount = 1;
    }

    @Override
    public final void c() {
        // The c flag stops a second dispose from dropping the creator's reference twice.
        if (!this.c) {
            l();
            this.c = true;
            synchronized (StateLocks.lock) {
                o();
            }
        }
    }

    @Override
    public final r61 e() {
        return this.parent;
    }

    @Override
    public final boolean f() {
        return true;
    }

    @Override
    public final r61 i() {
        return null;
    }

    @Override
    public final void k() {
        this.refCount++;
    }

    @Override
    public final void l() {
        int i = this.refCount - 1;
        this.refCount = i;
        if (i == 0) {
            a();
        }
    }

    @Override
    public final void m() {
    }

    @Override
    public final void n(vf3 record) {
        ReadObserver readObserver = StateLocks.globalObserver;
        // Every attempt to record a write fails in this snapshot.
        throw new IllegalStateException("Cannot modify a state object in a read-only snapshot");
    }

    @Override
    public final xc3 u(r61 observer) {
        ReadOnlySnapshot readOnlySnapshot = this;
        StateLocks.registerReadOnly(readOnlySnapshot);
        // The child reuses this snapshot's base fields, gets an observer built from the given one
        // and the parent, and receives this snapshot as its last argument.
        return new NestedReadOnlySnapshot(this.b, this.a, StateLocks.createNested(observer, this.parent, true), readOnlySnapshot);
    }
}
