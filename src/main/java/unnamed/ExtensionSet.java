/*
 * Holds extension fields in a `SortedFieldMap` and provides two static helpers for single
 * extension values. `writeElement` emits a tag followed by the value in the form its `WireKind`
 * requires, and `computeElementSize` returns the number of bytes that the same value and field
 * number produce. Both switch on the kind's ordinal and must stay in step case by case. A set is
 * frozen through `makeImmutable`, and equality and hashing both read the same field map.
 */
package unnamed;

import java.io.IOException;
import java.util.Map;

public final class ExtensionSet {
    /**
     * Set by `makeImmutable` and never cleared; a true value makes later calls return at once.
     */
    public boolean isImmutable;
    public final SortedFieldMap fields;

    static {
        new ExtensionSet(0);
    }

    // Builds an empty set and freezes it; the argument only selects this constructor.
    public ExtensionSet(int ignored) {
        SortedFieldMap fieldMap = new SortedFieldMap();
        fields = fieldMap;
        makeImmutable();
        // This second call returns immediately because the flag is already set.
        makeImmutable();
    }

    /**
     * The value must be the boxed type that its kind's case casts to, or a `ClassCastException` is
     * thrown after the tag has already been written.
     */
    public static void writeElement(OutputWriter writer, WireKind kind, int fieldNumber, Object value) throws IOException {
        if (kind != WireKind.GROUP) {
            writer.writeTag(fieldNumber, kind.wireType);
            switch (kind.ordinal()) {
                case 0:
                    // Raw bits keep the exact NaN bit pattern in the fixed 64-bit field.
                    writer.writeFixed64(Double.doubleToRawLongBits(((Double) value).doubleValue()));
                    return;
                case 1:
                    writer.writeFixed32(Float.floatToRawIntBits(((Float) value).floatValue()));
                    return;
                case 2:
                    writer.writeVarint64(((Long) value).longValue());
                    return;
                case 3:
                    writer.writeVarint64(((Long) value).longValue());
                    return;
                case 4:
                    writer.writeInt32(((Integer) value).intValue());
                    return;
                case 5:
                    writer.writeFixed64(((Long) value).longValue());
                    return;
                case 6:
                    writer.writeFixed32(((Integer) value).intValue());
                    return;
                case 7:
                    // True is written as the single byte 1 and false as 0, matching the
                    // tag-plus-one size.
                    writer.writeByte(((Boolean) value).booleanValue() ? (byte) 1 : (byte) 0);
                    return;
                case 8:
                    // String-kind values may already be bytes, which are written as they are;
                    // anything else must be a `String`.
                    if (value instanceof ImmutableBytes) {
                        writer.writeBytes((ImmutableBytes) value);
                        return;
                    } else {
                        writer.writeString((String) value);
                        return;
                    }
                case 9:
                    ((MessageBase) (MessageContract) value).writeTo(writer);
                    return;
                case 10:
                    writer.writeMessage((MessageContract) value);
                    return;
                case 11:
                    if (value instanceof ImmutableBytes) {
                        writer.writeBytes((ImmutableBytes) value);
                        return;
                    }
                    byte[] bytes = (byte[]) value;
                    writer.writeByteArray(bytes.length, bytes);
                    return;
                case 12:
                    writer.writeVarint32(((Integer) value).intValue());
                    return;
                case 13:
                    // An enum value may be an enum object, written by its number, or a plain
                    // `Integer`.
                    if (value instanceof NumberedEnum) {
                        writer.writeInt32(((NumberedEnum) value).number());
                        return;
                    } else {
                        writer.writeInt32(((Integer) value).intValue());
                        return;
                    }
                case 14:
                    writer.writeFixed32(((Integer) value).intValue());
                    return;
                case 15:
                    writer.writeFixed64(((Long) value).longValue());
                    return;
                case 16:
                    int intValue = ((Integer) value).intValue();
                    // ZigZag maps small negatives to small unsigned values: -1 becomes 1, 1
                    // becomes 2, and -2 becomes 3, so each stays one byte.
                    writer.writeVarint32(intValue >> 31 ^ (intValue << 1));
                    return;
                case 17:
                    long longValue = ((Long) value).longValue();
                    writer.writeVarint64(longValue >> 63 ^ (longValue << 1));
                    return;
                // An unknown ordinal leaves only the tag written.
                default:
                    return;
            }
        }
        // A group is framed by a start tag of wire type 3 and an end tag of wire type 4 around the
        // message body, with no length prefix.
        MessageContract message = (MessageContract) value;
        writer.writeTag(fieldNumber, 3);
        ((MessageBase) message).writeTo(writer);
        writer.writeTag(fieldNumber, 4);
    }

