/*
 * Starts the game once and enters GameScreen through the SplashChopper loading screen, then edits
 * world state directly and renders frames to check flight, scoring, life, stars, the high-score
 * table, saved results and what leaving a game frees. Much of that state is static and shared
 * between tests: GameScreen.state, stage and input, WorldCopy.score_final, diffValue and worldbox,
 * and the preferences. play() starts each game so the stage, chopper and load flag are set before
 * loading.
 */
package com.zalvevo.chopperdrift;

import static com.zalvevo.chopperdrift.HeadlessGame.game;
import static com.zalvevo.chopperdrift.HeadlessGame.press;
import static com.zalvevo.chopperdrift.HeadlessGame.render;
import static com.zalvevo.chopperdrift.HeadlessGame.renderUntil;
import static com.zalvevo.chopperdrift.HeadlessGame.resolver;
import static com.zalvevo.chopperdrift.HeadlessGame.show;
import static com.zalvevo.chopperdrift.HeadlessGame.tap;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyFloat;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.atLeastOnce;
import static org.mockito.Mockito.clearInvocations;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.spy;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.utils.Array;

public class PlayTest {

	static PrefrencesLevel pref;

	@BeforeClass
	public static void launch() throws Exception {
		HeadlessGame.start();
		pref = new PrefrencesLevel();
	}

	/** Stage select's way into a game: chopper 1, first load, so no 3 s wait. */
	private static GameScreen play(int stage) throws Exception {
		// A game still showing has its dead bodies swept before the loading screen replaces it.
		if (game.getScreen() instanceof GameScreen) {
			((GameScreen) game.getScreen()).sweepDeadBodies();
		}
		pref.setCurrentStage(stage);
		pref.setSelectedChopper(1);
		pref.setLoadChopper(false);
		show(new SplashChopper(game));
		GameScreen screen = (GameScreen) renderUntil(GameScreen.class);
		// One more frame so the new game has rendered once before the test acts.
		render();
		return screen;
	}

	/** Puts a pick-up or hazard on the chopper and runs one frame. */
	private static void touch(WorldCopy world, int type) {
		// Clearing first leaves this pick-up as the only one in the world.
		world.powerUpArrList.clear();
		// Placed at the chopper's own position so it is touched in the next frame.
		world.powerUpArrList.add(new PowerUps(world.chopper.chopper_x, world.chopper.chopper_y, type));
		render();
	}

	private static void frames(int n) {
		for (int i = 0; i < n; i++) {
			render();
		}
	}

	private static void assertChopperDrawnFrom(String atlas) {
		// The front animation's first frame must come from the first texture of the chopper's
		// atlas.
		assertSame(Assets.manager.get(atlas, TextureAtlas.class).getTextures().first(),
				Assets.PlaneAnimationFront.getKeyFrame(0).getTexture());
	}

	@Test
	public void loadingFetchesTheSelectedChopperAndWaitsOnLaterVisits() throws Exception {
		pref.setCurrentStage(1);
		String[] atlases = { "data/Redplane/red_chopper1.txt", "data/Yellowplane/orange_chopper.txt",
				"data/plane/final chopper.txt" };
		// Chopper c loads atlases[c - 1].
		for (int c = 1; c <= 3; c++) {
			pref.setSelectedChopper(c);
			// chopper 3 comes as a later visit: all is loaded, yet the screen waits its 3 s
			pref.setLoadChopper(c == 3);
			long start = System.currentTimeMillis();
			show(new SplashChopper(game));
			if (c == 3) {
				frames(5);
				// update() returning true shows loading is finished, yet the screen is still
				// SplashChopper.
				assertTrue(Assets.manager.update());
				assertEquals(SplashChopper.class, game.getScreen().getClass());
			}
			renderUntil(GameScreen.class);
			// Only the later visit must have waited at least 3000 ms.
			assertTrue(c < 3 || System.currentTimeMillis() - start >= 3000);
			// Loading sets the load flag, so the next visit takes the wait.
			assertTrue(pref.getLoadChopper());
			assertChopperDrawnFrom(atlases[c - 1]);
		}
	}

