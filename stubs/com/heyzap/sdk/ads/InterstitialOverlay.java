// Stand-in for the HeyZap SDK (ads and game service): no ad network, so no interstitial is ever available.
package com.heyzap.sdk.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialOverlay {

	private static final String TAG = "HeyZap";

	public static void display(Context context) {
		Log.i(TAG, "would display an interstitial; none available");
	}

	public static boolean isAvailable() {
		return false;
	}

	public static void setDisplayListener(OnAdDisplayListener listener) {
		Log.i(TAG, "would set the display listener; no ad will call it");
	}
}
