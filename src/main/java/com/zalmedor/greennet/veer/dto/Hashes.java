package com.zalmedor.greennet.veer.dto;

/**
 * Hash function for primitives.
 */
public class Hashes {

    public static int hashLong(long value) {
        // Folds the high 32 bits into the low 32, the same as Long.hashCode.
        return (int) (value ^ (value >>> 32));
    }

}