	@Test
	public void theJoystickFliesTheChopperDownPastTheStageObstacles() throws Exception {
		for (int stage = 1; stage <= 2; stage++) {
			pref.setInvertJoystick(stage == 2);
			GameScreen screen = play(stage);
			assertFalse(screen.world.obstacleArrList.isEmpty());
			for (Obstacles o : screen.world.obstacleArrList) {
				// Stage 1 builds only type 5 obstacles, stage 2 only types 6 and 7.
				assertTrue(stage == 1 ? o.type == 5 : o.type == 6 || o.type == 7);
			}
			float y = screen.world.choppperBody.getPosition().y;
			// the pad's centre is at (118, 108), screen y 532; the knob goes up, or down when inverted
			GameScreen.stage.touchDown(118, 532, 0, 0);
			// Drags the knob 60 pixels up on stage 1 and 60 down on stage 2, where the stick is
			// inverted; either way the chopper must descend.
			GameScreen.stage.touchDragged(126, stage == 1 ? 472 : 592, 0);
			int score = 0;
			for (int i = 0; i < 240; i++) {
				render();
				if (i == 120) {
					// Score halfway through, to show it keeps rising as the chopper goes deeper.
					score = WorldCopy.score_final;
				}
			}
			GameScreen.stage.touchUp(126, 472, 0, 0);
			// At least 10 units below where it started.
			assertTrue(screen.world.choppperBody.getPosition().y < y - 10);
			assertTrue(score > 0 && WorldCopy.score_final > score);
		}
		pref.setInvertJoystick(false);
	}

	@Test
	public void pauseResumesSwitchesSoundAndSavesOnTheWayToTheMenu() throws Exception {
		GameScreen screen = play(1);
		// (880, 580) pauses and (395, 110) resumes; BACK toggles between the two and A pauses.
		tap(880, 580);
		assertEquals(GameScreen.GAME_PAUSED, GameScreen.state);
		tap(395, 110);
		assertEquals(GameScreen.GAME_RUNNING, GameScreen.state);
		press(Keys.BACK);
		assertEquals(GameScreen.GAME_PAUSED, GameScreen.state);
		press(Keys.BACK);
		assertEquals(GameScreen.GAME_RUNNING, GameScreen.state);
		press(Keys.A);
		assertEquals(GameScreen.GAME_PAUSED, GameScreen.state);

		pref.setMusic(true);
		pref.setSFX(true);
		clearInvocations(Assets.music_BG);
		// While paused, (370, 270) toggles music and (560, 270) sound effects.
		tap(370, 270);
		assertFalse(pref.getMusic());
		verify(Assets.music_BG).pause();
		tap(370, 270);
		assertTrue(pref.getMusic());
		verify(Assets.music_BG).play();
		tap(560, 270);
		assertFalse(pref.getSFX());
		tap(560, 270);
		assertTrue(pref.getSFX());

		pref.setTotalCoins(100);
		pref.setFirstHighscore1(0);
		screen.world.numCoins = 7;
		WorldCopy.score_final = 640;
		// (550, 110) goes to the menu and saves the run: 7 coins and score 640 become the last
		// results, total coins 100 + 7 = 107, and 640 beats the stored top score 0.
		tap(550, 110);
		assertEquals(MainMenuScreen.class, game.getScreen().getClass());
		assertEquals(7, pref.getLastCoin());
		assertEquals(640, pref.getLastScore());
		assertEquals(107, pref.getTotalCoin());
		assertEquals(640, pref.getFirstHighscore1());
	}

