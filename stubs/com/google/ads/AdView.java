// Stand-in for the AdMob SDK (ad service): no ads are fetched; calls are logged.
package com.google.ads;

import android.app.Activity;
import android.util.Log;
import android.widget.RelativeLayout;

/**
 * An empty view: it can be added, shown and hidden like the real banner but never draws an ad.
 */
public class AdView extends RelativeLayout {

	private static final String TAG = "AdMob";

	private final AdSize adSize;

	public AdView(Activity activity, AdSize adSize, String adUnitId) {
		super(activity);
		this.adSize = adSize;
		Log.i(TAG, "would create a " + adSize + " ad view");
	}

	public void loadAd(AdRequest request) {
		Log.i(TAG, "would load a " + adSize + " ad");
	}
}
