/*
 * Sends a purchase SMS through the platform SmsManager and reports the radio's sent result as an
 * SmsResponse posted to PaymentManager. Each send registers its own one-shot receiver for a unique
 * broadcast action, which posts the response and unregisters itself. Every lifecycle callback just
 * records the latest context, which sendSms uses.
 */
package ru.norrivik.payment.sms;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.telephony.SmsManager;
import android.util.Log;

import java.util.UUID;

import ru.norrivik.payment.PaymentManager;
import ru.norrivik.payment.interfaces.IListener;
import ru.norrivik.payment.interfaces.IRequestBuilder;
import ru.norrivik.payment.interfaces.ISystem;

public class SmsSystem implements ISystem{
	private Context context;	
	private IListener defaultListener;
	
	public void sendSms ( final String name, final String phoneNumber, final String message){
		// A random suffix makes the action unique per send, so parallel sends each get only their
		// own result.
		final String SENT = "SMS_SENT." + UUID.randomUUID().toString();		 

		// Lifecycle callbacks may replace the field before the sent result comes: the receiver is
		// registered with and unregistered from this send's context.
		final Context context = this.context;
		BroadcastReceiver registered = null;
		Log.d("payment", "begin sms ("+message+") to "+phoneNumber);
		try {
			Intent in = new Intent ( SENT );
			// Restricting the intent to this app's package keeps other apps from receiving it.
			in.setPackage(context.getPackageName());
			// Request code 0 is shared by all sends; the unique action alone keeps their
			// PendingIntents apart.
			PendingIntent sentPI = PendingIntent.getBroadcast(context, 0, in, 0);			
			BroadcastReceiver receiver = new BroadcastReceiver(){
				@Override
				public void onReceive(Context receiverContext, Intent intent) {
					final String DATA = getResultData ();
					// The result code is the one the SMS stack sets when firing the sent intent,
					// such as Activity.RESULT_OK on success.
					final int CODE = getResultCode();
					Log.d ("SMS INFO DATA", ""+DATA);
					Log.d ("SMS INFO CODE", ""+CODE);
					Log.d ("SMS INFO STR", this.toString());

					PaymentManager.getInstance().postResponse(new SmsResponse().setName(name).setCode(CODE).setData(DATA).setListener(defaultListener));					
					// Each receiver serves one send, so it removes itself after its single result.
					context.unregisterReceiver(this);
				}
			};
			context.registerReceiver(receiver, new IntentFilter ( SENT ));
			// Recorded only after registration succeeds, so the catch block unregisters just a
			// receiver that really was registered.
			registered = receiver;
			SmsManager sms  = SmsManager.getDefault();			 
			// No delivery intent is given, so only the sent result is reported, not receipt by the
			// recipient.
			sms.sendTextMessage(phoneNumber, null, message, sentPI, null);					
		} catch (Exception e) {
			// Any failure here, including a null context before onCreate, is only reported; no
			// response is posted. No sent result comes, so a receiver registered is unregistered.
			if (registered != null) context.unregisterReceiver(registered);
			ru.norrivik.payment.Error.processException("payment - sendSms", e);
		}		   		
	} 	

	@Override
	public IRequestBuilder getRequestBuilder() {
		return new SmsRecuestBuilder(this);
	}

	@Override
	public String getName() {
		return "sms";
	}

	@Override
	public void onCreate(Context context, Handler handler) {
		updateContext(context);		
	}

	@Override
	public void onDestroy(Context context, Handler handler) {
		updateContext(context); 		
	}

	@Override
	public void onStart(Context context, Handler handler) {
		updateContext(context);		
	}

	@Override
	public void onStop(Context context, Handler handler) {
		updateContext(context);		
	}

	@Override
	public void onPause(Context context, Handler handler) {
		updateContext(context);		
	}

	@Override
	public void onResume(Context context, Handler handler) {
		updateContext(context);		
	}

	private void updateContext(Context context) {
		this.context = context;		
	}

	@Override
	public SmsSystem set(String property, Object value) {
		return this;
	}
	@Override
	public Object get(String property) {
		return null;
	}

	public void setDefaultListener(IListener defaultListener) {
		this.defaultListener = defaultListener;
	}

	/**
	 * defaultListener getter
	 * @return the defaultListener
	 */
	public IListener getDefaultListener() {
		return defaultListener;
	}
	
}