	@Test
	public void lifeAtZeroExplodesStoresTheResultsAndOpensGameOver() throws Exception {
		GameScreen screen = play(1);
		pref.setLevel1Star(0);
		pref.setHighScore(0);
		pref.setTotalCoins(100);
		pref.setFirstHighscore1(0);
		pref.setheyZap(true);
		pref.setUserName("Ace");
		clearInvocations(resolver);
		BitmapFont font = Assets.font;
		Assets.font = spy(font);
		// Zero life ends the game on the next frame, but the explosion keeps GameScreen showing
		// for some frames.
		screen.world.ChopperLife = 0;
		render();
		assertEquals(GameScreen.GAME_OVER, GameScreen.state);
		// Depth and results are set during the explosion; y -350 earns 2 stars and 25000 becomes
		// the high score and first place.
		screen.world.choppperBody.setTransform(5, -350, 0);
		screen.world.numCoins = 12;
		WorldCopy.score_final = 25000;
		frames(10);
		assertSame(screen, game.getScreen());
		renderUntil(GameOverScreen.class);
		assertEquals(2, pref.getLevel1Star());
		assertEquals(25000, pref.getHighScore());
		assertEquals(25000, pref.getLastScore());
		assertEquals(25000, pref.getFirstHighscore1());
		assertEquals(12, pref.getLastCoin());
		// 100 stored coins plus the 12 from this run.
		assertEquals(112, pref.getTotalCoin());
		verify(resolver).submitGeosophic(25000, "Ace");
		// With the heyZap flag on and a name stored, the score goes to both services and these
		// achievement ids are unlocked.
		verify(resolver).UnlockAchievements(new ArrayList<String>(Arrays.asList("RSo", "RSk")));
		verify(resolver).submitScore(25000);
		verify(resolver).heyZapInterstialAdd(false, false);
		frames(52);
		// ":500" is drawn exactly once on the way up, and ":25000" is reached within the 52
		// frames.
		verify(Assets.font).draw(any(), eq(":500"), anyFloat(), anyFloat());
		verify(Assets.font, atLeastOnce()).draw(any(), eq(":25000"), anyFloat(), anyFloat());
		// a short run: the count-up still reaches a score under 50 and 2 coins
		pref.setLastScore(30);
		pref.setLastCoins(2);
		show(new GameOverScreen(game));
		frames(31);
		// In 31 frames ":30" is drawn twice at y 300 and ":2" thirty times at y 260.
		verify(Assets.font, times(2)).draw(any(), eq(":30"), anyFloat(), eq(300f));
		verify(Assets.font, times(30)).draw(any(), eq(":2"), anyFloat(), eq(260f));
		Assets.font = font;

		tap(615, 130);
		verify(resolver).openUri();
		// the lower part of a drawn button takes taps too
		tap(615, 60);
		verify(resolver, times(2)).openUri();
		// (890, 50) shows the leaderboard; (50, 50) checks in and opens stage select.
		tap(890, 50);
		verify(resolver).showLeaderBoard();
		tap(50, 50);
		verify(resolver).showCheckin();
		assertEquals(SelectStageScreen.class, game.getScreen().getClass());
		// With the flag off, showing the screen submits nothing and the check-in button does
		// nothing.
		pref.setheyZap(false);
		clearInvocations(resolver);
		show(new GameOverScreen(game));
		verify(resolver, never()).submitScore(anyInt());
		tap(50, 50);
		verify(resolver, never()).showCheckin();
		// (465, 130) returns to the menu and (330, 130) starts another game.
		tap(465, 130);
		assertEquals(MainMenuScreen.class, game.getScreen().getClass());
		show(new GameOverScreen(game));
		tap(330, 130);
		assertEquals(GameScreen.class, game.getScreen().getClass());
	}

	@Test
	public void aStrictlyHigherScoreShiftsTheTopThreeDown() throws Exception {
		GameScreen screen = play(1);
		pref.setFirstHighscore1(500);
		pref.setSecondHighscore(400);
		pref.setThirdHighscore(300);
		// Each row is the last score, then the expected first, second and third. 600 beats 500,
		// giving 600, 500, 400; 450 then lands third over 400; an equal 450 and a low 100 change
		// nothing.
		int[][] cases = { { 600, 600, 500, 400 }, { 450, 600, 500, 450 }, { 450, 600, 500, 450 },
				{ 100, 600, 500, 450 } };
		for (int[] c : cases) {
			pref.setLastScore(c[0]);
			screen.highScore();
			assertEquals(c[1], pref.getFirstHighscore1());
			assertEquals(c[2], pref.getSecondHighscore());
			assertEquals(c[3], pref.getThirdHighscore());
		}
	}

	@Test
	public void deeperRunsEarnMoreStarsAndOnlyTheBestIsKept() throws Exception {
		GameScreen screen = play(1);
		pref.setLevel1Star(0);
		pref.setLevel2Star(0);
		screen.world.ChopperLife = 0;
		render();
		// while the explosion plays, updateGameOver rates the depth every frame
		float[] depth = { -100, -450, -600, -350 };
		int[] stars = { 1, 2, 3, 3 };
		for (int i = 0; i < depth.length; i++) {
			// The stored stars do not drop: -350 after -600 still leaves 3.
			screen.world.choppperBody.setTransform(5, depth[i], 0);
			render();
			assertTrue(depth[i] + " gives " + pref.getLevel1Star(), pref.getLevel1Star() >= stars[i]);
		}
		assertEquals(3, pref.getLevel1Star());
		// Switching the stored stage mid-explosion rates the current depth, -350, into stage 2's
		// stars instead, leaving stage 1's 3.
		pref.setCurrentStage(2);
		render();
		assertEquals(2, pref.getLevel2Star());
		assertEquals(3, pref.getLevel1Star());
	}

