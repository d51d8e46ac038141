// Stand-in for the Tapjoy offers SDK: the callback that receives the point balance.
package com.tapjoy;

public interface TapjoyNotifier
{
	public void getUpdatePoints(String currencyName, int pointTotal);
	public void getUpdatePointsFailed(String error);
}
