/*
 * Outcome of a request, run to report it to the listener it was given.
 */
package ru.norrivik.payment.interfaces;

public interface IResponse extends Runnable
{
	public IResponse setListener(IListener listener);
}
