package ru.norrivik.payment.quabelia;

import ru.norrivik.payment.interfaces.IRequest;
import ru.norrivik.payment.interfaces.IRequestFilter;

public class QuabeLiaRequestFilter implements IRequestFilter {

	public int packID;
	
	public QuabeLiaRequestFilter setPackID(int packID){
		this.packID = packID;
		return this;
	}
	
	@Override
	public boolean accept(IRequest request) {
		// Only a QuabeLiaRequest with exactly this pack ID matches; any other request type is
		// rejected.
		if (request instanceof QuabeLiaRequest){
			QuabeLiaRequest r = (QuabeLiaRequest) request;
			if (r.getPackID() == this.packID)
				return true;
		}		
		return false;
	}

}
