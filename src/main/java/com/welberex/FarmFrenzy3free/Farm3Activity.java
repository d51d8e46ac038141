/*
 * Game activity for the free build, which wires payments and analytics into the engine lifecycle.
 * On market builds, onCreate merges a native listener with a toast listener and registers in-app
 * and Tapjoy systems that share it. It then loads the payment config and polls payments after each
 * render. The other lifecycle callbacks forward to the payment manager and open or close a Flurry
 * session. The download hooks ask before downloading and confirm when it is done.
 */
package com.welberex.FarmFrenzy3free;

import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.Toast;

import com.welberex.WelberexSubscriber.SubscriberActivity;
import com.flurry.android.FlurryAgent;
import com.openfeint.api.R;
import com.tapjoy.TapjoyLog;

import ru.norrivik.engine.EngineActivity;
import ru.norrivik.engine.graphics.EngineRenderer;
import ru.norrivik.openfeint.OpenFeintApi;
import ru.norrivik.payment.PaymentManager;
import ru.norrivik.payment.inapp.InAppSystem;
import ru.norrivik.payment.interfaces.IListener;
import ru.norrivik.payment.listeners.ListenersMixer;
import ru.norrivik.payment.listeners.NativeListener;
import ru.norrivik.payment.tapjoy.TapjoySystem;

public class Farm3Activity extends EngineActivity 
{ 
		
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		OpenFeintApi.init(this, getHandler());		
				
		if(isMarketVersion()) {
			IListener defaultListener = new ListenersMixer(new IListener[] {
					new NativeListener(),
					new IListener() {					
						@Override
						public void onSent(String name) { }
						
						@Override 
						public void onPurchase(String name, int quantity) {
							// A zero quantity shows no toast. Otherwise the string resource named
							// after the purchase is used, falling back to DefaultPurchase when the
							// lookup returns 0, with the quantity as its format argument.
							if(quantity != 0) {
								int id = getResources().getIdentifier(name, "string", getPackageName());
								if(id == 0) {
									id = R.string.DefaultPurchase;
								}

								String message = getResources().getString(id, quantity);
								Toast.makeText(Farm3Activity.this, message, Toast.LENGTH_SHORT).show(); 
							}
						}
						
						@Override
						public void onError(String id, int errorCode, String errorMessage) {
							Toast.makeText(Farm3Activity.this, R.string.PurchaseError, Toast.LENGTH_SHORT).show(); 		 
						}
						
						@Override
						public void onCancel(String id) { 
						}			
					}
				}
			);		
			
			TapjoyLog.enableLogging(debuggable);
			
			PaymentManager pm = PaymentManager.getInstance();
			// Both systems share one default listener, so purchases from either show the same
			// toasts. They are added before the config is loaded.
			pm.addSystem(new InAppSystem().setDefaultListener(defaultListener));
			pm.addSystem(new TapjoySystem().setDefaultListener(defaultListener));		
			pm.load(getResources().openRawResource(R.raw.payment));

			pm.onCreate(this, getHandler());	
			
			EngineRenderer.getInstance().addListener(new EngineRenderer.EngineRenderListener() {
				@Override
				public void onEndRender() {
					// Each end-of-render callback gives the payment manager a chance to process
					// pending work.
					PaymentManager.tryProcess();
				}
				
				@Override
				public void onBeginRender() {
					
				}
			});
		}
		// This sits outside the market check, so subscriber setup runs on every build.
		SubscriberActivity.init(getString(R.string.subscribe_name), this, getHandler());
	}
	
	@Override
	protected void onStart()
	{
		super.onStart();
		
		// A session starts only for a non-empty flurryId, while onStop ends it unconditionally.
		if(getResources().getString(R.string.flurryId) != null) {
			if(!getResources().getString(R.string.flurryId).equals("")) {
				FlurryAgent.onStartSession(this, getResources().getString(R.string.flurryId));
			}
		}	
		
		PaymentManager.getInstance().onStart(this, getHandler());
	}
	
	@Override
	protected void onStop()
	{
		super.onStop();
		FlurryAgent.onEndSession(this);
		PaymentManager.getInstance().onStop(this, getHandler());
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		PaymentManager.getInstance().onDestroy(this, getHandler());
	}
	
	@Override
	public void preDownload()
	{
		showMessageEx(getResources().getString(R.string.NeedToDownloadMsg), new DialogInterface.OnClickListener()
		{
			public void onClick(DialogInterface dlg, int which)
			{
				// Confirming swaps in the download layout and starts the download, while
				// cancelling the dialog closes the activity.
				Farm3Activity.this.setContentView(R.layout.download);
				Farm3Activity.this.runDownload();
			}
		}, null, new DialogInterface.OnCancelListener()
		{
			public void onCancel(DialogInterface dialog)
			{
				Farm3Activity.this.finish();
			}
		});
	}

	@Override
	public void afterDownload()
	{
		showMessageEx(getResources().getString(R.string.InstallComplete), new DialogInterface.OnClickListener()
		{
			public void onClick(DialogInterface dlg, int which)
			{
				// Confirming or cancelling both continue into the base afterDownload.
				Farm3Activity.super.afterDownload();
			}
		}, null, new DialogInterface.OnCancelListener()
		{
			public void onCancel(DialogInterface dialog)
			{
				Farm3Activity.super.afterDownload();
			}
		});
	}
}
