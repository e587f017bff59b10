/*
 * Drives the chopper shop screens in a headless game and checks what they do. Each test seeds the
 * stored settings with state, shows UpgradeChopper or UpgradeChopperMain, and taps screen
 * coordinates. It then asserts the new screen, the stats and coins written, and the texts drawn.
 * Screens draw through Assets.font, which is a mock during each test, so drew can verify exact
 * strings and positions. HeadlessGame.start runs once per class and must come before any show or
 * tap.
 */
package com.zalvevo.chopperdrift;

import static com.zalvevo.chopperdrift.HeadlessGame.game;
import static com.zalvevo.chopperdrift.HeadlessGame.press;
import static com.zalvevo.chopperdrift.HeadlessGame.resolver;
import static com.zalvevo.chopperdrift.HeadlessGame.show;
import static com.zalvevo.chopperdrift.HeadlessGame.tap;
import static org.junit.Assert.assertEquals;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.atLeastOnce;
import static org.mockito.Mockito.clearInvocations;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

public class UpgradeTest {

	/**
	 * Shared by all tests: the screens read and write the same stored values, so settings made
	 * here are what the taps see, and the screens' results land here.
	 */
	static PrefrencesLevel pref;
	/**
	 * Held so restoreFont can put the loaded font back after each test's mock.
	 */
	static BitmapFont realFont;

	@BeforeClass
	public static void launch() throws Exception {
		HeadlessGame.start();
		pref = new PrefrencesLevel();
		realFont = Assets.font;
	}

	/** The texts the screens draw are read from a mocked font. */
	@Before
	public void mockFont() {
		Assets.font = mock(BitmapFont.class);
		// Forgets the resolver's earlier calls, so verify on flurry counts only this test's calls.
		clearInvocations(resolver);
	}

	@After
	public void restoreFont() {
		Assets.font = realFont;
	}

	private static Class<? extends Screen> screen() {
		return game.getScreen().getClass();
	}

	/**
	 * Needs at least one draw of this exact text at this exact position; clearing afterwards means
	 * the next drew counts only later draws.
	 */
	private static void drew(String text, float x, float y) {
		verify(Assets.font, atLeastOnce()).draw(any(Batch.class), eq(text), eq(x), eq(y));
		clearInvocations(Assets.font);
	}

	private static void state(int unlocked, int coins) {
		pref.setUnlockedChopper(unlocked);
		pref.setTotalCoins(coins);
		pref.setSelectedChopper(1);
		// The stats are set to -1 so flies can tell that a tap wrote them, rather than an earlier
		// test.
		pref.setBounceTime(-1);
		pref.setChopperSpeed(-1);
		pref.setStopChopperSpeed(-1);
		pref.setChopperStrength(-1);
	}

	private static void flies(int chopper, int bounce, int speed, float stop, int strength) {
		assertEquals(chopper, pref.getSelectedChopper());
		assertEquals(bounce, pref.getBounceTime());
		assertEquals(speed, pref.getChopperSpeed());
		// With a delta of 0, the stop speed must match the float exactly.
		assertEquals(stop, pref.getStopChopperSpeed(), 0f);
		assertEquals(strength, pref.getChopperStrength());
	}

	@Test
	public void upgradeScreenSelectsUnlockedChoppersAndSendsLockedOnesToBuy() {
		state(1, 999);
		show(new UpgradeChopper(game));
		tap(140, 240);
		flies(1, 400, 40, 0.9f, 8);
		tap(370, 240);
		drew("Not Enough Coins to buy this chopper", 100, 150);
		assertEquals(UpgradeChopper.class, screen());
		// 3000 coins covers either price, so the refusal below comes from the order rule, not the
		// coins.
		pref.setTotalCoins(3000);
		tap(610, 240);
		drew("You must buy second chopper before this", 100, 150);
		assertEquals(UpgradeChopper.class, screen());
		tap(370, 240);
		assertEquals(UpgradeChopperMain.class, screen());
		assertEquals(2, pref.getUpgradeChopperSelected());
		// Opening the buy screen charges nothing.
		assertEquals(3000, pref.getTotalCoin());
		show(new UpgradeChopper(game));
		tap(850, 50);
		assertEquals(SelectStageScreen.class, screen());
	}

