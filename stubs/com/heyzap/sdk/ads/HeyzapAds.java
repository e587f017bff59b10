// Stand-in for the HeyZap SDK (ads and game service): no ads are fetched; calls are logged.
package com.heyzap.sdk.ads;

import android.content.Context;
import android.util.Log;

public class HeyzapAds {

	public static void start(Context context) {
		Log.i("HeyZap", "would start the ad service");
	}
}
