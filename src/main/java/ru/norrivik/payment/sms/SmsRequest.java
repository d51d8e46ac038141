/*
 * Text-message payment request. Name, phone number and message are set with chained setters,
 * usually through SmsRecuestBuilder, and running it hands all three to its SmsSystem. No field has
 * a default, so any field left unset reaches sendSms as null.
 */
package ru.norrivik.payment.sms;

import ru.norrivik.payment.interfaces.IRequest;

public class SmsRequest implements IRequest {
	
	private String name;
	private String phoneNumber;
	private String message;
	private SmsSystem system;
	
	public SmsRequest(SmsSystem system){
		this.system = system;
	}

	public String getName() {
		return name;
	}

	public SmsRequest setName(String name) {
		this.name = name;
		return this;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public SmsRequest setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
		return this;
	}

	public String getMessage() {
		return message;
	}

	public SmsRequest setMessage(String message) {
		this.message = message;
		return this;
	}
	
	@Override
	public void run() {
		// The owning system sends the text; its sent result comes back as an SmsResponse.
		this.system.sendSms(name, phoneNumber, message);		
	}

	public SmsSystem getSystem() {
		return system;
	}

}
