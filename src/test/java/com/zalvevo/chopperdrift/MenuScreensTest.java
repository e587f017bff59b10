/*
 * Starts the game once for the class and checks where each menu screen's buttons and BACK lead,
 * what they store in preferences and which ActionResolver calls they make. Before each test a new
 * main menu is shown and the resolver mock's call record cleared, so verify counts only what the
 * test does. Taps are in the 960x640 world with y up; preferences persist across tests, so tests
 * reset flags they flip.
 */
package com.zalvevo.chopperdrift;

import static com.zalvevo.chopperdrift.HeadlessGame.game;
import static com.zalvevo.chopperdrift.HeadlessGame.press;
import static com.zalvevo.chopperdrift.HeadlessGame.render;
import static com.zalvevo.chopperdrift.HeadlessGame.resolver;
import static com.zalvevo.chopperdrift.HeadlessGame.show;
import static com.zalvevo.chopperdrift.HeadlessGame.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyFloat;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.atLeastOnce;
import static org.mockito.Mockito.clearInvocations;
import static org.mockito.Mockito.inOrder;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.spy;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.mockito.InOrder;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

public class MenuScreensTest {

	/**
	 * Reads and writes the same stored preferences the screens use.
	 */
	static PrefrencesLevel pref;

	@BeforeClass
	public static void launch() throws Exception {
		HeadlessGame.start();
		pref = new PrefrencesLevel();
	}

	@Before
	public void atMainMenu() {
		show(new MainMenuScreen(game));
		clearInvocations(resolver);
	}

	private static Class<? extends Screen> screen() {
		return game.getScreen().getClass();
	}

	@Test
	public void mainMenuButtonsOpenTheirScreens() {
		// With the help flag set, the first tap on the play button shows the help pages and clears
		// the flag; the second tap goes straight to stage select.
		pref.setShowHelpFirst(true);
		tap(475, 85);
		assertEquals(HelpScreen1.class, screen());
		assertFalse(pref.getShowHelpFirst());
		show(new MainMenuScreen(game));
		tap(475, 85);
		assertEquals(SelectStageScreen.class, screen());

		// Tap spots paired by index with the screens they open, e.g. (690, 150) opens the high
		// scores.
		int[][] spots = { { 690, 150 }, { 290, 120 }, { 40, 590 }, { 40, 530 }, { 915, 590 } };
		Class<?>[] opens = { HighscoreScreenMain.class, SettingsScreen.class, SettingsScreen.class,
				HelpScreen1.class, HeyZapScreen.class };
		for (int i = 0; i < spots.length; i++) {
			show(new MainMenuScreen(game));
			tap(spots[i][0], spots[i][1]);
			assertEquals(opens[i], screen());
		}
		show(new MainMenuScreen(game));
		// The share button calls the resolver and stays on the menu.
		tap(915, 530);
		verify(resolver).share();
		assertEquals(MainMenuScreen.class, screen());
		press(Keys.BACK);
		assertEquals(ExitScreen.class, screen());
	}

	@Test
	public void helpPagesStepForwardAndBack() {
		show(new HelpScreen1(game));
		// (780, 60) is the next button on every help page; on the last page it leads to stage
		// select.
		tap(780, 60);
		assertEquals(HelpScreen2.class, screen());
		tap(780, 60);
		assertEquals(HelpScreen3.class, screen());
		// BACK steps one page back, and from the first page returns to the menu.
		press(Keys.BACK);
		assertEquals(HelpScreen2.class, screen());
		press(Keys.BACK);
		assertEquals(HelpScreen1.class, screen());
		press(Keys.BACK);
		assertEquals(MainMenuScreen.class, screen());
		show(new HelpScreen3(game));
		tap(780, 60);
		assertEquals(SelectStageScreen.class, screen());
	}

	@Test
	public void settingsSwitchesPersistAndDriveTheMusic() {
		pref.setMusic(true);
		pref.setSFX(true);
		pref.setInvertJoystick(false);
		show(new SettingsScreen(game));
		clearInvocations(Assets.music_BG);
		// (150, 260) toggles music, pausing or playing the background track; (440, 260) toggles
		// sound effects and (720, 260) the inverted joystick.
		tap(150, 260);
		assertFalse(pref.getMusic());
		verify(Assets.music_BG).pause();
		tap(150, 260);
		assertTrue(pref.getMusic());
		verify(Assets.music_BG).play();
		tap(440, 260);
		assertFalse(pref.getSFX());
		tap(720, 260);
		assertTrue(pref.getInvertJoystick());
		// A fresh PrefrencesLevel sees the change too.
		assertFalse(new PrefrencesLevel().getSFX());
		tap(840, 50);
		assertEquals(UpgradeChopper.class, screen());
		show(new SettingsScreen(game));
		press(Keys.BACK);
		assertEquals(MainMenuScreen.class, screen());
		// Restores the defaults other tests expect.
		pref.setSFX(true);
		pref.setInvertJoystick(false);
	}

