/*
 * Shared encoder that writes a record's assignments value into the encoding context under the
 * "assignments" key.
 */
package unnamed;

import java.io.IOException;

public final class AssignmentsEncoder implements eb2 {
    public static final iy0 ASSIGNMENTS_KEY;
    public static final AssignmentsEncoder INSTANCE = new AssignmentsEncoder();

    @Override
    public final void a(Object obj, Object ctx) throws IOException {
        AssignmentsRecord record = (AssignmentsRecord) obj;
        fb2 context = (fb2) ctx;
        // The record must be an AssignmentsHolder; any other type fails with ClassCastException.
        context.a(ASSIGNMENTS_KEY, ((AssignmentsHolder) record).assignments);
    }

    static {
        ASSIGNMENTS_KEY = iy0.a("assignments");
    }
}
