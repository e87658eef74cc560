// Stands in for ExoPlayer's ParsableByteArray: a big-endian reader over a byte array (position = next byte).
package unnamed;

public final class ParsableBytes {
    public final byte[] data;
    public int position;

    public ParsableBytes(byte[] data) {
        this.data = data;
    }

    public void skipBytes(int count) {
        position += count;
    }

    public int readUnsignedInt24() {
        int value = (data[position] & 0xFF) << 16 | (data[position + 1] & 0xFF) << 8 | data[position + 2] & 0xFF;
        position += 3;
        return value;
    }

    public long readLong() {
        long value = 0L;
        for (int i = 0; i < 8; i++) {
            value = value << 8 | data[position + i] & 0xFFL;
        }
        position += 8;
        return value;
    }
}
