/*
 * Value object built only through ClientInfoBuilder, which checks the required fields in build.
 * The private constructor copies the builder's fields, so changing the builder later does not
 * affect instances already built.
 */
package app.model;

import android.text.TextUtils;

// keeps the client's carrier id, email and base url
public class ClientInfo {

    private final String carrierId;
    private final String email;
    private final String baseUrl;

    // email is optional
    public static ClientInfoBuilder builder(){
        return new ClientInfoBuilder();
    }


    public String getBaseUrl() {
        return baseUrl;
    }

    @Override
    public String toString() {
        // Null fields print as the text null. For example, carrier id c and base URL u with no
        // email give ClientInfo{carrierId='c', email='null', baseUrl='u'}.
        final StringBuffer sb = new StringBuffer("ClientInfo{");
        sb.append("carrierId='").append(carrierId).append('\'');
        sb.append(", email='").append(email).append('\'');
        sb.append(", baseUrl='").append(baseUrl).append('\'');
        sb.append('}');
        return sb.toString();
    }

    private ClientInfo(ClientInfoBuilder builder){

        this.carrierId = builder.carrierId;
        this.email = builder.email;
        this.baseUrl = builder.baseUrl;

    }

    public static final class ClientInfoBuilder {
        private String carrierId;
        private String email;
        private String baseUrl;


        public ClientInfoBuilder setBaseUrl(final String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        /**
         * Private, so a builder is obtained only through ClientInfo.builder().
         */
        private ClientInfoBuilder() {
        }

        public ClientInfo build() {

            // Both values must be non-null and non-empty; if either is missing, build throws
            // before any instance exists.
            if(!TextUtils.isEmpty(carrierId) && !TextUtils.isEmpty(baseUrl))
                return new ClientInfo(this);
            else
                throw  new IllegalArgumentException("Carrier id and base url required");
        }

        public ClientInfoBuilder setCarrierId(final String carrierId) {
            this.carrierId = carrierId;
            return this;
        }
    }
}
