/*
 * Value type for one captured exception: its type name, an optional reason, a list of frames, an
 * optional cause held as another StackTraceBase, and an overflow count. equals, hashCode and
 * toString cover all five fields, so two captures of the same failure with matching frames and
 * causes compare equal.
 */
package unnamed;

import java.util.List;

public final class ExceptionDetails extends StackTraceBase {
    public final StackTraceBase causedBy;
    public final List frames;
    public final String type;
    public final String reason;
    public final int overflowCount;

    public ExceptionDetails(String str, String str2, List list, StackTraceBase stackTraceBase, int i) {
        this.type = str;
        this.reason = str2;
        this.frames = list;
        this.causedBy = stackTraceBase;
        this.overflowCount = i;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        String str;
        if (obj == this) {
            return true;
        }
        if (obj instanceof StackTraceBase) {
            ExceptionDetails exceptionDetails = (ExceptionDetails) ((StackTraceBase) obj);
            // reason may be null on either side and two nulls count as equal. frames must match
            // element by element through List.equals.
            if (this.type.equals(exceptionDetails.type) && ((str = this.reason) != null ? str.equals(exceptionDetails.reason) : exceptionDetails.reason == null) && this.frames.equals(exceptionDetails.frames)) {
                StackTraceBase stackTraceBase = this.causedBy;
                // The cause is compared with its own equals, and two absent causes count as equal.
                if (stackTraceBase != null ? stackTraceBase.equals(exceptionDetails.causedBy) : exceptionDetails.causedBy == null) {
                    if (this.overflowCount == exceptionDetails.overflowCount) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Each field is XORed into the running value, which is then multiplied by 1000003 before
        // the next field. A null reason or cause adds 0, so instances that equals accepts,
        // including those with both fields null, hash the same.
        int iHashCode = (this.type.hashCode() ^ 1000003) * 1000003;
        String str = this.reason;
        int iHashCode2 = (((iHashCode ^ (str == null ? 0 : str.hashCode())) * 1000003) ^ this.frames.hashCode()) * 1000003;
        StackTraceBase stackTraceBase = this.causedBy;
        return ((iHashCode2 ^ (stackTraceBase != null ? stackTraceBase.hashCode() : 0)) * 1000003) ^ this.overflowCount;
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sb = new StringBuilder("Exception{type=");
        sb.append(this.type);
        sb.append(", reason=");
        sb.append(this.reason);
        sb.append(", frames=");
        sb.append(this.frames);
        sb.append(", causedBy=");
        sb.append(this.causedBy);
        sb.append(", overflowCount=");
        return StringUtils.appendInt(this.overflowCount, "}", sb);
    }
}
