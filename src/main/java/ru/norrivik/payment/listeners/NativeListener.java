package ru.norrivik.payment.listeners;

import ru.norrivik.payment.interfaces.IListener;

/**
 * Passes each payment event to the native game (libFarm3, loaded by the application).
 */
public class NativeListener implements IListener
{
	@Override
	public native void onSent(String name);

	@Override
	public native void onPurchase(String name, int quantity);

	@Override
	public native void onError(String name, int errorCode, String errorMessage);

	@Override
	public native void onCancel(String name);
}