    // Varint sizes follow from the leading-zero count: (352 - 9 * nlz) >>> 6 for 32 bits, (640 - 9 * nlz) >>> 6 for 64 bits.
    public static int computeElementSize(WireKind kind, int fieldNumber, Object value) {
        // The field number is shifted left by 3 to leave room for the wire type. For example,
        // field 1 gives tag 8, which is one byte, and field 16 gives 128, which is two bytes.
        int tagSize = CommonOps.scaledIntWidth(fieldNumber << 3, 9, 352) >>> 6;
        if (kind == WireKind.GROUP) {
            // A group needs both a start and an end tag, so the tag cost doubles.
            tagSize <<= 1;
        }
        switch (kind.ordinal()) {
            case 0:
                ((Double) value).getClass();
                return tagSize + 8;
            case 1:
                ((Float) value).getClass();
                return tagSize + 4;
            case 2:
                // Example: 300 has 55 leading zeros in 64 bits, so (640 - 495) >>> 6 = 2 bytes; -1
                // has none and takes 10 bytes.
                return (640 - Long.numberOfLeadingZeros((Long) value) * 9 >>> 6) + tagSize;
            case 3:
                return (640 - Long.numberOfLeadingZeros((Long) value) * 9 >>> 6) + tagSize;
            case 4:
                // Uses the 64-bit width formula, not the 32-bit one used for case 12.
                return (CommonOps.scaledLongWidth(9, 640, ((Integer) value).intValue()) >>> 6) + tagSize;
            case 5:
                ((Long) value).getClass();
                return tagSize + 8;
            case 6:
                ((Integer) value).getClass();
                return tagSize + 4;
            case 7:
                ((Boolean) value).getClass();
                return tagSize + 1;
            case 8: {
                if (value instanceof ImmutableBytes) {
                    int size = ((ImmutableBytes) value).size();
                    // Length-delimited values cost the tag, a varint length and the bytes
                    // themselves. For example, 6 bytes under field 1 take 1 + 1 + 6 = 8.
                    return (CommonOps.scaledIntWidth(size, 9, 352) >>> 6) + size + tagSize;
                }
                // Length is counted in UTF-8 bytes, not chars, so a non-ASCII string costs more
                // than its `length()`.
                int length = Utf8Sizes.encodedLength((String) value);
                return (CommonOps.scaledIntWidth(length, 9, 352) >>> 6) + length + tagSize;
            }
            case 9:
                // Adds no length prefix, unlike the next case, which prefixes the body size.
                return ((MessageBase) (MessageContract) value).serializedSize(null) + tagSize;
            case 10: {
                if (value instanceof DeferredMessage) {
                    ((Object) null).getClass();
                    throw null;
                }
                int size = ((MessageBase) (MessageContract) value).serializedSize(null);
                return (CommonOps.scaledIntWidth(size, 9, 352) >>> 6) + size + tagSize;
            }
            case 11: {
                int size = value instanceof ImmutableBytes ? ((ImmutableBytes) value).size() : ((byte[]) value).length;
                return (CommonOps.scaledIntWidth(size, 9, 352) >>> 6) + size + tagSize;
            }
            case 12:
                // Zero has 32 leading zeros: (352 - 288) >>> 6 = 1, so zero still takes one byte.
                return (352 - Integer.numberOfLeadingZeros((Integer) value) * 9 >>> 6) + tagSize;
            case 13:
                if (value instanceof NumberedEnum) {
                    return (CommonOps.scaledLongWidth(9, 640, ((NumberedEnum) value).number()) >>> 6) + tagSize;
                }
                return (CommonOps.scaledLongWidth(9, 640, ((Integer) value).intValue()) >>> 6) + tagSize;
            case 14:
                ((Integer) value).getClass();
                return tagSize + 4;
            case 15:
                ((Long) value).getClass();
                return tagSize + 8;
            case 16: {
                int intValue = ((Integer) value).intValue();
                // Sizes the same ZigZag value that `writeElement` emits, so -1 costs one byte
                // rather than ten.
                return (CommonOps.scaledIntWidth(intValue << 1 ^ intValue >> 31, 9, 352) >>> 6) + tagSize;
            }
            case 17: {
                long longValue = ((Long) value).longValue();
                return (CommonOps.scaledLongWidth(9, 640, longValue << 1 ^ longValue >> 63) >>> 6) + tagSize;
            }
            default:
                // Any ordinal outside 0 to 17 is reported and counted as zero bytes.
                ErrorReporter.report("There is no way to get here, but the compiler thinks otherwise.");
                return 0;
        }
    }

    /**
     * `sync` runs before `entryCount` or `entries` is read, then the map and this set are both
     * marked frozen.
     */
    public final void makeImmutable() {
        if (this.isImmutable) {
            return;
        }
        SortedFieldMap fieldMap = this.fields;
        fieldMap.sync();
        if (fieldMap.entryCount > 0) {
            fieldMap.firstEntry();
            throw null;
        }
        if (!fieldMap.immutable) {
            fieldMap.sync();
            Object[] entries = fieldMap.entries;
            if (entries != null && fieldMap.entryCount > 0) {
                throw CastErrors.forEntry(entries[0]);
            }
            fieldMap.immutable = true;
        }
        this.isImmutable = true;
    }

    @Override // java.lang.Object
    public final Object clone() {
        // The copy comes from the no-argument constructor, so it starts empty and mutable.
        ExtensionSet copy = new ExtensionSet();
        SortedFieldMap fieldMap = this.fields;
        fieldMap.sync();
        if (fieldMap.entryCount > 0) {
            fieldMap.firstEntry();
            throw null;
        }
        return copy;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExtensionSet)) {
            return false;
        }
        SortedFieldMap otherFields = ((ExtensionSet) obj).fields;
        SortedFieldMap ownFields = this.fields;
        ownFields.sync();
        int count = ownFields.entryCount;
        otherFields.sync();
        if (count != otherFields.entryCount) {
            return false;
        }
        if (!ownFields.keySet().equals(otherFields.keySet())) {
            return false;
        }
        for (Map.Entry entry : (Iterable<Map.Entry>) (EntrySetView) ownFields.entrySet()) {
            Object key = entry.getKey();
            Object value = entry.getValue();
            otherFields.get(key);
            if (value != null) {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        // The hash comes only from the field map; the immutability flag plays no part, as in
        // `equals`.
        return this.fields.hashCode();
    }

    /**
     * Leaves the set mutable, unlike the int constructor, which freezes it.
     */
    public ExtensionSet() {
        fields = new SortedFieldMap();
    }
}