	@Test
	public void coinsAndBalloonsScoreAndTheMultiplierRaisesTheCoins() throws Exception {
		WorldCopy world = play(1).world;
		pref.setSFX(true);
		clearInvocations(Assets.Coin_Sound, Assets.baloon_blast_Sound);
		// Types 11, 12 and 13 are coins: together 180 points, 3 coins and 3 coin sounds.
		touch(world, 11);
		touch(world, 12);
		touch(world, 13);
		assertEquals(180, world.score);
		assertEquals(3, world.numCoins);
		verify(Assets.Coin_Sound, times(3)).play(1f);
		// Type 10 is a balloon worth 1000; its score lands within two more frames.
		touch(world, 10);
		frames(2);
		assertEquals(1180, world.score);
		verify(Assets.baloon_blast_Sound).play(1f);
		// Type 6 raises the multiplier to 2, after which one type 11 adds 100 points and 2 coins,
		// with no sound while SFX is off.
		touch(world, 6);
		assertEquals(2, world.multiplierCurrent);
		pref.setSFX(false);
		touch(world, 11);
		assertEquals(1280, world.score);
		assertEquals(5, world.numCoins);
		verify(Assets.Coin_Sound, times(3)).play(1f);
		pref.setSFX(true);
	}

	@Test
	public void contactAndHazardsDrainLifeUnlessProtectedAndHealthRestoresIt() throws Exception {
		WorldCopy world = play(1).world;
		// Types 8 and 9 each take 25 from a life of 200; type 2 restores it to 200, and a second
		// one leaves it at 200.
		touch(world, 8);
		assertEquals(175, world.ChopperLife, 0);
		touch(world, 9);
		assertEquals(150, world.ChopperLife, 0);
		touch(world, 2);
		assertEquals(200, world.ChopperLife, 0);
		touch(world, 2);
		assertEquals(200, world.ChopperLife, 0);
		// Each of types 3, 4, 1 and 7 protects from both hazards; the timers and shield flag are
		// zeroed first so one protection does not carry into the next.
		for (int protection : new int[] { 3, 4, 1, 7 }) {
			world.dontShowPowerUp = false;
			world.sheildActiveFlag = false;
			world.sheildTime = world.FreezeTime = world.BubbleTime = world.BombTime = 0;
			touch(world, protection);
			touch(world, 8);
			touch(world, 9);
			assertEquals("protection " + protection, 200, world.ChopperLife, 0);
		}
		world.powerUpArrList.clear();
		world.sheildActiveFlag = false;
		world.sheildTime = world.FreezeTime = world.BubbleTime = world.BombTime = 0;
		float y = world.choppperBody.getPosition().y;
		// At x 0.6 the chopper loses life within 4 frames.
		world.choppperBody.setTransform(0.6f, y, 0);
		frames(4);
		assertTrue(world.ChopperLife < 200);
		world.choppperBody.setTransform(7.5f, y, 0);
		frames(2);
		float life = world.ChopperLife;
		// A type 5 obstacle placed beside the chopper at x 6.5 also drains life.
		world.obstacleArrList.add(new Obstacles(6.5f, y, 5));
		frames(4);
		assertTrue(world.ChopperLife < life);
	}

	@Test
	public void passingTheDifficultyDepthStepsItDownOnce() throws Exception {
		WorldCopy world = play(1).world;
		// Starts at -100; at y -150 it becomes -200, and at y -420 it ends at -500.
		assertEquals(-100, WorldCopy.diffValue, 0);
		world.choppperBody.setTransform(5, -150, 0);
		frames(2);
		assertEquals(-200, WorldCopy.diffValue, 0);
		world.choppperBody.setTransform(5, -420, 0);
		frames(5);
		assertEquals(-500, WorldCopy.diffValue, 0);
	}

