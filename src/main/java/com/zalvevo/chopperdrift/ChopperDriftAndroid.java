/*
 * Hosts the libGDX game in an Android activity and performs the view work the game asks for
 * through ActionResolverAndroid. The constructor builds five handlers on the main looper; onCreate
 * then passes them into the resolver, starts the game view inside the main layout, and creates the
 * banner view and ad request that the handlers show, move or hide. Lifecycle methods hold a screen
 * wake lock while resumed, reload the banner on resume and on location change, run analytics
 * sessions between start and stop, and clear the shared asset manager when the activity finishes
 * or is destroyed.
 */
package com.zalvevo.chopperdrift;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.PowerManager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.bugsense.trace.BugSenseHandler;
import com.flurry.android.FlurryAgent;
import com.geosophic.error.Geosophic_BadRequestException;
import com.geosophic.error.Geosophic_ResponseFormatingErrorException;
import com.geosophic.service.Geosophic_ServiceController;
import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.google.ads.mediation.inmobi.InMobiAdapterExtras;
import com.google.ads.mediation.millennial.MillennialAdapterExtras;
import com.heyzap.sdk.HeyzapLib;
import com.heyzap.sdk.ads.HeyzapAds;
import com.heyzap.sdk.ads.InterstitialOverlay;
import com.heyzap.sdk.ads.OnAdDisplayListener;

public class ChopperDriftAndroid extends MyGeosophic_Activity implements AdListener {

	// Android Ads variable
	AdRequest adRequest;
	RelativeLayout rlLayout;
	Activity act;
	View gameView,heyzapView;	
	private SharedPreferences preferences;
	private SharedPreferences mPrefs;
	Handler fHandler;
	
	static String FACEBOOK_UPDATE_MSG;
	static String FACEBOOK_UPDATE_SUCCESS;
	static String FACEBOOK_UPDATE_FAILURE;
	static String FACEBOOK_SIGNIN_FAILED;
	Context cont;
	RelativeLayout _myRelativeLayout;
	RelativeLayout _myreladd;
	RelativeLayout.LayoutParams adParams;
	/**
	 * Held from onResume to onPause so the screen stays on and bright while the game is visible.
	 */
	private PowerManager.WakeLock wl;
	/**
	 * The same codes ActionResolverAndroid sends; each handler switches on them.
	 */
	private final int SHOW_ADS = 1;
	private final int HIDE_ADS = 0;
	
	protected Handler handler;
	protected Handler handlerAddRight;
	protected Handler handlerGeosophic;
	protected Handler handlerFB;
	protected Handler heyZapInterstialHandler;
	AdView adView;
	final Runnable mUpdateFacebookNotification;

	public ChopperDriftAndroid() {
		// Handlers are created here, so they bind to the looper of the thread creating the
		// activity; messages the game thread sends are run there, where views may be changed.
		handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {

				switch (msg.what) {

				// Adds extras to the shared ad request used by the next load, then shows the
				// banner.
				case SHOW_ADS: {
					
					adRequest.setNetworkExtras(new MillennialAdapterExtras());

					adRequest.setNetworkExtras(new InMobiAdapterExtras());

					adView.setVisibility(View.VISIBLE);
					
					break;
				}

				case HIDE_ADS: {

				
					adView.setVisibility(View.GONE);
					break;
				}
				}
			}
		};
		handlerAddRight = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				// Cleared on every message, so a show never stacks a second copy of the banner and
				// a hide also detaches it.
				_myreladd.removeAllViews();
				
