/*
 * Predicate passed to PaymentManager.getRequest to pick out one loaded request.
 */
package ru.norrivik.payment.interfaces;

public interface IRequestFilter
{
	public boolean accept(IRequest request);
}
