// Stand-in for the HeyZap SDK (ads and game service): nothing is sent or shown; calls are logged.
package com.heyzap.sdk;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;

/**
 * Every method ignores its context, which the HeyZap SDK uses to show its screens.
 */
public class HeyzapLib {

	private static final String TAG = "HeyZap";

	public static void load(Context context, boolean showNotification) {
		Log.i(TAG, "would load, notification " + showNotification);
	}

	public static void showLeaderboards(Context context, String levelId) {
		Log.i(TAG, "would show leaderboard " + levelId);
	}

	public static void showAchievements(Context context) {
		Log.i(TAG, "would show achievements");
	}

	public static void checkin(Context context, String message) {
		Log.i(TAG, "would check in: " + message);
	}

	public static void submitScore(Context context, String score, String displayScore,
			String levelId) {
		Log.i(TAG, "would submit score " + score + " (" + displayScore + ") to " + levelId);
	}

	public static void unlockAchievement(Context context, ArrayList<String> achievementIds) {
		Log.i(TAG, "would unlock achievements " + achievementIds);
	}
}
