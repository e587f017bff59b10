// Stand-in for the Geosophic SDK (a game's leaderboard server): nothing is sent; calls are logged.
package com.geosophic.service;

import android.util.Log;

import com.geosophic.error.Geosophic_BadRequestException;
import com.geosophic.error.Geosophic_ResponseFormatingErrorException;
import com.geosophic.utils.Geosophic_Constants;

public class Geosophic_ServiceController {

	private static final String TAG = "Geosophic";

	private static volatile boolean active;
	private static volatile String nickname;

	public static void initService(Geosophic_Constants.RunningSource source) {
		active = true;
		Log.i(TAG, "would start the service from " + source);
	}

	public static void stopService() {
		active = false;
		Log.i(TAG, "would stop the service");
	}

	public static boolean isServiceActive() {
		return active;
	}

	/**
	 * Every name is accepted and also returned as the suggestion; the real call asks the
	 * leaderboard server, which can report a name as unavailable.
	 */
	public static Geosophic_NicknameResponse updateUserNickname(String name)
			throws Geosophic_BadRequestException, Geosophic_ResponseFormatingErrorException {
		nickname = name;
		Log.i(TAG, "would set the player's nickname to " + name);
		return new Geosophic_NicknameResponse(true, name);
	}

	public static String getPlayerNickname() {
		return nickname;
	}

	public static void postScore(int leaderboardId, int score)
			throws Geosophic_BadRequestException, Geosophic_ResponseFormatingErrorException {
		Log.i(TAG, "would post score " + score + " to leaderboard " + leaderboardId);
	}

	public static void showLeaderboardView(int leaderboardId)
			throws Geosophic_BadRequestException, Geosophic_ResponseFormatingErrorException {
		Log.i(TAG, "would show leaderboard " + leaderboardId);
	}
}
