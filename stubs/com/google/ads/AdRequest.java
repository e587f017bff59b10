// Stand-in for the AdMob SDK (ad service): no ads are fetched; calls are logged.
package com.google.ads;

import android.location.Location;
import android.util.Log;

public class AdRequest {

	private static final String TAG = "AdMob";

	public enum ErrorCode {
	}

	public void setNetworkExtras(Object extras) {
		Log.i(TAG, "would pass network extras " + extras.getClass().getSimpleName());
	}

	public void setLocation(Location location) {
		Log.i(TAG, "would target ads to location " + location);
	}
}
