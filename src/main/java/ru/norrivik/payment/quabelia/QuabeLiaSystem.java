/*
 * Connects the payment manager to the Quabelia virtual shop: buy starts a checkout for a request's
 * pack, and an event handler registered in onCreate turns the shop's success or failure callbacks
 * into QuabeLiaResponse objects posted to PaymentManager. On success each purchased item is
 * matched back to a pending request by pack ID through a QuabeLiaRequestFilter. onCreate must run
 * before purchases so the handler is registered, and onDestroy removes it. Responses carry the
 * default listener, which should be set before a checkout completes.
 */
package ru.norrivik.payment.quabelia;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.quabelia.multinet.MNDirect;
import com.quabelia.multinet.providers.MNVItemsProvider;
import com.quabelia.multinet.providers.MNVShopProvider;

import java.util.ArrayList;

import ru.norrivik.payment.PaymentManager;
import ru.norrivik.payment.interfaces.IListener;
import ru.norrivik.payment.interfaces.IRequestBuilder;
import ru.norrivik.payment.interfaces.ISystem;

public class QuabeLiaSystem implements ISystem {

	private final static String TAG = "payment-quabelia";

	private Context mContext;
	private Handler mHandler;
	private MNVShopProvider.EventHandlerAbstract mQuabeLiaEventHandler;
	/**
	 * Given to every response posted here; QuabeLiaResponse.run calls it directly, so it needs to
	 * be set before a checkout result arrives.
	 */
	private IListener defaultListener;
	
	@Override
	public void onCreate(Context context, Handler handler) {
		mHandler = handler;
		mContext = context;
		mQuabeLiaEventHandler = new QuabeLiaEventHandler();
		MNDirect.getVShopProvider().addEventHandler(mQuabeLiaEventHandler);
	}

	@Override
	public void onDestroy(Context context, Handler handler) {
		MNDirect.getVShopProvider().removeEventHandler(mQuabeLiaEventHandler);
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

	public void buy(QuabeLiaRequest quabeLiaRequest) {
		String name = quabeLiaRequest.getName();
		// Checkout takes parallel arrays of pack IDs and quantities; here both have one entry, so
		// one pack is bought per call.
		int[] packs = { quabeLiaRequest.getPackID(), };
		int[] quantity = quabeLiaRequest.getQuantity();
		Log.i(TAG, "Buying Started: " + name);
		Log.i(TAG, "Packs = " + packs[0] + ", Quatity = "+quantity[0]);
		// A fresh client transaction ID is drawn for each checkout; the result comes back later
		// through the registered event handler, not from this call.
		MNDirect.getVShopProvider().execCheckoutVShopPacks(packs, quantity,
				MNDirect.getVItemsProvider().getNewClientTransactionId());		
	}


	private class QuabeLiaEventHandler extends MNVShopProvider.EventHandlerAbstract {
		@Override
		public void onCheckoutVShopPackSuccess(MNVShopProvider.IEventHandler.CheckoutVShopPackSuccessInfo result) {
			ArrayList<Integer> packs = new ArrayList<Integer>();
			// Items with a positive delta are expanded into one list entry per unit, e.g. id 7
			// with delta 3 gives 7, 7, 7, so each unit can settle its own pending request; zero or
			// negative deltas are skipped.
			for (MNVItemsProvider.TransactionVItemInfo vItem : result.getTransaction().vItems)
				if (vItem.delta > 0) {
					for (int i = 0; i < vItem.delta; i++) {
						Log.i(TAG, "Adding vItem with ID:" + vItem.id);
						packs.add(vItem.id);
					}
				}

			for (Integer packID : packs) {
				// The item ID is used as the pack ID to look up the request; units with no
				// matching request post nothing.
				QuabeLiaRequest request = (QuabeLiaRequest) PaymentManager
						.getInstance().getRequest(
								new QuabeLiaRequestFilter().setPackID(packID));
				if (request != null){
					Log.i(TAG, "Sucsessfully purchased " + request.getName());
					PaymentManager.getInstance().postResponse(new QuabeLiaResponse()
							.setName(request.getName())
							.setPackID(request.getPackID())
							.setCountPerItem(request.getCountPerItem())
							.setStatus(QuabeLiaResponse.Status.PURCHASED)
							.setListener(defaultListener));
				}
			}
			Log.d(TAG,"Transaction "+result.getTransaction().clientTransactionId+" finished");
		}

		@Override
		public void onCheckoutVShopPackFail(MNVShopProvider.IEventHandler.CheckoutVShopPackFailInfo result) {
			if (result.getErrorCode() == -999) { // -999: purchase cancelled by the user
				Log.i(TAG, "user canceled purchase");
				// The fail info carries no pack, so the response uses a generic name.
				PaymentManager.getInstance().postResponse(new QuabeLiaResponse()
						.setName("Product")					
						.setStatus(QuabeLiaResponse.Status.CANCEL)
						.setListener(defaultListener));
			} else {
				Log.e(TAG, "Purchase failed with error message "
						+ result.getErrorMessage());
				PaymentManager.getInstance().postResponse(new QuabeLiaResponse()
						.setName("Product")					
						.setStatus(QuabeLiaResponse.Status.ERROR)	
						.setErrorCode(result.getErrorCode())
						.setListener(defaultListener));								
			}
		}
	}

	@Override
	public IRequestBuilder getRequestBuilder() {
		return new QuabeLiaRequestBuilder(this);
	}

	@Override
	public String getName() {
		return "quabelia";
	}

	@Override
	public QuabeLiaSystem set(String property, Object value) {
		return this;
	}

	@Override
	public Object get(String property) {
		return null;
	}

	/**
	 * defaultListener getter
	 * @return the defaultListener
	 */
	public IListener getDefaultListener() {
		return defaultListener;
	}

	/**
	 * defaultListener setter
	 * @param defaultListener the defaultListener to set
	 */
	public QuabeLiaSystem setDefaultListener(IListener defaultListener) {
		this.defaultListener = defaultListener;
		return this;
	}		
}
