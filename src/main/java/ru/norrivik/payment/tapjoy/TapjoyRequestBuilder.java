/*
 * Builds TapjoyRequest objects for TapjoySystem, and these carry only a name. get returns null for
 * any key but "name". createRequest returns a fresh copy each time, so setting a new name later
 * leaves earlier requests unchanged.
 */
package ru.norrivik.payment.tapjoy;

import ru.norrivik.payment.interfaces.IRequestBuilder;

public class TapjoyRequestBuilder implements IRequestBuilder {
	
	private static final String NAME_TAG = "name";
	private TapjoyRequest request;
	
	public TapjoyRequestBuilder(TapjoySystem system){
		request = new TapjoyRequest(system);
	}

	@Override
	public TapjoyRequest createRequest() {
		return new TapjoyRequest(request.getSystem())
				.setName(request.getName());
	}

	/**
	 * A null value for "name" throws NullPointerException from toString.
	 */
	@Override
	public IRequestBuilder set(String param, Object value) {
		// Only the name is kept; other keys are ignored.
		if (param.equals(NAME_TAG))
			request.setName(value.toString());
		return this;
	}

	@Override
	public Object get(String param) {
		return param.equals(NAME_TAG) ? request.getName() : null;
	}
}
