/*
 * Purchase request for one store product. InAppRequestBuilder fills it through chained setters,
 * and running it starts the purchase through its InAppSystem. countPerItem starts at 1 and is
 * copied into the purchase response, while the product id is what InAppRequestFilter matches when
 * a purchase result comes back.
 */
package ru.norrivik.payment.inapp;

import ru.norrivik.payment.interfaces.IRequest;

public class InAppRequest implements IRequest {
	
	private String name;
	private String productId;
	private int countPerItem;
	private InAppSystem system;
	
	public InAppRequest(InAppSystem system){
		this.system = system;
		this.countPerItem = 1;
	}

	public String getName() {
		return name;
	}

	public InAppRequest setName(String name) {
		this.name = name;
		return this;
	}

	public String getProductId() {
		return productId;
	}

	public InAppRequest setProductId(String productId) {
		this.productId = productId;
		return this;
	}

	public int getCountPerItem() {
		return countPerItem;
	}

	public InAppRequest setCountPerItem(int countPerItem) {
		this.countPerItem = countPerItem;
		return this;
	}
	
	@Override
	public void run() {
		// The purchase flow is launched by the owning system, which reads the product id from
		// this request.
		this.system.buy(this);
	}

	public InAppSystem getSystem() {
		return system;
	}

}