				switch (msg.what) {

				case SHOW_ADS: {
					
					adParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
					// addPosition 0 puts the banner on the top edge, centred; a value such as 1
					// puts it in the bottom left corner.
					if(ActionResolverAndroid.addPosition==0){
						adParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
						adParams.addRule(RelativeLayout.CENTER_IN_PARENT);
					}
					else{
						adParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
						adParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
					}
					// The rules go on the container itself, so the whole container moves within
					// its parent.
					_myreladd.setLayoutParams(adParams);

					_myreladd
							.addView(adView);

					
					break;
				}

				case HIDE_ADS: {

					adView.setVisibility(View.GONE);
					break;
				}
				}
			}
		};

		handlerGeosophic = new Handler() {
			@Override
			public void handleMessage(Message msg) {

				switch (msg.what) {

				// Opens the Geosophic leaderboard only while the service is active; other message
				// codes are ignored.
				case SHOW_ADS: {
					Log.i("GEO",
							"showing Score geosophic "
									+ Geosophic_ServiceController
											.isServiceActive());
					try {
						if (Geosophic_ServiceController.isServiceActive()) {
							Geosophic_ServiceController
									.showLeaderboardView(632);
						}
					} catch (Geosophic_BadRequestException e) {
						e.printStackTrace();
					} catch (Geosophic_ResponseFormatingErrorException e) {
						e.printStackTrace();
					}
					break;
				}

				}
			}
		};

		handlerFB = new Handler() {
			@Override
			public void handleMessage(Message msg) {

				switch (msg.what) {

				case SHOW_ADS: {

					ShowFacebook();
					break;
				}

				case HIDE_ADS: {

					break;
				}

				}
			}
		};

		heyZapInterstialHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {

				switch (msg.what) {

				case SHOW_ADS: {

					// display is called first; the checks after it decide whether the app quits.
					InterstitialOverlay.display(ChopperDriftAndroid.this);
					
					
					// Exit requested and an ad available: the process ends when the ad is shown or
					// hidden, and a click finishes the activity.
					if(ActionResolverAndroid.exitMainMenu && InterstitialOverlay.isAvailable()){
						
						// leaving from the main menu: quit once the ad is shown or hidden
						InterstitialOverlay.setDisplayListener(new OnAdDisplayListener() {
							
							@Override
							public void onShow() {
								Log.i("done", "in on show method");
								System.exit(0);
							}
							
							@Override
							public void onHide() {
								Log.i("done", "in on onHide method");
								System.exit(0);
							}
							
							@Override
							public void onFailedToShow() {
								
							}
							
							@Override
							public void onFailedToFetch() {
								
							}
							
							@Override
							public void onClick() {
								finish();
								Log.i("done", "in on onClick method");
								
							}
							
							@Override
							public void onAvailable() {
								Log.i("done", "in onAvailable method");
							}
						});
						
					}
					else if(!ActionResolverAndroid.exitMainMenu || InterstitialOverlay.isAvailable()){
						
						}
					
					else{
						// Reached only when an exit was requested and no ad is available, so the
						// app quits at once.
						Log.i("done", "in third if condition");
						System.exit(0);
					}
						
					

					break;
				}

			

				}

			}
		};

		mUpdateFacebookNotification = new Runnable() {
			@Override
			public void run() {
				Toast.makeText(getBaseContext(), FACEBOOK_UPDATE_MSG,
						Toast.LENGTH_LONG).show();
			}
		};

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {


		super.onCreate(savedInstanceState);
		adRequest = new AdRequest();
		mPrefs = getPreferences(MODE_PRIVATE);
		mPrefs.getString("access_token", null);
		mPrefs.getLong("access_expires", 0);

		// Must come before setContentView, which is when window features are fixed.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);

		AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();
		act = this;

		cfg.useAccelerometer = true;
		cfg.useCompass=true;
		rlLayout = new RelativeLayout(this);

		cont = getApplicationContext();
		
		HeyzapLib.load(this, false);
		HeyzapAds.start(this);
		
		
		// Inflates the layout holding the game and banner containers looked up below; findViewById
		// would find nothing before this.
		setContentView(R.layout.main);
		
		
		// The resolver gets the handlers built in the constructor, so game requests reach this
		// activity's views.
		gameView = initializeForView(
				new Resolver(new ActionResolverAndroid(this, handler, handlerFB,
						handlerAddRight, handlerGeosophic, heyZapInterstialHandler)), cfg);
		


		PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
		// Only created here; acquire and release happen in onResume and onPause.
		wl = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK, "DoNotDimScreen");

		// The banner the handlers show, move and hide; it exists before any queued message is
		// handled, since those run after onCreate returns.
		adView = new AdView(this, AdSize.BANNER, "YOUR_ADMOB_PUBLISHER_ID");

		MillennialAdapterExtras adapterExtras = new MillennialAdapterExtras();
		// Set the app's per year income so that ads are more relevant to users
		adapterExtras.setIncomeInUsDollars(65000);
		// Pass the adapter extras in an AdRequest object
		adRequest.setNetworkExtras(adapterExtras);

		InMobiAdapterExtras extras = new InMobiAdapterExtras();
		extras.setIncome(65000);
		// Pass the adapter extras in an AdRequest object
		adRequest.setNetworkExtras(extras);

		_myRelativeLayout = findViewById(R.id.mygameview);
		_myRelativeLayout.addView(gameView); 

		// Container for the banner; handlerAddRight positions it and adds the banner to it.
		_myreladd = findViewById(R.id.add_relative);

		

		BugSenseHandler.initAndStartSession(getApplicationContext(),
				"YOUR_BUGSENSE_API_KEY");
	

	}

	/**
	 * Left empty, so the back key does nothing and does not close the activity.
	 */
	@Override
	public void onBackPressed() {
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Released in onPause, so each resume and pause pair holds it once.
		wl.acquire();
		// The thread only prepares a looper and posts to the UI thread, where loadAd runs.
		Thread thread = new Thread() {
			@Override
			public void run() {
				Looper.prepare();
				ChopperDriftAndroid.this.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						adView.loadAd(adRequest);
					}
				});
			}
		};
		thread.start();

	}

	public void onLocationChanged(Location userLocation) {

		// Location is set on the shared request before the reload, so this and later loads include
		// it.
		adRequest.setLocation(userLocation);

		Thread thread = new Thread() {
			@Override
			public void run() {
				Looper.prepare();
				ChopperDriftAndroid.this.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						
						adView.loadAd(adRequest);

					}
				});
			}
		};
		thread.start();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Balances the acquire in onResume.
		wl.release();

	}

	@Override
	public void finish() {
		super.finish();
		// Clears the shared asset manager as the activity closes; onDestroy clears it again.
		Assets.manager.clear();
	}

	// Facebook part

	public void ShowFacebook() {

	}

	public void login(String msg) {

		preferences = getPreferences(MODE_PRIVATE);
		preferences.getString("facebook_access_token",
				null);
		preferences.getLong("access_expires", 0);

	}

	private void postMessageInThread(final String msg) {

		Thread t = new Thread() {
			public void run() {
				try {

					postMessageOnWall(msg);

				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
		};
		t.start();
	}

	public void postMessageOnWall(String msg) {

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		Assets.manager.clear();
		BugSenseHandler.closeSession(this);
		// preferences is only set by login, so without a login nothing is written; otherwise the
		// stored token and expiry are reset.
		if (preferences != null) {
			SharedPreferences.Editor editor = preferences.edit();
			editor.putString("access_token", null);
			editor.putLong("access_expires", 0);
			editor.commit();
		}

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onDismissScreen(Ad ad) {
	}

	@Override
	public void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode error) {

	}

	@Override
	public void onLeaveApplication(Ad ad) {

	}

	@Override
	public void onPresentScreen(Ad ad) {

	}

	@Override
	public void onReceiveAd(Ad ad) {

	}

	@Override
	protected void onStart() {

		// The analytics session runs from onStart to onStop for this activity.
		FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");

		super.onStart();
	}

	@Override
	protected void onStop() {

		FlurryAgent.onEndSession(this);
		super.onStop();
	}

}
