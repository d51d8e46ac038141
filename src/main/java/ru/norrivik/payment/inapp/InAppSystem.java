package ru.norrivik.payment.inapp;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.List;

import ru.norrivik.payment.PaymentManager;
import ru.norrivik.payment.interfaces.IListener;
import ru.norrivik.payment.interfaces.IRequestBuilder;
import ru.norrivik.payment.interfaces.ISystem;
import ru.norrivik.payment.quabelia.QuabeLiaResponse;

/**
 * Connects PaymentManager requests to the store's billing client. buy launches a purchase flow,
 * and the purchases-updated listener turns its result into posted responses.
 */
public class InAppSystem implements ISystem {

	private final static String TAG = "payment-inapp";

	private Context mContext;
	private BillingClient mBillingClient;
	private IListener defaultListener;
	
	@Override
	public void onCreate(Context context, Handler handler) {
		mContext = context;
		mBillingClient = BillingClient.newBuilder(context)
				.setListener(new InAppPurchasesListener())
				.build();
	}

	@Override
	public void onDestroy(Context context, Handler handler) {

	}

	@Override
	public void onStart(Context context, Handler handler) {

	}

	@Override
	public void onStop(Context context, Handler handler) {

	}

	@Override
	public void onPause(Context context, Handler handler) {

	}

	@Override
	public void onResume(Context context, Handler handler) {

	}	

	/**
	 * Launches the flow with the activity that onCreate was given. The count per item is only
	 * echoed back in the purchase response.
	 */
	public void buy(InAppRequest inAppRequest) {
		Log.i(TAG, "Buying Started: " + inAppRequest.getName() + ", product " + inAppRequest.getProductId());
		mBillingClient.launchBillingFlow((Activity) mContext, BillingFlowParams.newBuilder()
				.setProductId(inAppRequest.getProductId())
				.build());
	}


	private class InAppPurchasesListener implements PurchasesUpdatedListener {
		@Override
		public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
			int code = result.getResponseCode();
			if (code == BillingClient.BillingResponseCode.OK) {
				for (Purchase purchase : purchases)
					for (String productId : purchase.getProducts()) {
						InAppRequest request = (InAppRequest) PaymentManager
								.getInstance().getRequest(
										new InAppRequestFilter().setProductId(productId));
						// Products with no request of that product id are skipped without a
						// response.
						if (request != null) {
							Log.i(TAG, "Successfully purchased " + request.getName());
							PaymentManager.getInstance().postResponse(new QuabeLiaResponse()
									.setName(request.getName())
									.setCountPerItem(request.getCountPerItem())
									.setStatus(QuabeLiaResponse.Status.PURCHASED)
									.setListener(defaultListener));
						}
					}
			} else if (code == BillingClient.BillingResponseCode.USER_CANCELED) {
				Log.i(TAG, "user canceled purchase");
				// The result carries no product, so responses use the placeholder name
				// "Product", as the QuabeLia system does.
				PaymentManager.getInstance().postResponse(new QuabeLiaResponse()
						.setName("Product")
						.setStatus(QuabeLiaResponse.Status.CANCEL)
						.setListener(defaultListener));
			} else {
				Log.e(TAG, "Purchase failed with code " + code);
				PaymentManager.getInstance().postResponse(new QuabeLiaResponse()
						.setName("Product")
						.setStatus(QuabeLiaResponse.Status.ERROR)
						.setErrorCode(code)
						.setListener(defaultListener));
			}
		}
	}

	@Override
	public IRequestBuilder getRequestBuilder() {
		return new InAppRequestBuilder(this);
	}

	@Override
	public String getName() {
		return "inapp";
	}

	@Override
	public InAppSystem set(String property, Object value) {
		return this;
	}

	@Override
	public Object get(String property) {
		return null;
	}

	/**
	 * defaultListener setter
	 * @param defaultListener the defaultListener to set
	 */
	public InAppSystem setDefaultListener(IListener defaultListener) {
		this.defaultListener = defaultListener;
		return this;
	}		
}
