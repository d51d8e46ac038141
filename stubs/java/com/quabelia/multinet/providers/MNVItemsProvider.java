// Stand-in for the QuabeLia multinet SDK's MNVItemsProvider: the virtual items of a checkout's
// transaction and the client transaction ids.
package com.quabelia.multinet.providers;

public class MNVItemsProvider {

	private long lastClientTransactionId;

	/** A new id each call. */
	public long getNewClientTransactionId() {
		return ++lastClientTransactionId;
	}

	/** One item of a transaction: its id and how many were gained (negative when spent). */
	public static class TransactionVItemInfo {
		public int id;
		public int delta;

		public TransactionVItemInfo(int id, int delta) {
			this.id = id;
			this.delta = delta;
		}
	}

	public static class TransactionInfo {
		public long clientTransactionId;
		public TransactionVItemInfo[] vItems;

		public TransactionInfo(long clientTransactionId, TransactionVItemInfo[] vItems) {
			this.clientTransactionId = clientTransactionId;
			this.vItems = vItems;
		}
	}
}
