/*
 * Android activity hosting the libGDX app that starts the Geosophic service each time the activity
 * starts. It clears the service call stack on pause and stops the service on stop, acting only
 * while the service reports itself active.
 */
package com.zalvevo.chopperdrift;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.geosophic.service.Geosophic_Activity;
import com.geosophic.service.Geosophic_ServiceController;
import com.geosophic.utils.Geosophic_Constants;

public class MyGeosophic_Activity extends AndroidApplication {
	
	@Override
	protected void onStart() {
		super.onStart();
		if (Geosophic_Constants.isDEBUG()) {
			Log.d(MyGeosophic_Activity.class.toString(), "onCreate");
		}
		// Posting to the main looper runs the setup on the UI thread after onStart has returned.
		Handler mHandler = new Handler(Looper.getMainLooper());
		Runnable myRunnable = new Runnable() {
			@Override
			public void run() {
				/* *
				 * 1: Making this activity reference current
				 * 2: Starting the service.
				 */
				Geosophic_Constants.setContext(MyGeosophic_Activity.this);
				// Context and current activity are set before initService, so the service starts
				// with this activity registered.
				Geosophic_Constants.setCurrentActivity(MyGeosophic_Activity.this);
				Geosophic_ServiceController
						.initService(Geosophic_Constants.RunningSource.NATIVE);
			}
		};
		mHandler.post(myRunnable);
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (Geosophic_Constants.isDEBUG()) {
			Log.d(Geosophic_Activity.class.toString(), "onPause");
		}
		if (Geosophic_ServiceController.isServiceActive()) {
			
			Geosophic_Constants.eraseStackCall();
		}
	}

	@Override
	protected void onStop() { 
		super.onStop();
		if (Geosophic_Constants.isDEBUG()) {
			Log.d(Geosophic_Activity.class.toString(), "onStop");
		}
		// onStart starts the service again when the activity comes back.
		if (Geosophic_ServiceController.isServiceActive()) {
			Geosophic_ServiceController.stopService();
		}
	}
}
