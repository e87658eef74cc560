package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Play Billing's BillingFlowParams: the product to buy. */
public final class BillingFlowParams {
    final SkuDetails skuDetails;
    final List<ProductDetailsParams> productDetailsParamsList;
    final String obfuscatedAccountId;

    private BillingFlowParams(SkuDetails skuDetails, List<ProductDetailsParams> productDetailsParamsList,
            String obfuscatedAccountId) {
        this.skuDetails = skuDetails;
        this.productDetailsParamsList = productDetailsParamsList;
        this.obfuscatedAccountId = obfuscatedAccountId;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private SkuDetails skuDetails;
        private List<ProductDetailsParams> productDetailsParamsList = new ArrayList<>();
        private String obfuscatedAccountId;

        public Builder setSkuDetails(SkuDetails skuDetails) {
            this.skuDetails = skuDetails;
            return this;
        }

        public Builder setProductDetailsParamsList(List<ProductDetailsParams> productDetailsParamsList) {
            this.productDetailsParamsList = new ArrayList<>(productDetailsParamsList);
            return this;
        }

        public Builder setObfuscatedAccountId(String obfuscatedAccountId) {
            this.obfuscatedAccountId = obfuscatedAccountId;
            return this;
        }

        /**
         * Builds even with no product set; Play Billing's build rejects params without product
         * details.
         */
        public BillingFlowParams build() {
            return new BillingFlowParams(skuDetails, productDetailsParamsList, obfuscatedAccountId);
        }
    }

    /** One product (and the offer of it) to buy. */
    public static final class ProductDetailsParams {
        final ProductDetails productDetails;
        final String offerToken;

        private ProductDetailsParams(ProductDetails productDetails, String offerToken) {
            this.productDetails = productDetails;
            this.offerToken = offerToken;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private ProductDetails productDetails;
            private String offerToken;

            public Builder setProductDetails(ProductDetails productDetails) {
                this.productDetails = productDetails;
                return this;
            }

            public Builder setOfferToken(String offerToken) {
                this.offerToken = offerToken;
                return this;
            }

            /**
             * Accepts a missing product; Play Billing requires its ProductDetails here.
             */
            public ProductDetailsParams build() {
                return new ProductDetailsParams(productDetails, offerToken);
            }
        }
    }
}