	@Test
	public void buyScreenTakesThePriceUnlocksAndSelects() {
		state(1, 1500);
		pref.setUpgradeChopperSelected(2);
		show(new UpgradeChopperMain(game));
		tap(580, 160);
		// 1500 - 500 shows that chopper 2 costs 1000; below, 3200 - 200 shows that chopper 3 costs
		// 3000, the price drawn at (660, 178).
		assertEquals(500, pref.getTotalCoin());
		assertEquals(2, pref.getUnlockedChopper());
		assertEquals(2, pref.getSelectedChopper());
		verify(resolver).flurry("Second Chopper buy button clicked");
		assertEquals(UpgradeChopper.class, screen());

		pref.setTotalCoins(3200);
		pref.setUpgradeChopperSelected(3);
		show(new UpgradeChopperMain(game));
		tap(580, 160);
		drew("3000", 660, 178);
		assertEquals(200, pref.getTotalCoin());
		assertEquals(3, pref.getUnlockedChopper());
		assertEquals(3, pref.getSelectedChopper());
		assertEquals(UpgradeChopper.class, screen());

		show(new UpgradeChopperMain(game));
		tap(100, 50);
		assertEquals(SelectStageScreen.class, screen());
		show(new UpgradeChopperMain(game));
		tap(850, 50);
		assertEquals(UpgradeChopper.class, screen());
		show(new UpgradeChopperMain(game));
		press(Keys.BACK);
		assertEquals(MainMenuScreen.class, screen());
	}

	@Test
	public void chopperThreeNeedsThreeThousandCoinsAndChopperTwoFirst() {
		state(2, 2999);
		show(new UpgradeChopper(game));
		tap(610, 240);
		drew("Not Enough Coins to buy this chopper", 100, 150);
		assertEquals(UpgradeChopper.class, screen());
		// There is no new show here, so the same screen must read the settings when tapped, not
		// only when shown.
		state(1, 3000);
		tap(610, 240);
		drew("You must buy second chopper before this", 100, 150);
		assertEquals(UpgradeChopper.class, screen());
		state(2, 3000);
		tap(610, 240);
		assertEquals(UpgradeChopperMain.class, screen());
		assertEquals(3, pref.getUpgradeChopperSelected());
		assertEquals(3000, pref.getTotalCoin());
		// Exactly 1000 coins opens chopper 2's buy screen, while 999 in the first test does not,
		// so the price check is inclusive.
		state(1, 1000);
		show(new UpgradeChopper(game));
		tap(370, 240);
		assertEquals(UpgradeChopperMain.class, screen());
	}

	@Test
	public void eachChopperWritesItsOwnStatsWhetherSelectedOrBought() {
		// With every chopper unlocked, taps select directly even with 0 coins.
		state(3, 0);
		show(new UpgradeChopper(game));
		tap(370, 240);
		flies(2, 200, 50, 0.6f, 10);
		drew("Chopper 2 is Seleced", 270, 150);
		tap(610, 240);
		flies(3, 0, 60, 0f, 12);
		drew("Chopper 3 is Seleced", 270, 150);
		tap(140, 240);
		flies(1, 400, 40, 0.9f, 8);
		drew("Chopper 1 is Seleced", 270, 150);

		// Buying writes the same stats as selecting.
		state(1, 1000);
		pref.setUpgradeChopperSelected(2);
		show(new UpgradeChopperMain(game));
		tap(580, 160);
		flies(2, 200, 50, 0.6f, 10);
		state(2, 3000);
		pref.setUpgradeChopperSelected(3);
		show(new UpgradeChopperMain(game));
		tap(580, 160);
		flies(3, 0, 60, 0f, 12);
	}
}
