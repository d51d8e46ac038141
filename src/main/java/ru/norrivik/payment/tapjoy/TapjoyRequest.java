package ru.norrivik.payment.tapjoy;

import ru.norrivik.payment.interfaces.IRequest;

public class TapjoyRequest implements IRequest {
	
	private String name;
	private TapjoySystem system;
	
	public TapjoyRequest(TapjoySystem system){
		this.system = system;
	}

	public String getName() {
		return name;
	}

	public TapjoyRequest setName(String name) {
		this.name = name;
		return this;
	}
	
	@Override
	public void run() {
		// Nothing is bought here: the offer wall opens, and the points earned there are collected
		// by the system on the next start.
		this.system.showOffers();
	}

	public TapjoySystem getSystem() {
		return system;
	}

}
