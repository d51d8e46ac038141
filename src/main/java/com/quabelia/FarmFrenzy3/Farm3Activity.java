package com.quabelia.FarmFrenzy3;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import com.welberex.WelberexSubscriber.SubscriberActivity;
import com.flurry.android.FlurryAgent;
import com.quabelia.multinet.MNDirect;
import com.quabelia.multinet.MNDirectButton;
import com.quabelia.multinet.MNDirectEventHandlerAbstract;
import com.quabelia.multinet.MNDirectPopup;
import com.quabelia.multinet.MNDirectUIHelper;
import com.tapjoy.TapjoyLog;

import ru.norrivik.engine.EngineActivity;
import ru.norrivik.engine.fs.ExtractedFilesManager;
import ru.norrivik.engine.graphics.EngineRenderer;
import ru.norrivik.openfeint.OpenFeintApi;
import ru.norrivik.payment.PaymentManager;
import ru.norrivik.payment.interfaces.IListener;
import ru.norrivik.payment.listeners.ListenersMixer;
import ru.norrivik.payment.listeners.NativeListener;
import ru.norrivik.payment.quabelia.QuabeLiaSystem;
import ru.norrivik.payment.tapjoy.TapjoySystem;

/**
 * QuabeLia build of the game activity. It has the same payment and analytics wiring, plus
 * QuabeLia setup, its button, and a login screen overlay.
 */
public class Farm3Activity extends EngineActivity 
{
	public static final int PLAY_PHONE_GAME_ID = 56800;
	public static final String PLAY_PHONE_SECURITY_KEY = "YOUR_QUABELIA_SECURITY_KEY";
			
