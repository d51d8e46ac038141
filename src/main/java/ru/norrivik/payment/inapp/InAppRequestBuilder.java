/*
 * Keeps a template request, bound to the system given at construction, whose name, product id and
 * count per item are filled by string key through set and read back through get. createRequest
 * then copies the template into a new request.
 */
package ru.norrivik.payment.inapp;

import ru.norrivik.payment.interfaces.IRequestBuilder;

public class InAppRequestBuilder implements IRequestBuilder {
	
	private static final String NAME_TAG = "name";
	private static final String PRODUCT_ID_TAG = "productId";
	private static final String COUNT_TAG = "countPerItem";
	private InAppRequest request;
	
	public InAppRequestBuilder(InAppSystem system){
		request = new InAppRequest(system);
	}

	@Override
	public InAppRequest createRequest() {
		// Each call builds a new request, so the builder can be set again and reused without
		// touching requests made before.
		return new InAppRequest(request.getSystem())
				.setName(request.getName())
				.setProductId(request.getProductId())
				.setCountPerItem(request.getCountPerItem());
	}

	@Override
	public IRequestBuilder set(String param, Object value) {
		// Unknown keys are ignored. The count must parse as int, or NumberFormatException is
		// thrown; a null value throws NullPointerException.
		if (param.equals(NAME_TAG))
			request.setName(value.toString());
		else if (param.equals(PRODUCT_ID_TAG))
			request.setProductId(value.toString());
		else if (param.equals(COUNT_TAG))
			request.setCountPerItem(Integer.parseInt(value.toString()));
		return this;
	}

	@Override
	public Object get(String param) {
		// The count comes back boxed as an Integer; an unknown key gives null.
		return param.equals(NAME_TAG) ? request.getName() : 
			param.equals(PRODUCT_ID_TAG) ? request.getProductId() :
			param.equals(COUNT_TAG) ? request.getCountPerItem() : null;
	}
}
