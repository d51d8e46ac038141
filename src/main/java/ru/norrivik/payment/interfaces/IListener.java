/*
 * Receives payment outcomes by request name; responses call it, and ListenersMixer fans calls out.
 */
package ru.norrivik.payment.interfaces;

public interface IListener
{
	public void onSent(String name);
	public void onPurchase(String name, int quantity);
	public void onError(String name, int errorCode, String errorMessage);
	public void onCancel(String name);
}
