/*
 * Carries out the game's platform requests on Android. Requests that change views send an empty
 * SHOW_ADS or HIDE_ADS message to one of the handlers passed in, and that handler does the work on
 * the thread it belongs to. Values those handlers need, the banner position and the exit flag, go
 * through static fields set just before the message is sent. Store, mail and share requests start
 * activities on the shared context, leaderboard, achievement, check-in and score calls go straight
 * to HeyzapLib, and the Geosophic nickname and score post runs in a background task.
 */
package com.zalvevo.chopperdrift;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;

import com.bugsense.trace.BugSenseHandler;
import com.flurry.android.FlurryAgent;
import com.geosophic.error.Geosophic_BadRequestException;
import com.geosophic.error.Geosophic_ResponseFormatingErrorException;
import com.geosophic.service.Geosophic_NicknameResponse;
import com.geosophic.service.Geosophic_ServiceController;
import com.heyzap.sdk.HeyzapLib;

import java.util.ArrayList;

public class ActionResolverAndroid implements ActionResolver {
	/**
	 * Read by the activity's banner handler: 0 puts the banner at the top centre, any other value
	 * at the bottom left.
	 */
	public static int addPosition = 0;
	/**
	 * Tells the interstitial handler whether closing the ad should end the app.
	 */
	public static boolean exitMainMenu = false;
	
	/**
	 * Static, so each new instance replaces the activity that every instance uses.
	 */
	static ChopperDriftAndroid context;
	Handler fbHandler;
	Handler handler;
	private Handler handlerGeoSophic;
	private Handler handlerAddRight;
	private Handler heyZapInterstialHandler;

	/*------- Handler message Constant --------*/
	private final int SHOW_ADS = 1;
	/**
	 * These codes mirror the activity's SHOW_ADS and HIDE_ADS; changing one side alone breaks the
	 * handlers.
	 */
	private final int HIDE_ADS = 0;

	public ActionResolverAndroid(ChopperDriftAndroid cont, Handler hand,
			Handler fh, Handler handAddRight, Handler geoSophic, Handler heyZap) {
		fbHandler = fh;
		context = cont;
		handler = hand;
		handlerAddRight = handAddRight;
		handlerGeoSophic = geoSophic;
		heyZapInterstialHandler = heyZap;
	}

