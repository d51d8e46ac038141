/*
 * Collects request fields by string key into a template QuabeLiaRequest and copies them into a new
 * request on each createRequest call, so one builder can issue many independent requests.
 */
package ru.norrivik.payment.quabelia;

import ru.norrivik.payment.interfaces.IRequestBuilder;

public class QuabeLiaRequestBuilder implements IRequestBuilder {
	
	private static final String NAME_TAG = "name";
	private static final String PACK_ID_TAG = "packID";
	private static final String COUNT_TAG = "countPerItem";
	private QuabeLiaRequest request;
	
	public QuabeLiaRequestBuilder(QuabeLiaSystem system){
		request = new QuabeLiaRequest(system);
	}

	@Override
	public QuabeLiaRequest createRequest() {
		// A copy is returned rather than the template, so later set calls do not change requests
		// already created.
		return new QuabeLiaRequest(request.getSystem())
				.setName(request.getName())
				.setPackID(request.getPackID())
				.setCountPerItem(request.getCountPerItem());
	}

	@Override
	public IRequestBuilder set(String param, Object value) {
		// Unknown keys are ignored; pack and count values are parsed from their toString form, so
		// "5" and 5 both give 5, while a non-numeric value throws NumberFormatException.
		if (param.equals(NAME_TAG))
			request.setName(value.toString());
		else if (param.equals(PACK_ID_TAG))
			request.setPackID(Integer.parseInt(value.toString()));
		else if (param.equals(COUNT_TAG))
			request.setCountPerItem(Integer.parseInt(value.toString()));
		return this;
		
	}

	@Override
	public Object get(String param) {
		return param.equals(NAME_TAG) ? request.getName() : 
			param.equals(PACK_ID_TAG) ? request.getPackID() :
			param.equals(COUNT_TAG) ? request.getCountPerItem() : null;
	}
}