	@Test
	public void stageSelectStoresTheStageAndOpensLoading() {
		show(new SelectStageScreen(game));
		// (370, 300) picks stage 2 and (150, 300) stage 1; both store the stage and open the
		// SplashChopper loading screen.
		tap(370, 300);
		assertEquals(2, pref.getCurrentStage());
		assertEquals(SplashChopper.class, screen());
		show(new SelectStageScreen(game));
		tap(150, 300);
		assertEquals(1, pref.getCurrentStage());
		assertEquals(SplashChopper.class, screen());
		show(new SelectStageScreen(game));
		tap(600, 50);
		assertEquals(UpgradeChopper.class, screen());
		show(new SelectStageScreen(game));
		press(Keys.BACK);
		assertEquals(MainMenuScreen.class, screen());
	}

	@Test
	public void highScoresAskForANameThenShowLocalOrGlobal() {
		// Clears earlier calls so the verify below counts only this show.
		clearInvocations(HeadlessGame.input);
		show(new HighscoreScreenMain(game));
		// Showing the screen asks for a name with "Enter Your Name" as the initial text.
		verify(HeadlessGame.input).getTextInput(org.mockito.ArgumentMatchers.any(UserTextInputListener.class),
				org.mockito.ArgumentMatchers.anyString(), org.mockito.ArgumentMatchers.eq("Enter Your Name"),
				org.mockito.ArgumentMatchers.anyString());
		// Calls the listener directly, as the dialog would after typing.
		new UserTextInputListener().input("Ace");
		assertEquals("Ace", pref.getUserName());
		// (580, 330) opens the global board through the resolver and stays here; (150, 262) opens
		// the local HighscoreScreen.
		tap(580, 330);
		verify(resolver).showGeosophic();
		assertEquals(HighscoreScreenMain.class, screen());
		// the lower left corners of the drawn buttons take taps too
		tap(480, 262);
		verify(resolver, times(2)).showGeosophic();
		tap(150, 262);
		assertEquals(HighscoreScreen.class, screen());
		tap(840, 50);
		assertEquals(HighscoreScreenMain.class, screen());
		press(Keys.BACK);
		assertEquals(MainMenuScreen.class, screen());
		clearInvocations(HeadlessGame.input);
		show(new HighscoreScreenMain(game));
		// Once a name is stored the screen no longer asks.
		verify(HeadlessGame.input, never()).getTextInput(org.mockito.ArgumentMatchers.any(Input.TextInputListener.class),
				org.mockito.ArgumentMatchers.anyString(), org.mockito.ArgumentMatchers.anyString(),
				org.mockito.ArgumentMatchers.anyString());
	}

	@Test
	public void heyZapScreenCallsTheServicesAndStartsMultiplayer() {
		// The flag starts false so the check-in tap below can be seen to set it.
		pref.setheyZap(false);
		show(new HeyZapScreen(game));
		tap(450, 300);
		verify(resolver).showLeaderBoard();
		tap(450, 220);
		verify(resolver).showAchivment();
		tap(450, 380);
		// Check-in also sets the heyZap flag and moves on to stage select.
		verify(resolver).showCheckin();
		assertTrue(pref.getheyZap());
		assertEquals(SelectStageScreen.class, screen());
		pref.setheyZap(false);
	}

	@Test
	public void exitDialogGoesBackOrAsksToLeave() {
		show(new ExitScreen(game));
		// (520, 60) asks the resolver for the interstitial with leave set; (360, 60) returns to
		// the menu.
		tap(520, 60);
		verify(resolver).heyZapInterstialAdd(false, true);
		tap(360, 60);
		assertEquals(MainMenuScreen.class, screen());
	}

