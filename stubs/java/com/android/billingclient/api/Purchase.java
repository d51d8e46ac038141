// Stand-in for the Android billing client's Purchase: the product ids one purchase bought.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public class Purchase {

	private List<String> products = new ArrayList<String>();

	Purchase(String productId) {
		products.add(productId);
	}

	public List<String> getProducts() {
		return products;
	}
}
