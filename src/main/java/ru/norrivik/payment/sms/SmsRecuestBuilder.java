/*
 * Keeps a template request, bound to the system given at construction, whose name, phone number
 * and message are filled by string key through set and read back through get. createRequest then
 * copies the template into a new request.
 */
package ru.norrivik.payment.sms;

import ru.norrivik.payment.interfaces.IRequestBuilder;

public class SmsRecuestBuilder implements IRequestBuilder {
	
	private static final String NAME_TAG = "name";
	private static final String PHONE_NUMBER_TAG = "phoneNumber";
	private static final String MESSAGE_TAG = "message";
	private SmsRequest request;
	
	public SmsRecuestBuilder(SmsSystem system){
		request = new SmsRequest(system);
	}

	@Override
	public SmsRequest createRequest() {
		// Each call builds a new request, so later set calls leave requests made before unchanged.
		return new SmsRequest(request.getSystem())
				.setName(request.getName())
				.setPhoneNumber(request.getPhoneNumber())
				.setMessage(request.getMessage());
	}

	@Override
	public IRequestBuilder set(String param, Object value) {
		// Unknown keys are ignored; a null value throws NullPointerException.
		if (param.equals(NAME_TAG))
			request.setName(value.toString());
		else if (param.equals(PHONE_NUMBER_TAG))
			request.setPhoneNumber(value.toString());
		else if (param.equals(MESSAGE_TAG))
			request.setMessage(value.toString());
		return this;
		
	}

	@Override
	public Object get(String param) {
		// An unknown key gives null.
		return param.equals(NAME_TAG) ? request.getName() : 
			param.equals(PHONE_NUMBER_TAG) ? request.getPhoneNumber() :
			param.equals(MESSAGE_TAG) ? request.getMessage() : null;
	}
}
