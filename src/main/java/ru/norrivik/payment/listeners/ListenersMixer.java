/*
 * Combines several IListener instances into one, so a response can report to all of them, such as
 * the native listener plus another. The array reference is stored as given, so later changes to
 * its elements show up in calls.
 */
package ru.norrivik.payment.listeners;

import ru.norrivik.payment.interfaces.IListener;

/**
 * Passes each call to every listener, in the order given.
 */
public class ListenersMixer implements IListener
{
	private IListener[] listeners;

	public ListenersMixer(IListener[] listeners)
	{
		this.listeners = listeners;
	}

	@Override
	public void onSent(String name)
	{
		// A listener that throws stops the call before the later ones get it.
		for (IListener l : listeners) l.onSent(name);
	}

	@Override
	public void onPurchase(String name, int quantity)
	{
		for (IListener l : listeners) l.onPurchase(name, quantity);
	}

	@Override
	public void onError(String name, int errorCode, String errorMessage)
	{
		for (IListener l : listeners) l.onError(name, errorCode, errorMessage);
	}

	@Override
	public void onCancel(String name)
	{
		for (IListener l : listeners) l.onCancel(name);
	}
}
