/*
 * Keeps fields a message does not recognise, following the protobuf wire format. getUnknownFields
 * gives a message its own writable store, and mergeFieldFrom reads one field from the reader and
 * records it under its tag. Groups recurse, so nested groups become nested stores.
 */
package unnamed;

import java.io.IOException;

public final class UnknownFieldsHelper {
    public static iv3 getUnknownFields(Object message) {
        h81 message2 = (h81) message;
        iv3 unknownFields = message2.unknownFields;
        // A message that still points at the shared iv3.f gets a fresh store with room for 8
        // entries. The store is written back to the message so later merges reuse it.
        if (unknownFields == iv3.f) {
            unknownFields = new iv3(0, new int[8], new Object[8], true);
            message2.unknownFields = unknownFields;
        }
        return unknownFields;
    }

    public static boolean mergeFieldFrom(int depth, y50 reader, Object unknownFields) throws IOException {
        int tag = reader.u;
        x50 input = (x50) reader.x;
        // For example, tag 26 gives field number 3 and wire type 2.
        int number = tag >>> 3;
        // The low three bits of the tag hold the wire type.
        switch (tag & 7) {
            case 0:
                // Wire type 0 is a varint, stored as a Long under the key (number << 3), with type
                // bits 0.
                reader.D(0);
                long value = input.s();
                ((iv3) unknownFields).c(number << 3, Long.valueOf(value));
                return true;
            case 1:
                // Wire type 1 is a fixed 64-bit value, stored as a Long.
                reader.D(1);
                long value2 = input.p();
                ((iv3) unknownFields).c((number << 3) | 1, Long.valueOf(value2));
                return true;
            case 2:
                // Wire type 2 is length-delimited; the object returned by reader.i() is stored as
                // is.
                e20 value3 = reader.i();
                ((iv3) unknownFields).c((number << 3) | 2, value3);
                return true;
            case 3:
                iv3 group = new iv3(0, new int[8], new Object[8], true);
                // For example, field 3 expects end tag 28.
                int endTag = (number << 3) | 4;
                depth++;
                // Each nested group adds one level, and reaching 100 throws an exception instead
                // of recursing further.
                if (depth < 100) {
                    // Reads nested fields until c() returns Integer.MAX_VALUE or a nested call
                    // meets an end-group tag and returns false.
                    while (reader.c() != Integer.MAX_VALUE && mergeFieldFrom(depth, reader, group)) {
                    }
                    // After the loop, reader.u must hold the end-group tag for this same field
                    // number; otherwise the input is rejected.
                    if (endTag != reader.u) {
                        throw new wk1("Protocol message end-group tag did not match expected tag.");
                    }
                    if (group.e) {
                        group.e = false;
                    }
                    ((iv3) unknownFields).c((number << 3) | 3, group);
                    return true;
                }
                throw new wk1("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.");
            case 4:
                // An end-group tag returns false, which tells the enclosing group's loop to stop.
                return false;
            case 5:
                // Wire type 5 is a fixed 32-bit value, stored as an Integer.
                reader.D(5);
                int value4 = input.o();
                ((iv3) unknownFields).c((number << 3) | 5, Integer.valueOf(value4));
                return true;
            default:
                // Wire types 6 and 7 are not valid and raise wk1.b().
                throw wk1.b();
        }
    }
}
