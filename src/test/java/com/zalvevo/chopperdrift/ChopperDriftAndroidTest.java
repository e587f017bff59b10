/*
 * Launches ChopperDriftAndroid under Robolectric and drives the platform side through
 * Resolver.myActionResolver, which each launch sets to a fresh ActionResolverAndroid. Results are
 * read from views, from intents the shadow activity records, from the wake lock, and from log
 * lines the service wrappers write under tags such as Flurry, AdMob, Geosophic and HeyZap. Most
 * resolver calls post work to the main looper, so each call is followed by idling it before
 * checking; ad loading and score posting happen on other threads and are waited for separately.
 */
package com.zalvevo.chopperdrift;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.PowerManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Array;
import com.geosophic.service.Geosophic_ServiceController;

import java.security.Permission;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowPowerManager;

/**
 * ShadowDeviceGraphics replaces the backend's graphics behaviour, and instrumenting the libGDX
 * Android backend package lets Robolectric apply shadows to it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowDeviceGraphics.class, instrumentedPackages = "com.badlogic.gdx.backends.android")
public class ChopperDriftAndroidTest {

	/**
	 * Walks the whole lifecycle: after setup() has run create, start and resume, the game view
	 * must be the only child of its holder, the wake lock held and the Flurry session open;
	 * pausing must release the lock, and stop plus destroy must end the session and log a BugSense
	 * close.
	 */
	@Test
	public void launchShowsGameViewAndStartsServices() throws InterruptedException {
		ActivityController<ChopperDriftAndroid> controller = Robolectric.buildActivity(ChopperDriftAndroid.class).setup();
		// Runs whatever onCreate posted to the main looper before anything is checked.
		ShadowLooper.idleMainLooper();
		ChopperDriftAndroid activity = controller.get();

		RelativeLayout gameHolder = (RelativeLayout) activity.findViewById(R.id.mygameview);
		assertEquals(1, gameHolder.getChildCount());
		assertSame(activity.gameView, gameHolder.getChildAt(0));
		assertTrue(activity.findViewById(R.id.add_relative) instanceof ViewGroup);
		assertTrue(Resolver.myActionResolver instanceof ActionResolverAndroid);
		assertSame(activity, ActionResolverAndroid.context);
		assertTrue(Geosophic_ServiceController.isServiceActive());
		assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		assertTrue(logs("Flurry").contains("would start a session for ChopperDriftAndroid"));
		PowerManager.WakeLock wakeLock = ShadowPowerManager.getLatestWakeLock();
		assertTrue(wakeLock.isHeld());
		// The banner is requested off the main thread and its log reaches the main looper later,
		// so a single idle is not enough.
		awaitLog("AdMob", "would load a BANNER ad");
		// Back on this activity must not finish it.
		activity.onBackPressed();
		assertFalse(activity.isFinishing());

		controller.pause();
		assertFalse(wakeLock.isHeld());
		controller.stop().destroy();
		assertTrue(logs("Flurry").contains("would end the session for ChopperDriftAndroid"));
		assertTrue(ShadowLog.getLogsForTag("BugSense").stream()
				.anyMatch(l -> l.msg.contains("close")));
	}

	/**
	 * showAds and adjustAddsRight post their view changes to the main looper, hence the idle after
	 * each call before reading visibility or layout rules.
	 */
	@Test
	public void resolverShowsHidesAndPlacesBanner() {
		ChopperDriftAndroid activity = launch();
		Resolver.myActionResolver.showAds(false);
		ShadowLooper.idleMainLooper();
		assertEquals(View.GONE, activity.adView.getVisibility());
		Resolver.myActionResolver.showAds(true);
		ShadowLooper.idleMainLooper();
		assertEquals(View.VISIBLE, activity.adView.getVisibility());

		// Position 0 puts the banner top centre; position 1 then moves it bottom left, and the
		// checks confirm the rules of position 0 were cleared rather than added to.
		placeBanner(activity, 0, RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.CENTER_IN_PARENT,
				RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.ALIGN_PARENT_LEFT);
		placeBanner(activity, 1, RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.ALIGN_PARENT_LEFT,
				RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.CENTER_IN_PARENT);
		Resolver.myActionResolver.adjustAddsRight(false, 1);
		ShadowLooper.idleMainLooper();
		assertEquals(View.GONE, activity.adView.getVisibility());
	}

	/**
	 * Store and rate links are plain ACTION_VIEW intents, while share and feedback arrive wrapped
	 * in a chooser that chosen() unwraps and checks.
	 */
	@Test
	public void resolverStartsStoreShareAndFeedbackIntents() {
		ShadowActivity activity = shadowOf(launch());
		Resolver.myActionResolver.openUri();
		Intent intent = activity.getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("https://play.google.com/store/apps/developer?id=Sample+Studio", intent.getDataString());
		Resolver.myActionResolver.openUriRate();
		intent = activity.getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("market://details?id=com.zalvevo.chopperdrift", intent.getDataString());

		Resolver.myActionResolver.share();
		intent = chosen(activity.getNextStartedActivity(), "Share via");
		assertEquals("text/plain", intent.getType());
		// The share text ends with the game's store link.
		assertTrue(intent.getStringExtra(Intent.EXTRA_TEXT).endsWith("market://details?id=com.zalvevo.chopperdrift"));
		Resolver.myActionResolver.sendFeedBack();
		intent = chosen(activity.getNextStartedActivity(), "Send mail...");
		assertArrayEquals(new String[] { "feedback@studio.example" }, intent.getStringArrayExtra(Intent.EXTRA_EMAIL));
		assertEquals("Insert your feedback", intent.getStringExtra(Intent.EXTRA_TEXT));
	}

	/**
	 * Geosophic calls reach the main looper, the score submission runs as an AsyncTask, and the
	 * HeyZap calls log synchronously, so each group is awaited in its own way.
	 */
	@Test
	public void resolverReachesFlurryGeosophicAndHeyZap() throws InterruptedException {
		launch();
		Resolver.myActionResolver.flurry("global score button clicked");
		assertTrue(logs("Flurry").contains("would log event global score button clicked"));
		Resolver.myActionResolver.showGeosophic();
		ShadowLooper.idleMainLooper();
		assertTrue(logs("Geosophic").contains("would show leaderboard 632"));

		List<Runnable> background = new ArrayList<>();
		// Background AsyncTask work is collected here instead of run, so the test can check that
		// nothing is posted before the task executes.
		ShadowPausedAsyncTask.overrideExecutor(background::add);
		Resolver.myActionResolver.submitGeosophic(500, "Ace");
		assertEquals(1, background.size());
		assertFalse(logs("Geosophic").contains("would post score 500 to leaderboard 632"));
		// Runs the captured task on its own thread and joins it, so its log lines are complete
		// before they are read.
		Thread worker = new Thread(background.get(0));
		worker.start();
		worker.join();
		List<String> geosophic = logs("Geosophic");
		int nickname = geosophic.indexOf("would set the player's nickname to Ace");
		// The nickname must be set before the score is posted.
		assertTrue(nickname >= 0 && nickname < geosophic.indexOf("would post score 500 to leaderboard 632"));

		Resolver.myActionResolver.showLeaderBoard();
		Resolver.myActionResolver.showAchivment();
		Resolver.myActionResolver.showCheckin();
		Resolver.myActionResolver.submitScore(120);
		Resolver.myActionResolver.UnlockAchievements(new ArrayList<>(List.of("first")));
		List<String> heyZap = logs("HeyZap");
		assertTrue(heyZap.containsAll(List.of("would show leaderboard f5R", "would show achievements",
				"would submit score  120 (120 Score Achieved) to f5R", "would unlock achievements [first]")));
		assertTrue(heyZap.stream().anyMatch(m -> m.startsWith("would check in: ")
				&& m.endsWith("https://play.google.com/store/apps/details?id=com.zalvevo.chopperdrift")));
	}

	/**
	 * Leaving the app goes through System.exit, so a SecurityManager that permits everything but
	 * records and refuses exit shows whether the interstitial call quits, without ending the test
	 * JVM.
	 */
	@Test
	public void interstitialQuitsOnlyWhenLeavingFromExitDialog() {
		launch();
		List<Integer> exits = new ArrayList<>();
		SecurityManager previous = System.getSecurityManager();
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkPermission(Permission perm, Object context) {
			}

			@Override
			public void checkExit(int status) {
				exits.add(status);
				throw new SecurityException("exit " + status);
			}
		});
		try {
			// With the second flag false no exit is requested.
			Resolver.myActionResolver.heyZapInterstialAdd(false, false);
			ShadowLooper.idleMainLooper();
			assertEquals(List.of(), exits);
			Resolver.myActionResolver.heyZapInterstialAdd(false, true);
			// The refused exit throws out of the looper while the posted task runs; the exception
			// is expected and swallowed.
			try {
				ShadowLooper.idleMainLooper();
			} catch (SecurityException expected) {
			}
			assertEquals(List.of(0), exits);
		} finally {
			// Restores the earlier manager even when an assertion fails, so later tests can exit
			// normally.
			System.setSecurityManager(previous);
		}
	}

	/**
	 * Drives the real text-input dialog: typing a name and pressing OK must end with the name
	 * stored in preferences.
	 */
	@Test
	public void typedPlayerNameIsStored() {
		ChopperDriftAndroid activity = launch();
		PrefrencesLevel pref = new PrefrencesLevel();
		pref.setUserName("Enter Your Name");
		// The prompt opens as an AlertDialog once the main looper runs.
		Gdx.input.getTextInput(new UserTextInputListener(), "Kindly Enter Your Name to Show in Global Score", pref.getUserName(), "");
		ShadowLooper.idleMainLooper();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) shadowOf(dialog).getView()).setText("Ace");
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();

		// The GL thread that runs posted runnables never draws here, so run them as it would.
		Array<Runnable> runnables = activity.getRunnables();
		// Holding the array's lock keeps a runnable added meanwhile from being cleared without
		// being run.
		synchronized (runnables) {
			for (Runnable runnable : runnables) {
				runnable.run();
			}
			runnables.clear();
		}
		// A new PrefrencesLevel reads the stored value, so this checks that the name was kept.
		assertEquals("Ace", new PrefrencesLevel().getUserName());
	}

	/**
	 * Builds and sets up the activity, then idles the main looper so the work posted at launch has
	 * run.
	 */
	private static ChopperDriftAndroid launch() {
		ChopperDriftAndroid activity = Robolectric.buildActivity(ChopperDriftAndroid.class).setup().get();
		ShadowLooper.idleMainLooper();
		return activity;
	}

	/** Sends adjustAddsRight(true, position) and checks the container holds the banner with only the given rules. */
	private static void placeBanner(ChopperDriftAndroid activity, int position, int on1, int on2, int off1, int off2) {
		Resolver.myActionResolver.adjustAddsRight(true, position);
		ShadowLooper.idleMainLooper();
		RelativeLayout container = (RelativeLayout) activity.findViewById(R.id.add_relative);
		assertEquals(1, container.getChildCount());
		assertSame(activity.adView, container.getChildAt(0));
		// getRules() is indexed by rule verb; TRUE marks a rule that is set and 0 one that is not.
		int[] rules = ((RelativeLayout.LayoutParams) container.getLayoutParams()).getRules();
		assertEquals(RelativeLayout.TRUE, rules[on1]);
		assertEquals(RelativeLayout.TRUE, rules[on2]);
		assertEquals(0, rules[off1]);
		assertEquals(0, rules[off2]);
	}

	/**
	 * Checks the chooser's title and that it wraps an ACTION_SEND intent, which it returns for
	 * further checks.
	 */
	private static Intent chosen(Intent chooser, String title) {
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals(title, chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
		Intent sent = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, sent.getAction());
		return sent;
	}

	private static List<String> logs(String tag) {
		return ShadowLog.getLogsForTag(tag).stream().map(l -> l.msg).collect(Collectors.toList());
	}

	/** Waits for a log written through a worker thread's post to the main looper. */
	private static void awaitLog(String tag, String message) throws InterruptedException {
		// Polls up to 500 times with 10 ms sleeps, about five seconds, idling the main looper each
		// round so posted log calls can run.
		for (int i = 0; i < 500 && !logs(tag).contains(message); i++) {
			Thread.sleep(10);
			ShadowLooper.idleMainLooper();
		}
		assertTrue(logs(tag).contains(message));
	}
}
