package ru.norrivik.payment.quabelia;

import ru.norrivik.payment.interfaces.IListener;
import ru.norrivik.payment.interfaces.IResponse;

public class QuabeLiaResponse implements IResponse {
	
	public static enum Status{
		PURCHASED,
		CANCEL,
		ERROR,
		SENT
	} 
	
	private String name;
	private int countPerItem;
	private IListener listener;
	private Status status;
	private int packID;
	private int errorCode;
	
	

	public int getCountPerItem() {
		return countPerItem;
	}
	
	public QuabeLiaResponse setCountPerItem(int countPerItem) {
		this.countPerItem = countPerItem;
		return this;
	}

	public String getName() {
		return name;
	}	

	public QuabeLiaResponse setName(String name) {
		this.name = name;
		return this;
	}

	/**
	 * packID getter
	 * @return the packID
	 */
	public int getPackID() {
		return packID;
	}

	/**
	 * packID setter
	 * @param packID the packID to set
	 */
	public QuabeLiaResponse setPackID(int packID) {
		this.packID = packID;
		return this;
	}

	/**
	 * errorCode getter
	 * @return the errorCode
	 */
	public int getErrorCode() {
		return errorCode;
	}

	/**
	 * errorCode setter
	 * @param errorCode the errorCode to set
	 */
	public QuabeLiaResponse setErrorCode(int errorCode) {
		this.errorCode = errorCode;
		return this;
	}

	/**
	 * status getter
	 * @return the status
	 */
	public Status getStatus() {
		return status;
	}

	/**
	 * status setter
	 * @param status the status to set
	 */
	public QuabeLiaResponse setStatus(Status status) {
		this.status = status;
		return this;
	}
	

	
	@Override
	public void run() {
		// Status and listener must be set before run, or it throws NullPointerException. SENT has
		// no case, so it notifies no listener.
		switch (status) {
		case PURCHASED:
			listener.onPurchase(name, countPerItem);
			break;		
		case CANCEL:
			listener.onCancel(name);
			break;
		case ERROR:
			// Only this status uses errorCode, which stays 0 unless set; no cause is passed.
			listener.onError(name, errorCode, null);
			break;			
		}		
	}

	@Override
	public QuabeLiaResponse setListener(IListener listener) {
		this.listener = listener;
		return this;		
	}
}