	@Override
	public void openUri() {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri
				.parse("https://play.google.com/store/apps/developer?id=Sample+Studio"));
		context.startActivity(intent);

	}
	@Override
	public void openUriRate() {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri
				.parse("market://details?id=com.zalvevo.chopperdrift"));
		context.startActivity(intent);

	}
	@Override
	public void showAds(boolean show) {

		handler.sendEmptyMessage(show ? SHOW_ADS : HIDE_ADS);

	}

	@Override
	public void flurry(String tag) {
		FlurryAgent.onPageView();
		FlurryAgent.logEvent(tag);

	}

	@Override
	public void adjustAddsRight(boolean show, int pos) {
		// Set before the message is queued, so the handler sees the new position when it runs.
		addPosition = pos;
		handlerAddRight.sendEmptyMessage(show ? SHOW_ADS : HIDE_ADS);

	}

	/**
	 * Starts true, so the handlers below get SHOW_ADS unless this is changed.
	 */
	Boolean Show = true;

	@Override
	public void showGeosophic() {

		handlerGeoSophic.sendEmptyMessage(Show ? SHOW_ADS : HIDE_ADS);
	}

	private String userName;
	private int userScore;

	@Override
	public void submitGeosophic(int score, String name) {

		userScore = score;
		userName = name;

		// The task keeps the score and name of this call, so a second call before it runs
		// does not change what it posts.
		new LoadDataFirstTime().execute();

	}

	@Override
	public void sendFeedBack() {
		Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
		emailIntent.setType("plain/text");
		emailIntent
				.putExtra(android.content.Intent.EXTRA_EMAIL,
						new String[] { "feedback@studio.example" });
		emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,
				"Feedback for Aquarium adventure:alien game ");
		emailIntent.putExtra(android.content.Intent.EXTRA_TEXT,
				"Insert your feedback");
		context.startActivity(Intent.createChooser(emailIntent, "Send mail..."));

	}

	@Override
	public void showFullAds() {

	}

	@Override
	public void loadFullAds() {

	}

	@Override
	public void facebookPost() {
	}

	@Override
	public void facebookPostScore(String msg) {
		try {
			fbHandler.sendEmptyMessage(Show ? SHOW_ADS : HIDE_ADS);
		} catch (Exception e) {
			BugSenseHandler.sendExceptionMessage("arv",
					"ActionResolver, ", e);
		}

	}

	@Override
	public void score() {

	}

	@Override
	public void share() {
		Intent sharingIntent = new Intent(Intent.ACTION_SEND);
		sharingIntent.setType("text/plain");
		String shareBody = "Hey I have just found an interesting Chopper Game at the following link:market://details?id=com.zalvevo.chopperdrift";
		sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,
				"Awesome Android App");
		sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
		context.startActivity(Intent.createChooser(sharingIntent, "Share via"));

	}

	@Override
	public void showStartappAds() {

	}

	@Override
	public void showMobileCoreAdd() {

	}

	@Override
	public void showLeaderBoard() {
		HeyzapLib.showLeaderboards(context, "f5R");

	}

	@Override
	public void showAchivment() {
		HeyzapLib.showAchievements(context);

	}

	@Override
	public void showCheckin() {

		HeyzapLib
				.checkin(
						context,
						" Take the chopper as far as you can and unlock many Achievements !"
								+ " time to checkin !!" + "https://play.google.com/store/apps/details?id=com.zalvevo.chopperdrift");

	}

	@Override
	public void submitScore(int score) {
		// For a score of 120 this sends " 120" and the display line "120 Score Achieved".
		HeyzapLib.submitScore(context,
				" " + score, "" + score + " Score" + " Achieved", "f5R");

	}

	@Override
	public void UnlockAchievements(ArrayList<String> AchievementId) {

		HeyzapLib.unlockAchievement(context, AchievementId);

	}

	/**
	 * Runs the Geosophic nickname and score calls off the UI thread; one task is started per
	 * submitGeosophic call.
	 */
	public class LoadDataFirstTime extends AsyncTask<Void, Void, Void> {

		/**
		 * Read from the outer instance at construction, on the calling thread.
		 */
		private final String userName = ActionResolverAndroid.this.userName;
		private final int userScore = ActionResolverAndroid.this.userScore;

		@Override
		protected Void doInBackground(Void... params) {

			try {

				Log.i("GEO", "submit score" + userScore);
				Geosophic_NicknameResponse nicResp;

				// When the service is inactive nothing is sent and only a log line is written.
				if (Geosophic_ServiceController.isServiceActive()) {

					if (Geosophic_ServiceController.isServiceActive()

					) {

						// Tries the given name first; the response says if it is free and suggests
						// another if not.
						nicResp = Geosophic_ServiceController
								.updateUserNickname(userName);

						// keep asking for suggested nicknames until one is free
						while (!nicResp.isNicknameAvailable()) {
							// The placeholder name is never registered: a suggestion based on
							// "Chopper" is used instead.
							if (userName.equals("Enter Your Name")) {
								nicResp = Geosophic_ServiceController
										.updateUserNickname(Geosophic_ServiceController
												.updateUserNickname("Chopper")
												.getSuggestedNickname());

							} else {
								nicResp = Geosophic_ServiceController
										.updateUserNickname(nicResp
												.getSuggestedNickname());
							}
						}
					}
					Log.i("GEO",
							"player nickname"
									+ Geosophic_ServiceController
											.getPlayerNickname());
					Geosophic_ServiceController.postScore(
							632, userScore);
				} else {
					Log.i("GEO", "submit score not active" + userScore);

				}
			} catch (Geosophic_BadRequestException e) {
				// Request and response errors are only printed; the task ends and the score is not
				// retried.
				e.printStackTrace();
			} catch (Geosophic_ResponseFormatingErrorException e) {
				e.printStackTrace();
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {

		}

	}

	@Override
	public void heyZapInterstialAdd(boolean showAd,boolean click) {
		
		// Stored before queuing so the handler decides, when it runs, whether to quit after the
		// ad.
		exitMainMenu = click;
		heyZapInterstialHandler.sendEmptyMessage(Show ? SHOW_ADS : HIDE_ADS);

	}

}
