// Stand-in for the Android billing client's BillingFlowParams, simplified to the product id of
// the purchase flow.
package com.android.billingclient.api;

public class BillingFlowParams {

	public static class Builder {
		private String productId;

		private Builder() {
		}

		public Builder setProductId(String productId) {
			this.productId = productId;
			return this;
		}

		public BillingFlowParams build() {
			return new BillingFlowParams(productId);
		}
	}

	public static Builder newBuilder() {
		return new Builder();
	}

	private String productId;

	private BillingFlowParams(String productId) {
		this.productId = productId;
	}

	public String getProductId() {
		return productId;
	}
}
