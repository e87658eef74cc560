// Stands in for okio.Buffer under its obfuscated member names (B = writeByte, G = writeUtf8, f = readByteArray(n),
// u = size); hands on to okio.Buffer.
package unnamed;

import okio.Buffer;

public final class i10 {
    private final Buffer buffer = new Buffer();
    public long u;

    public void B(int b) {
        buffer.writeByte(b);
        u = buffer.size();
    }

    public void G(String text) {
        buffer.writeUtf8(text);
        u = buffer.size();
    }

    public byte[] f(long byteCount) throws java.io.EOFException {
        byte[] bytes = buffer.readByteArray(byteCount);
        u = buffer.size();
        return bytes;
    }
}