	@Test
	public void everyScreenPausesAndResumesTheMusicWhenItIsOn() {
		Screen[] screens = { new MainMenuScreen(game), new SettingsScreen(game), new SelectStageScreen(game),
				new HighscoreScreenMain(game), new HighscoreScreen(game), new HelpScreen1(game),
				new HelpScreen2(game), new HelpScreen3(game), new HeyZapScreen(game), new ExitScreen(game),
				new UpgradeChopper(game), new UpgradeChopperMain(game), new MedalsScreen(game),
				new GameOverScreen(game), new LevelCompleteDialog(game), new LevelFailedDialog(game) };
		// With music on every screen's pause pauses the track and resume plays it; with music off
		// neither touches it.
		pref.setMusic(true);
		for (Screen s : screens) {
			clearInvocations(Assets.music_BG);
			s.pause();
			s.resume();
			verify(Assets.music_BG).pause();
			verify(Assets.music_BG).play();
		}
		pref.setMusic(false);
		clearInvocations(Assets.music_BG);
		for (Screen s : screens) {
			s.pause();
			s.resume();
		}
		verify(Assets.music_BG, never()).pause();
		verify(Assets.music_BG, never()).play();
		pref.setMusic(true);
	}

	@Test
	public void screensThatACallerMayOpenDrawAndLeave() {
		// (500, 50) on the medals screen returns to the menu.
		show(new MedalsScreen(game));
		render();
		tap(500, 50);
		assertEquals(MainMenuScreen.class, screen());
		// the level dialogs count up to the stored result and stop there
		pref.setLastScore(1234);
		pref.setLastCoins(2);
		BitmapFont font = Assets.font;
		for (Screen dialog : new Screen[] { new LevelCompleteDialog(game), new LevelFailedDialog(game) }) {
			// A fresh spy per dialog records the text drawn and its y.
			Assets.font = spy(font);
			show(dialog);
			for (int i = 0; i < 60; i++) {
				render();
			}
			// The count-up reaches 1234 at y 290 and never draws a value past it such as 1248; the
			// coins reach 2 at y 250.
			verify(Assets.font, atLeastOnce()).draw(any(), eq(":1234"), anyFloat(), eq(290f));
			verify(Assets.font, never()).draw(any(), eq(":1248"), anyFloat(), anyFloat());
			verify(Assets.font, atLeastOnce()).draw(any(), eq(":2"), anyFloat(), eq(250f));
			press(Keys.BACK);
			assertEquals(MainMenuScreen.class, screen());
		}
		// Puts the real font back for later tests.
		Assets.font = font;
		CollisionTesting testing = new CollisionTesting(game);
		show(testing);
		// the debug view of the bodies is drawn after the frame is cleared
		clearInvocations(Gdx.gl);
		render();
		InOrder frame = inOrder(Gdx.gl);
		frame.verify(Gdx.gl).glClear(GL20.GL_COLOR_BUFFER_BIT);
		frame.verify(Gdx.gl, atLeastOnce()).glDrawArrays(anyInt(), anyInt(), anyInt());
		float x = testing.testBody1.getPosition().x;
		// Holding RIGHT for one frame moves body 1 right.
		press(Keys.RIGHT);
		render();
		assertTrue(testing.testBody1.getPosition().x > x);
		// held DOWN, body 1 lands on body 2 (top at y 450) and the contact is reported, even with
		// no user data on body 2
		testing.testBody2.setUserData(null);
		when(HeadlessGame.input.isKeyPressed(Keys.DOWN)).thenReturn(true);
		for (int i = 0; i < 300; i++) {
			render();
		}
		when(HeadlessGame.input.isKeyPressed(Keys.DOWN)).thenReturn(false);
		assertTrue(CollisionTesting.collisionDet.Colliding);
		// Body 1 comes to rest at y 500, within 5.
		assertEquals(500, testing.testBody1.getPosition().y, 5);
		press(Keys.BACK);
		assertEquals(MainMenuScreen.class, screen());
	}

	/**
	 * Leaving a screen must free its batches: after switching to a new menu, glDeleteProgram runs
	 * once per batch the left screen owned, twice for UpgradeChopperMain.
	 */
	@Test
	public void aScreenThatIsLeftFreesItsBatches() {
		Screen[] screens = { new MainMenuScreen(game), new SelectStageScreen(game), new HighscoreScreenMain(game),
				new HighscoreScreen(game), new HelpScreen1(game), new HelpScreen2(game), new HeyZapScreen(game),
				new UpgradeChopperMain(game), new MedalsScreen(game), new GameOverScreen(game),
				new LevelCompleteDialog(game), new LevelFailedDialog(game) };
		for (Screen s : screens) {
			show(s);
			render();
			clearInvocations(Gdx.gl);
			show(new MainMenuScreen(game));
			render();
			// each SpriteBatch frees its own shader program
			verify(Gdx.gl, times(s instanceof UpgradeChopperMain ? 2 : 1)).glDeleteProgram(anyInt());
		}
	}
}
