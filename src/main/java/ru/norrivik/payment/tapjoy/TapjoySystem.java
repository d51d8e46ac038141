/*
 * The app id and secret key arrive through set before onCreate connects with them. onStart chains
 * two asynchronous Tapjoy calls, first reading the balance and then spending all of it, and only a
 * successful spend posts a purchase. Each failure along the way posts an error response instead.
 * Both kinds of response go through PaymentManager to defaultListener, named after the one tapjoy
 * request.
 */
package ru.norrivik.payment.tapjoy;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.tapjoy.TapjoyConnect;
import com.tapjoy.TapjoyNotifier;
import com.tapjoy.TapjoySpendPointsNotifier;

import ru.norrivik.payment.PaymentManager;
import ru.norrivik.payment.interfaces.IListener;
import ru.norrivik.payment.interfaces.IRequest;
import ru.norrivik.payment.interfaces.IRequestBuilder;
import ru.norrivik.payment.interfaces.IRequestFilter;
import ru.norrivik.payment.interfaces.ISystem;

/**
 * Connects PaymentManager to the Tapjoy offer wall. Its request opens the wall; the points earned
 * there are collected on every start, spent in full and posted as a purchase of the tapjoy request.
 */
public class TapjoySystem implements ISystem {

	private final static String TAG = "payment-tapjoy";
	private static final String APP_ID_TAG = "appID";
	private static final String SECRET_KEY_TAG = "secretKey";

	private String appID;
	private String secretKey;
	private IListener defaultListener;
	
	@Override
	public void onCreate(Context context, Handler handler) {
		// appID and secretKey come from payment.xml, which is loaded before onCreate.
		TapjoyConnect.requestTapjoyConnect(context, appID, secretKey);
	}

	@Override
	public void onDestroy(Context context, Handler handler) {

	}

	@Override
	public void onStart(Context context, Handler handler) {
		// getTapPoints answers through this notifier rather than a return value, so everything
		// below runs later in its callbacks.
		TapjoyConnect.getTapjoyConnectInstance().getTapPoints(new TapjoyNotifier() {
			@Override
			public void getUpdatePoints(String currencyName, final int pointTotal) {
				Log.i(TAG, "Points: " + pointTotal + " " + currencyName);
				// A zero balance means nothing to collect, so no spend is made and no response is
				// posted.
				if (pointTotal > 0) {
					// The whole balance is spent. For example, a balance of 40 spends 40 and, on
					// success, posts a purchase with quantity 40, leaving the balance at zero.
					TapjoyConnect.getTapjoyConnectInstance().spendTapPoints(pointTotal, new TapjoySpendPointsNotifier() {
						@Override
						public void getSpendPointsResponse(String currencyName, int left) {
							// pointTotal is final so that this later callback can read it; the
							// remaining count passed in as left is not used.
							postPurchase(pointTotal);
						}

						@Override
						public void getSpendPointsResponseFailed(String error) {
							postError(error);
						}
					});
				}
			}

			@Override
			public void getUpdatePointsFailed(String error) {
				postError(error);
			}
		});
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

	public void showOffers() {
		Log.i(TAG, "Showing offers");
		// Uses the instance that requestTapjoyConnect set up in onCreate, so it relies on onCreate
		// having run first.
		TapjoyConnect.getTapjoyConnectInstance().showOffers();
	}

	/**
	 * Name of the tapjoy request loaded from payment.xml; payment.xml must have one.
	 */
	private String getRequestName() {
		// Matches by type only, so any loaded TapjoyRequest serves, and its name labels both
		// purchase and error responses.
		return PaymentManager.getInstance().getRequest(new IRequestFilter() {
			@Override
			public boolean accept(IRequest request) {
				return request instanceof TapjoyRequest;
			}
		}).getName();
	}

	/**
	 * The spent points become the response's quantity, so the listener's onPurchase receives the
	 * point count.
	 */
	private void postPurchase(int points) {
		Log.i(TAG, "Spent " + points + " points");
		PaymentManager.getInstance().postResponse(new TapjoyResponse()
				.setName(getRequestName())
				.setQuantity(points)
				.setStatus(TapjoyResponse.Status.PURCHASED)
				.setListener(defaultListener));
	}

	/**
	 * The Tapjoy error text becomes the message that the listener's onError receives.
	 */
	private void postError(String error) {
		Log.e(TAG, "Points failed: " + error);
		PaymentManager.getInstance().postResponse(new TapjoyResponse()
				.setName(getRequestName())
				.setErrorMessage(error)
				.setStatus(TapjoyResponse.Status.ERROR)
				.setListener(defaultListener));
	}

	@Override
	public IRequestBuilder getRequestBuilder() {
		// Each call makes a new builder bound to this system, so the requests it creates call back
		// into this instance's showOffers.
		return new TapjoyRequestBuilder(this);
	}

	@Override
	public String getName() {
		return "tapjoy";
	}

	/**
	 * Takes the app id and secret key from payment.xml's systems section; other keys are ignored.
	 */
	@Override
	public TapjoySystem set(String property, Object value) {
		// Values are stored as their string form, and a null value for a known key throws
		// NullPointerException from toString.
		if (property.equals(APP_ID_TAG))
			appID = value.toString();
		else if (property.equals(SECRET_KEY_TAG))
			secretKey = value.toString();
		return this;
	}

	@Override
	public Object get(String property) {
		// Returns the stored strings, or null for other keys or before set has been called.
		return property.equals(APP_ID_TAG) ? appID :
			property.equals(SECRET_KEY_TAG) ? secretKey : null;
	}

	/**
	 * Listener given to every response this system posts; while it is unset, responses get a null
	 * listener.
	 */
	public TapjoySystem setDefaultListener(IListener defaultListener) {
		this.defaultListener = defaultListener;
		return this;
	}		
}
