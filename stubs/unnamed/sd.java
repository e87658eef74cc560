// Stands in for a close status code value (sd: 1000 normal, 1002 protocol error, 1007 bad data, 1008 policy violation).
package unnamed;

public final class sd {
    public final int code;

    public sd(int code) {
        this.code = code;
    }
}
