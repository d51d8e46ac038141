/*
 * Result of spending Tapjoy points. TapjoySystem posts it to PaymentManager, and running it
 * reports to its listener. PURCHASED reports the name with the spent point count as quantity, and
 * ERROR reports the failure text. Status and listener must both be set before run, since a null
 * status makes the switch throw NullPointerException.
 */
package ru.norrivik.payment.tapjoy;

import ru.norrivik.payment.interfaces.IListener;
import ru.norrivik.payment.interfaces.IResponse;

public class TapjoyResponse implements IResponse {
	
	public static enum Status{
		PURCHASED,
		ERROR
	} 
	
	private String name;
	private int quantity;
	private String errorMessage;
	private IListener listener;
	private Status status;

	public TapjoyResponse setName(String name) {
		this.name = name;
		return this;
	}

	public TapjoyResponse setQuantity(int quantity) {
		this.quantity = quantity;
		return this;
	}

	public TapjoyResponse setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
		return this;
	}

	public TapjoyResponse setStatus(Status status) {
		this.status = status;
		return this;
	}

	@Override
	public void run() {
		switch (status) {
		case PURCHASED:
			listener.onPurchase(name, quantity);
			break;		
		case ERROR:
			// Tapjoy reports failures as text only, so the code is always 0.
			listener.onError(name, 0, errorMessage);
			break;			
		}		
	}

	@Override
	public TapjoyResponse setListener(IListener listener) {
		this.listener = listener;
		return this;		
	}
}
