/*
 * Holds one purchase order for a single pack, filled through chained setters, and hands itself to
 * its QuabeLiaSystem to start checkout when run.
 */
package ru.norrivik.payment.quabelia;

import ru.norrivik.payment.interfaces.IRequest;

public class QuabeLiaRequest implements IRequest {
	
	private String name;
	private int packID;
	/**
	 * No setter changes this one-element array of 1, and buy sends it as the checkout quantity, so
	 * one unit is asked for.
	 */
	private int[] quantity = {1};
	private int countPerItem;
	private QuabeLiaSystem system;
	
	public QuabeLiaRequest(QuabeLiaSystem system){
		this.system = system;
		this.countPerItem = 1;

	}

	public String getName() {
		return name;
	}

	public QuabeLiaRequest setName(String name) {
		this.name = name;
		return this;
	}

	public int[] getQuantity() {
		return quantity;
	}

	public int getCountPerItem() {
		return countPerItem;
	}

	public QuabeLiaRequest setCountPerItem(int countPerItem) {
		this.countPerItem = countPerItem;
		return this;
	}

	public int getPackID() {
		return packID;
	}

	public QuabeLiaRequest setPackID(int packID) {
		this.packID = packID;
		return this;
	}
	
	@Override
	public void run() {
		this.system.buy(this);		
	}

	public QuabeLiaSystem getSystem() {
		return system;
	}

}