	@Test
	public void leavingAGameFreesItsBatchesAndTheNextGameStartsInAFreshWorld() throws Exception {
		GameScreen first = play(1);
		pref.setLoadChopper(false);
		clearInvocations(Gdx.gl);
		show(new SplashChopper(game));
		render();
		// the screen's batch and the joystick stage's batch free their shader programs
		verify(Gdx.gl, times(2)).glDeleteProgram(anyInt());
		renderUntil(GameScreen.class);
		Array<Body> bodies = new Array<Body>();
		WorldCopy.worldbox.getBodies(bodies);
		// The old chopper body is not among the new world's bodies.
		assertFalse(bodies.contains(first.world.choppperBody, true));
	}

	@Test
	public void sideStripTilesStayTenUnitsApartAsTheyDriftUp() throws Exception {
		WorldRenderer renderer = play(1).renderer;
		// long enough for the first outer and the first inner tile to pass the top and come back
		for (int i = 0; i < 1100; i++) {
			// Only the background scroll runs, no other part of the frame.
			renderer.renderBackground();
		}
		assertStacked(renderer.initial_y, renderer.initial_y2, renderer.initial_y3);
		assertStacked(renderer.initial_Inner_y, renderer.initial_Inner_y2, renderer.initial_Inner_y3);
	}

	private static void assertStacked(float... tiles) {
		// Sorted, the three y values must be 10 apart within 0.05.
		Arrays.sort(tiles);
		assertEquals(10, tiles[1] - tiles[0], 0.05);
		assertEquals(10, tiles[2] - tiles[1], 0.05);
	}

	@Test
	public void theInvertedStickShowsThePoseOfThePlainStickMirrored() throws Exception {
		WorldCopy world = play(1).world;
		ActionInput stick = GameScreen.input;
		// A mock stick sets the joystick values directly; the real one is put back after.
		GameScreen.input = mock(ActionInput.class);
		float[][] pushes = { { 1, 0 }, { 0, 0 } };
		for (float[] push : pushes) {
			// The plain stick pushed to (x, -y) must leave the same collision box as the inverted
			// stick pushed to (x, y).
			float[] plain = chopperBox(world, false, push[0], -push[1]);
			assertArrayEquals(plain, chopperBox(world, true, push[0], push[1]), 1e-4f);
		}
		GameScreen.input = stick;
		pref.setInvertJoystick(false);
	}

	/** The chopper's collision box after a frame with the stick at (x, y). */
	private static float[] chopperBox(WorldCopy world, boolean invert, float x, float y) {
		pref.setInvertJoystick(invert);
		when(GameScreen.input.getJoystickX()).thenReturn(x);
		when(GameScreen.input.getJoystickY()).thenReturn(y);
		render();
		// The box is the first fixture's polygon, read as a flat x, y array of its vertices.
		PolygonShape box = (PolygonShape) world.choppperBody.getFixtureList().get(0).getShape();
		float[] corners = new float[box.getVertexCount() * 2];
		Vector2 corner = new Vector2();
		for (int i = 0; i < box.getVertexCount(); i++) {
			box.getVertex(i, corner);
			corners[2 * i] = corner.x;
			corners[2 * i + 1] = corner.y;
		}
		return corners;
	}

	@Test
	public void theObstacleAfterOneThatStopsExplodingIsStillDrawnThatFrame() throws Exception {
		GameScreen screen = play(1);
		WorldCopy world = screen.world;
		WorldCopy.diffValue = -200;
		float y = world.chopper.chopper_y;
		Obstacles exploding = new Obstacles(10, y - 4, 2);
		exploding.showExplodeAnimation = true;
		// a torch turns by 0.1 degree in each frame it is drawn
		Obstacles torch = new Obstacles(5, y - 4, 6);
		torch.TorchRandom = 0.5f;
		world.obstacleArrList.clear();
		// The exploding obstacle is listed just before the torch, so the frame in which it is
		// removed is the one that matters.
		world.obstacleArrList.addAll(Arrays.asList(exploding, torch, new Obstacles(10, y - 8, 2),
				new Obstacles(10, y - 12, 2)));
		float angle = screen.renderer.TorchAngle;
		int frames = 0;
		while (world.obstacleArrList.contains(exploding)) {
			render();
			frames++;
		}
		// Every frame, including the removal frame, turned the torch.
		assertEquals(angle - 0.1f * frames, screen.renderer.TorchAngle, 0.01f);
	}
}
