/*
 * Collects request fields by string key; createRequest then builds a separate request.
 */
package ru.norrivik.payment.interfaces;

public interface IRequestBuilder
{
	public IRequest createRequest();
	public IRequestBuilder set(String param, Object value);
	public Object get(String param);
}
