/*
 * Describes an outgoing request body by its length, its media type and a method that writes its
 * bytes to a sink. The companion builds one from a slice of a byte array. The duplex and one-shot
 * flags default to false for subclasses to override.
 */
package net.jalvovia;

public abstract class RequestBody {
    public static final Companion Companion = new Companion(null);

    public abstract long contentLength();

    public abstract MediaType contentType();

    public boolean isDuplex() {
        return false;
    }

    public boolean isOneShot() {
        return false;
    }

    public abstract void writeTo(j5.f_2 sink);

    public static final class Companion {
        public Companion(y3.g_2 marker) {
            this();
        }

        /**
         * Each mask bit replaces one argument with its default: 1 nulls the media type, 2 sets
         * offset to 0 and 4 sets byteCount to the array length, so mask 6 sends the whole array.
         */
        public static RequestBody create$default(Companion companion, byte[] content, MediaType mediaType, int offset, int byteCount, int mask, Object unused) {
            if ((mask & 1) != 0) {
                mediaType = null;
            }
            if ((mask & 2) != 0) {
                offset = 0;
            }
            if ((mask & 4) != 0) {
                byteCount = content.length;
            }
            return companion.create(content, mediaType, offset, byteCount);
        }

        private Companion() {
        }

        public final RequestBody create(final byte[] content, final MediaType mediaType, final int offset, final int byteCount) {
            W4.d_2.l(content.length, offset, byteCount);
            return new RequestBody() {
                final byte[] $this_toRequestBody;
                private final MediaType contentType;

                {
                    this.$this_toRequestBody = content;
                    this.contentType = mediaType;
                }

                @Override
                public long contentLength() {
                    // This reports the slice length, not the array length: for a 10-byte array
                    // with offset 2 and byteCount 5 it returns 5.
                    return byteCount;
                }

                @Override
                public MediaType contentType() {
                    return this.contentType;
                }

                @Override
                public void writeTo(j5.f_2 sink) {
                    sink.X(this.$this_toRequestBody, offset, byteCount);
                }
            };
        }
    }
}
