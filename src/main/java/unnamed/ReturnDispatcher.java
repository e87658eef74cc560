/*
 * Restores state from the most recently saved frame. drainToStatus pops the top frame, moves the
 * writer back to the frame's position and can trim the value stack to the size recorded in the
 * frame. Problems come back as a Status inside the Optional, and an empty Optional means success.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.Optional;

public final class ReturnDispatcher {
    public final ValueStack state;
    public final OffsetWriter writer;
    public final AdSignalManager frames = new AdSignalManager((byte) 14);

    public ReturnDispatcher(ValueStack state, OffsetWriter writer) {
        this.state = state;
        this.writer = writer;
    }

    public final Optional drainToStatus() {
        Status status;
        try {
            // Never taken.
            if (false) {
                throw (StackUnderflowException) null;
            }
            if (false) {
                throw (InvalidStateException) null;
            }
            if (false) {
                throw (InvalidFrameException) null;
            }
            ArrayDeque arrayDeque = (ArrayDeque) this.frames.payload;
            // An empty deque turns into a NoFrameException, which is reported as NO_FRAME.
            if (!arrayDeque.isEmpty()) {
                // The frame is removed before any checks, so it is gone even when underflow is
                // reported.
                Frame framePop = (Frame) arrayDeque.pop();
                long depth = framePop.position;
                long range = framePop.stackSize;
                long any = framePop.flags;
                ValueStack state = this.state;
                // A stack that is already smaller than the saved size cannot be restored, and in
                // that case the writer is not moved.
                if (state.size < range) {
                    return Optional.of(Status.STACK_UNDERFLOW);
                }
                this.writer.seek(depth);
                // Only a flags value of zero trims the stack. For example, size 5 with stackSize 3
                // pops twice and leaves 3, while non-zero flags keep every value.
                if (any == 0) {
                    while (state.size > range) {
                        state.pop();
                    }
                }
                return Optional.empty();
            }
            throw new NoFrameException();
        } catch (NoFrameException e) {
            status = Status.NO_FRAME;
            return Optional.of(status);
        } catch (StackUnderflowException e2) {
            status = Status.STACK_UNDERFLOW;
            return Optional.of(status);
        } catch (InvalidStateException | InvalidFrameException e3) {
            // These two types are treated as impossible here and rethrown as an AssertionError
            // that wraps the cause.
            throw new AssertionError(ErrorMessages.describe(""), e3);
        }
    }
}
