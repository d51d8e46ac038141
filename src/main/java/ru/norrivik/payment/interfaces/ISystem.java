/*
 * A payment backend that builds its requests, has a name and takes string-keyed settings.
 */
package ru.norrivik.payment.interfaces;

public interface ISystem extends IActivityStateListener
{
	public IRequestBuilder getRequestBuilder();
	public String getName();
	public ISystem set(String property, Object value);
	public Object get(String property);
}
