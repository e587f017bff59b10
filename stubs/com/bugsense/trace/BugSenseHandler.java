// Stand-in for the BugSense SDK (crash reports): nothing is sent; calls are logged.
package com.bugsense.trace;

import android.content.Context;
import android.util.Log;

public class BugSenseHandler {

	private static final String TAG = "BugSense";

	public static void initAndStartSession(Context context, String apiKey) {
		Log.i(TAG, "would start a crash-report session");
	}

	public static void closeSession(Context context) {
		Log.i(TAG, "would close the crash-report session");
	}

	public static void sendExceptionMessage(String key, String value, Exception e) {
		Log.e(TAG, "would report " + key + "=" + value, e);
	}
}
