/*
 * Describes an incoming response body as a source, a media type and a length, and can read the
 * whole body as a string or close it. The companion wraps either an existing source or a byte
 * array; for an array, the length is the array length.
 */
package net.jalvovia;

import java.io.Closeable;
import java.nio.charset.Charset;

public abstract class ResponseBody implements Closeable {
    public static final Companion Companion = new Companion(null);

    public abstract long contentLength();

    public abstract MediaType contentType();

    public abstract j5.g_2 source();

    public static final class Companion {
        public Companion(y3.g_2 marker) {
            this();
        }

        /**
         * Only bit 1 of mask is checked, and it sets the media type to null; other bits have no
         * effect.
         */
        public static ResponseBody create$default(Companion companion, byte[] content, MediaType mediaType, int mask, Object unused) {
            if ((mask & 1) != 0) {
                mediaType = null;
            }
            return companion.create(content, mediaType);
        }

        private Companion() {
        }

        public final ResponseBody create(j5.g_2 source, MediaType mediaType, long contentLength) {
            return new ResponseBody() {
                final long $contentLength;
                final j5.g_2 $this_asResponseBody;
                private final MediaType contentType;

                {
                    this.$this_asResponseBody = source;
                    this.contentType = mediaType;
                    this.$contentLength = contentLength;
                }

                @Override
                public long contentLength() {
                    return this.$contentLength;
                }

                @Override
                public MediaType contentType() {
                    return this.contentType;
                }

                @Override
                public j5.g_2 source() {
                    return this.$this_asResponseBody;
                }
            };
        }

        public final ResponseBody create(byte[] content, MediaType mediaType) {
            // The array goes into a fresh j5.e_2 and content.length is reported, so an empty array
            // yields length 0.
            return create(new j5.e_2().l0(content), mediaType, content.length);
        }
    }

    private final Charset charset() {
        MediaType contentType = contentType();
        // The media type's charset is used when present; with no media type or no charset,
        // Q4.d_2.b is used.
        Charset charset = contentType == null ? null : contentType.charset(Q4.d_2.b);
        return charset == null ? Q4.d_2.b : charset;
    }

    @Override
    public void close() {
        W4.d_2.m(source());
    }

    public final String string() {
        j5.g_2 source = source();
        String result;
        try {
            result = source.V(W4.d_2.J(source, charset()));
        } catch (Throwable e) {
            try {
                // The throwable is rethrown unchanged, and the finally hands it with the source to
                // v3.a_2.a before it propagates; on success the same call gets null instead.
                throw e;
            } finally {
                v3.a_2.a(source, e);
            }
        }
        v3.a_2.a(source, null);
        return result;
    }
}