	public void onCreate(Bundle savedInstanceState)
	{				
		super.onCreate(savedInstanceState);
		
		OpenFeintApi.init(this, getHandler(), BuildConfig.DEBUG);		
		// Set up in onCreate, before runGame shows the QuabeLia button and dashboard.
		MNDirect.init(PLAY_PHONE_GAME_ID, PLAY_PHONE_SECURITY_KEY, new MNEventHandler(), this);
				
		if(isMarketVersion()) {
			IListener defaultListener = new ListenersMixer(new IListener[] {
					new NativeListener(),
					new IListener() {					
						@Override
						public void onSent(String name) { }
						
						@Override 
						public void onPurchase(String name, int quantity) {
							if(quantity != 0) {
								// The product name is looked up as a string resource name. A 0 id
								// falls back to the generic text. The quantity fills one integer
								// placeholder.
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
			pm.addSystem(new TapjoySystem().setDefaultListener(defaultListener));
			// Tapjoy and QuabeLia share one default listener, so purchases from either show the
			// same toasts.
			pm.addSystem(new QuabeLiaSystem().setDefaultListener(defaultListener));
			pm.load(getResources().openRawResource(R.raw.payment));

			pm.onCreate(this, getHandler());	
			
			EngineRenderer.getInstance().addListener(new EngineRenderer.EngineRenderListener() {
				@Override
				public void onEndRender() {
					// Pending payment work runs after every rendered frame.
					PaymentManager.tryProcess();
				}
				
				@Override
				public void onBeginRender() {
					
				}
			});
		}
	}
	
	@Override
	protected void onStart()
	{
		super.onStart();
		
		// An empty flurryId skips the analytics session start.
		if(getResources().getString(R.string.flurryId) != null) {
			if(!getResources().getString(R.string.flurryId).equals("")) {
				FlurryAgent.onStartSession(this, getResources().getString(R.string.flurryId));
			}
		}	
		
		PaymentManager.getInstance().onStart(this, getHandler());
	}
		
	@Override
	public void runGame() {
		// Subscription and QuabeLia setup wait until runGame rather than onCreate. After the
		// engine starts, a logged-out user gets the login overlay, and the dashboard opens either
		// way.
		SubscriberActivity.init(getString(R.string.subscribe_name), this, getHandler());
		initQuabeLia();
		super.runGame();
		// Проверим, есть ли QuabeLia аккаунт, к которому привязывается игровой процесс
		if (!MNDirect.isUserLoggedIn()) {
			showLoginScreen();
		}
		MNDirectUIHelper.showDashboard();
	}
	
	private void initQuabeLia() {
		// The launching intent goes to QuabeLia before its button and popup are set up.
		MNDirect.handleApplicationIntent(getIntent());

		// инициализация кнопки QuabeLia
		MNDirectButton.initWithLocation(53);
		MNDirectButton.show();
		MNDirectPopup.init(7);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// QuabeLia UI is hosted only while this activity is resumed. onPause clears the host
		// again.
		MNDirectUIHelper.setHostActivity(this);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		MNDirectUIHelper.setHostActivity(null);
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
		// The dialog button switches to the download layout and starts the download. Cancelling
		// finishes the activity.
		showMessageEx(getResources().getString(R.string.NeedToDownloadMsg), new DialogInterface.OnClickListener()
		{
			public void onClick(DialogInterface dlg, int which)
			{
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
		// Either answer continues to the engine's post-download step.
		showMessageEx(getResources().getString(R.string.InstallComplete), new DialogInterface.OnClickListener()
		{
			public void onClick(DialogInterface dlg, int which)
			{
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
	

    private ViewGroup 		mRootView;	
 	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
	}

    //  Show QuabeLia login screen
    protected void showLoginScreen() {
    	
    	//загружаем игровой фон кнопки
		Drawable button_background = Drawable.createFromPath(ExtractedFilesManager.getInstance().getFile("common/buttons/common~buttons~button_178_2#3.png"));
		
  		// The content root is kept because hideLoginScreen removes the overlay from this same
  		// view.
  		mRootView  = (ViewGroup)getWindow().getDecorView().findViewById(android.R.id.content);

		// An overlay already present is reused, so repeated calls from the event handler don't
		// stack copies. bringToFront keeps it above the game view.
		ViewGroup loginView = (ViewGroup)findViewById(R.id.login_view);
		if (loginView == null) {
			loginView = (ViewGroup)View.inflate(this, R.layout.login_screen, null);
			mRootView.addView(loginView);
        }
        loginView.bringToFront();
        
        // setup background image
        loginView.setBackgroundResource(R.drawable.login_backgr);

        // setup login button
        Button loginButton = (Button)findViewById(R.id.login_button);
        
        // If the extracted asset can't be decoded, createFromPath gives null and the button has no
        // background.
        loginButton.setBackgroundDrawable(button_background);        
        // The dashboard is where the user logs in. The event handler below hides the overlay once
        // the session reports a login.
        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Перейти на экран логина QuabeLia
                MNDirectUIHelper.showDashboard();
            }
        });
    }
    
    // Hide QuabeLia login screen
    protected void hideLoginScreen() {
        ViewGroup loginView = (ViewGroup)findViewById(R.id.login_view);
        if (loginView != null) {
            // Nothing is removed when no overlay is showing. mRootView is only set by
            // showLoginScreen.
            mRootView.removeView(loginView);
        }
    }
    
    // ---- Event handler implementation for QuabeLia events ---- 
    protected class MNEventHandler extends MNDirectEventHandlerAbstract {
        // Hide the dashboard and update the login screen
        public void mnDirectViewDoGoBack() {
        	// Every return from the dashboard re-checks login state so the overlay matches it.
        	MNDirectUIHelper.hideDashboard();
            if (MNDirect.isUserLoggedIn()) {
                // User has been logged in, hide login screen if needed
                hideLoginScreen();
            } else {
                // User is not logged in, show login screen if needed
                showLoginScreen();
            }
        }
        // QuabeLia session status changed; 50 means the user is logged in
        public void mnDirectSessionStatusChanged(int status) {
            // Every status other than 50 brings the overlay back.
            if (status == 50) {
                // User has been logged in, hide login screen if needed
                hideLoginScreen();
            } else {
                // User is not logged in, show login screen if needed
                showLoginScreen();
            }
        }
     }
}
