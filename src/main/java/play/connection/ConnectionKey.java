/*
 * An immutable value that identifies a connection by API descriptor, options and client key, and
 * can serve as a hash map key. equals compares all three fields, and the hash is computed once
 * from the same three, so equal keys share a hash.
 */
package play.connection;

import com.google.android.gms.common.internal.Objects;

import gmsapi.ApiDescriptor;

public final class ConnectionKey {
    private final ApiDescriptor api;
    private final ApiDescriptor.Options options;
    private final String clientKey;
    private final int hash;

    private ConnectionKey(ApiDescriptor api, ApiDescriptor.Options options, String clientKey) {
        this.api = api;
        this.options = options;
        this.clientKey = clientKey;
        // Cached here because every field is final and already set.
        this.hash = Objects.hashCode(api, options, clientKey);
    }

    public static ConnectionKey of(ApiDescriptor api, ApiDescriptor.Options options, String clientKey) {
        return new ConnectionKey(api, options, clientKey);
    }

    public final String getApiName() {
        return this.api.getName();
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }

        if (obj == this) {
            return true;
        }

        if (obj instanceof ConnectionKey) {
            ConnectionKey other = (ConnectionKey) obj;
            // Objects.equal treats two nulls as equal, so keys with a null option or client key
            // still match each other.
            return Objects.equal(this.api, other.api)
                    && Objects.equal(this.options, other.options)
                    && Objects.equal(this.clientKey, other.clientKey);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return hash;
    }
}
