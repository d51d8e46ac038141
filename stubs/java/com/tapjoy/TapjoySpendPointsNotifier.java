// Stand-in for the Tapjoy offers SDK: the callback that receives the result of spending points.
package com.tapjoy;

public interface TapjoySpendPointsNotifier
{
	public void getSpendPointsResponse(String currencyName, int pointTotal);
	public void getSpendPointsResponseFailed(String error);
}
