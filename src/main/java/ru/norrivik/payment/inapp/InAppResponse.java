package ru.norrivik.payment.inapp;

import ru.norrivik.payment.interfaces.IListener;
import ru.norrivik.payment.interfaces.IResponse;

public class InAppResponse implements IResponse {
	
	public static enum Status{
		PURCHASED,
		CANCEL,
		ERROR
	} 
	
	private String name;
	private int countPerItem;
	private IListener listener;
	private Status status;
	private int errorCode;

	public InAppResponse setCountPerItem(int countPerItem) {
		this.countPerItem = countPerItem;
		return this;
	}

	public InAppResponse setName(String name) {
		this.name = name;
		return this;
	}

	/**
	 * errorCode setter
	 * @param errorCode the billing response code
	 */
	public InAppResponse setErrorCode(int errorCode) {
		this.errorCode = errorCode;
		return this;
	}

	/**
	 * status setter
	 * @param status the status to set
	 */
	public InAppResponse setStatus(Status status) {
		this.status = status;
		return this;
	}
	
	@Override
	public void run() {
		// Status and listener must be set before run, or it throws NullPointerException.
		switch (status) {
		case PURCHASED:
			listener.onPurchase(name, countPerItem);
			break;		
		case CANCEL:
			listener.onCancel(name);
			break;
		case ERROR:
			// Only this status uses errorCode; no message is passed.
			listener.onError(name, errorCode, null);
			break;			
		}		
	}

	@Override
	public InAppResponse setListener(IListener listener) {
		this.listener = listener;
		return this;		
	}
}
