// Stand-in for the QuabeLia multinet SDK's MNVShopProvider: checkout of shop packs, answered to
// every added event handler. There is no shop here: a checkout fails (unpaid) unless a test's own
// call set the answer of the next one.
package com.quabelia.multinet.providers;

import java.util.ArrayList;

public class MNVShopProvider {

	/** The failure every checkout gets unless a test set another answer. */
	public static final int ERROR_SHOP_UNAVAILABLE = -1;
	private static final String SHOP_UNAVAILABLE_MESSAGE = "The shop is not available";

	public interface IEventHandler {
		void onCheckoutVShopPackSuccess(CheckoutVShopPackSuccessInfo result);

		void onCheckoutVShopPackFail(CheckoutVShopPackFailInfo result);

		public static class CheckoutVShopPackSuccessInfo {
			private MNVItemsProvider.TransactionInfo transaction;

			public CheckoutVShopPackSuccessInfo(MNVItemsProvider.TransactionInfo transaction) {
				this.transaction = transaction;
			}

			public MNVItemsProvider.TransactionInfo getTransaction() {
				return transaction;
			}
		}

		public static class CheckoutVShopPackFailInfo {
			private int errorCode;
			private String errorMessage;

			public CheckoutVShopPackFailInfo(int errorCode, String errorMessage) {
				this.errorCode = errorCode;
				this.errorMessage = errorMessage;
			}

			public int getErrorCode() {
				return errorCode;
			}

			public String getErrorMessage() {
				return errorMessage;
			}
		}
	}

	/** Ignores both answers; a game overrides what it needs. */
	public static class EventHandlerAbstract implements IEventHandler {
		public void onCheckoutVShopPackSuccess(CheckoutVShopPackSuccessInfo result) {
		}

		public void onCheckoutVShopPackFail(CheckoutVShopPackFailInfo result) {
		}
	}

	private ArrayList<IEventHandler> eventHandlers = new ArrayList<IEventHandler>();
	private boolean nextPaid;
	private int nextErrorCode = ERROR_SHOP_UNAVAILABLE;
	private String nextErrorMessage = SHOP_UNAVAILABLE_MESSAGE;

	public void addEventHandler(IEventHandler handler) {
		eventHandlers.add(handler);
	}

	public void removeEventHandler(IEventHandler handler) {
		eventHandlers.remove(handler);
	}

	/**
	 * packs[i] is asked quantity[i] times. A paid checkout's transaction lists one item per pack,
	 * its id and quantity as delta. The answer a test set is used once; the next checkout is
	 * unpaid again.
	 */
	public void execCheckoutVShopPacks(int[] packs, int[] quantity, long clientTransactionId) {
		boolean paid = nextPaid;
		int errorCode = nextErrorCode;
		String errorMessage = nextErrorMessage;
		nextPaid = false;
		nextErrorCode = ERROR_SHOP_UNAVAILABLE;
		nextErrorMessage = SHOP_UNAVAILABLE_MESSAGE;

		if (paid) {
			MNVItemsProvider.TransactionVItemInfo[] vItems = new MNVItemsProvider.TransactionVItemInfo[packs.length];
			for (int i = 0; i < packs.length; i++) {
				vItems[i] = new MNVItemsProvider.TransactionVItemInfo(packs[i], quantity[i]);
			}
			IEventHandler.CheckoutVShopPackSuccessInfo result = new IEventHandler.CheckoutVShopPackSuccessInfo(
					new MNVItemsProvider.TransactionInfo(clientTransactionId, vItems));
			for (IEventHandler handler : new ArrayList<IEventHandler>(eventHandlers)) {
				handler.onCheckoutVShopPackSuccess(result);
			}
		} else {
			IEventHandler.CheckoutVShopPackFailInfo result = new IEventHandler.CheckoutVShopPackFailInfo(errorCode, errorMessage);
			for (IEventHandler handler : new ArrayList<IEventHandler>(eventHandlers)) {
				handler.onCheckoutVShopPackFail(result);
			}
		}
	}

	/** A test's own call: the next checkout is paid. */
	public void answerNextCheckoutPaid() {
		nextPaid = true;
	}

	/** A test's own call: the next checkout fails with this code and message (-999: the user cancelled). */
	public void answerNextCheckoutFail(int errorCode, String errorMessage) {
		nextPaid = false;
		nextErrorCode = errorCode;
		nextErrorMessage = errorMessage;
	}
}
