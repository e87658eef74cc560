// Stands in for Guava's BaseEncoding.base16(): hex text of bytes, upper case unless lowerCase() is asked for.
package unnamed;

public final class ByteEncoding {
    public static final ByteEncoding hex = new ByteEncoding("0123456789ABCDEF");

    private final String digits;

    private ByteEncoding(String digits) {
        this.digits = digits;
    }

    public ByteEncoding lowerCase() {
        return new ByteEncoding(digits.toLowerCase(java.util.Locale.ROOT));
    }

    public String encode(int length, byte[] bytes) {
        StringBuilder sb = new StringBuilder(length * 2);
        for (int i = 0; i < length; i++) {
            sb.append(digits.charAt((bytes[i] >> 4) & 0xF)).append(digits.charAt(bytes[i] & 0xF));
        }
        return sb.toString();
    }
}
