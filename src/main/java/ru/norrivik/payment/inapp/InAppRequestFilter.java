package ru.norrivik.payment.inapp;

import ru.norrivik.payment.interfaces.IRequest;
import ru.norrivik.payment.interfaces.IRequestFilter;

public class InAppRequestFilter implements IRequestFilter {

	public String productId;
	
	public InAppRequestFilter setProductId(String productId){
		this.productId = productId;
		return this;
	}
	
	@Override
	public boolean accept(IRequest request) {
		// Only an InAppRequest with exactly this product id matches; any other request type is
		// rejected.
		if (request instanceof InAppRequest){
			InAppRequest r = (InAppRequest) request;
			if (this.productId.equals(r.getProductId()))
				return true;
		}		
		return false;
	}

}
