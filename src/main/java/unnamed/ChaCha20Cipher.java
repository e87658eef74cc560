/*
 * Builds the 16-word ChaCha20 state (variant 0) or XChaCha20 state (any other variant) from a
 * 32-byte key, a block counter and a nonce. The key words stored in u by the constructor are read
 * back by q as an int[] of at least eight words.
 */
package unnamed;

import java.security.InvalidKeyException;

public final class ChaCha20Cipher extends a5 {
    public final byte variant;

    public ChaCha20Cipher(byte[] bArr, int i, byte variant) {
        this.variant = variant;
        super();
        try {
            // A key of any other length raises InvalidKeyException, which the catch rethrows
            // unchecked through sneakyThrow.
            if (bArr.length != 32) {
                throw new InvalidKeyException("The key length in bytes must be 32.");
            }
            this.u = d97.c(bArr);
            this.t = i != 0;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final int r() {
        switch (this.variant) {
            case 0:
                return 12;
            default:
                return 24;
        }
    }

    @Override
    public final int[] q(int[] iArr, int i) {
        switch (this.variant) {
            case 0:
                if (iArr.length != 3) {
                    throw new IllegalArgumentException(String.format("ChaCha20 uses 96-bit nonces, but got a %d-bit nonce", Integer.valueOf(iArr.length << 5)));
                }
                int[] iArr2 = new int[16];
                // Layout is constant words, then eight key words, the counter at word 12 and the
                // nonce in words 13 to 15; this fills exactly 16 words only when d97.a holds four.
                System.arraycopy(d97.a, 0, iArr2, 0, d97.a.length);
                System.arraycopy((int[]) this.u, 0, iArr2, d97.a.length, 8);
                iArr2[12] = i;
                System.arraycopy(iArr, 0, iArr2, 13, 3);
                return iArr2;
            default:
                if (iArr.length != 6) {
                    throw new IllegalArgumentException(String.format("XChaCha20 uses 192-bit nonces, but got a %d-bit nonce", Integer.valueOf(iArr.length << 5)));
                }
                int[] iArr3 = new int[16];
                // In place of the key, XChaCha20 uses the first eight words that d97.d returns
                // from the key and the full nonce; word 13 is zero and words 14 and 15 take the
                // last two nonce words.
                int[] d = d97.d((int[]) this.u, iArr);
                System.arraycopy(d97.a, 0, iArr3, 0, d97.a.length);
                System.arraycopy(d, 0, iArr3, d97.a.length, 8);
                iArr3[12] = i;
                iArr3[13] = 0;
                iArr3[14] = iArr[4];
                iArr3[15] = iArr[5];
                return iArr3;
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
