/*
 * A runnable payment request; running it starts the purchase for its name.
 */
package ru.norrivik.payment.interfaces;

public interface IRequest extends Runnable
{
	public String getName();
}
