// Stand-in for the Geosophic SDK (a game's leaderboard server): nothing is kept; calls are logged.
package com.geosophic.utils;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class Geosophic_Constants {

	private static final String TAG = "Geosophic";

	public enum RunningSource {
		NATIVE
	}

	public static boolean isDEBUG() {
		return false;
	}

	public static void setContext(Context context) {
		Log.i(TAG, "would use context " + context.getClass().getSimpleName());
	}

	public static void setCurrentActivity(Activity activity) {
		Log.i(TAG, "would track activity " + activity.getClass().getSimpleName());
	}

	public static void eraseStackCall() {
		Log.i(TAG, "would erase the call stack");
	}
}
