// Stand-in for the Flurry SDK (analytics): nothing is sent; calls are logged.
package com.flurry.android;

import android.content.Context;
import android.util.Log;

/**
 * The API key, which Flurry uses to identify the app, is ignored.
 */
public class FlurryAgent {

	private static final String TAG = "Flurry";

	public static void onStartSession(Context context, String apiKey) {
		Log.i(TAG, "would start a session for " + context.getClass().getSimpleName());
	}

	public static void onEndSession(Context context) {
		Log.i(TAG, "would end the session for " + context.getClass().getSimpleName());
	}

	public static void onPageView() {
		Log.i(TAG, "would count a page view");
	}

	public static void logEvent(String event) {
		Log.i(TAG, "would log event " + event);
	}
}
