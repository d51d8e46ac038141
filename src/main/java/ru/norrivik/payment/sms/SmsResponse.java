package ru.norrivik.payment.sms;

import android.app.Activity;

import ru.norrivik.payment.interfaces.IListener;
import ru.norrivik.payment.interfaces.IResponse;

public class SmsResponse implements IResponse {
	
	private String name;
	private int code;
	private String data;
	private IListener listener;

	public SmsResponse setName(String name) {
		this.name = name;
		return this;
	}

	/**
	 * code setter
	 * @param code the sent result code of the message
	 */
	public SmsResponse setCode(int code) {
		this.code = code;
		return this;
	}

	/**
	 * data setter
	 * @param data the result data of the sent broadcast, or null
	 */
	public SmsResponse setData(String data) {
		this.data = data;
		return this;
	}
	
	@Override
	public void run() {
		// One sent message buys one unit. Any other code is passed on with the result data as an
		// error.
		if (code == Activity.RESULT_OK)
			listener.onPurchase(name, 1);
		else
			listener.onError(name, code, data);
	}

	@Override
	public SmsResponse setListener(IListener listener) {
		this.listener = listener;
		return this;		
	}
}
