/*
 * Runs the screen shown after a failed run. The constructor looks up its atlas regions and builds
 * hit rectangles. It then submits WorldCopy.score_final with the stored user name and, when the
 * heyZap preference is set, unlocks achievements by last-score thresholds and submits that score,
 * before requesting an interstitial ad. Each render call runs update, which routes a touch to
 * restart, main menu, more games or, with heyZap set, check-in and leaderboard. It then runs draw,
 * which counts the shown score and coins up towards the stored last values.
 */
package com.zalvevo.chopperdrift;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.TimeUtils;

import java.util.ArrayList;

public class GameOverScreen implements Screen {

	Game game;

	OrthographicCamera camera;

	SpriteBatch sprite;

	float frustrumWidth = 960;
	float frustrumHeight = 640;

	TextureRegion Chopper_Exploded;
	TextureRegion Restart_Button;
	TextureRegion Play_Button;
	TextureRegion MainButton;
	TextureRegion Plus_button;
	TextureRegion Your_Score;
	TextureRegion Coins;
	TextureRegion Exploded_Stars;
	TextureRegion black_button;
	TextureRegion Checkin;
	TextureRegion LeaderBoard;
	TextureRegion dialog;
	TextureRegion Level_Failed;
	TextureRegion GameOverText;
	PrefrencesLevel pref;

	/**
	 * Achievement IDs are collected in the constructor and handed to the resolver in one call; the
	 * list is only filled when the heyZap preference is set.
	 */
	ArrayList<String> achievementsUnlocked;

	Rectangle RestartButton;
	Rectangle MainMenuButton;
	Rectangle PlusButton;
	Rectangle checkinButton;
	Rectangle LeaderBoardButton;

	Vector3 touchPos;
	Vector3 touchPoint;

	/**
	 * These are the values currently on screen. They start at 0, and each draw moves them towards
	 * pref.getLastScore() and pref.getLastCoin().
	 */
	private int failed_screen_score;
	private int failed_screen_Coin;

	TextureRegion Exploded_Image;

	Rectangle PlayButton;

	public GameOverScreen(Game game) {
		this.game = game;

		camera = new OrthographicCamera(frustrumWidth, frustrumHeight);
		camera.position.set(frustrumWidth / 2, frustrumHeight / 2, 0);

		sprite = new SpriteBatch();

		Chopper_Exploded = Assets.textureAtlasMedalFile
				.findRegion("chopper-explode_text");
		Restart_Button = Assets.textureAtlasMedalFile.findRegion("retry");
		Play_Button = Assets.textureAtlasMedalFile.findRegion("next");
		MainButton = Assets.textureAtlasMedalFile.findRegion("menu");
		Plus_button = Assets.textureAtlasMedalFile.findRegion("more_games");
		Your_Score = Assets.textureAtlasMedalFile.findRegion("YOUR_SCORE");
		Coins = Assets.textureAtlasMedalFile.findRegion("COINS");
		Exploded_Stars = Assets.textureAtlasMedalFile.findRegion("explode");
		black_button = Assets.textureAtlasMedalFile.findRegion("black_button");
		Checkin = Assets.textureAtlasStageFile.findRegion("checkin_icon");
		LeaderBoard = Assets.textureAtlasStageFile
				.findRegion("leaderboard_icon");
		dialog = Assets.Dialog_atlas.findRegion("dialogue_box");

		Level_Failed = Assets.textureAtlasMedalFile.findRegion("LEVEL_FAILED");
		GameOverText = Assets.textureAtlasStageFile.findRegion("game_over");

		pref = new PrefrencesLevel();
		achievementsUnlocked = new ArrayList<String>();

		// Hit areas use the same x and y as the black_button draws in draw(), so keep the offsets
		// in step.
		RestartButton = new Rectangle(frustrumWidth / 2
				- Restart_Button.getRegionWidth() / 2 - 170, 50,
				black_button.getRegionWidth(), black_button.getRegionHeight());

		MainMenuButton = new Rectangle(frustrumWidth / 2
				- MainButton.getRegionWidth() / 2 - 35, 50,
				black_button.getRegionWidth(), black_button.getRegionHeight());

		PlusButton = new Rectangle(frustrumWidth / 2
				- Plus_button.getRegionWidth() / 2 + 115, 50,
				black_button.getRegionWidth(), black_button.getRegionHeight());

		// The check-in icon sits 10 pixels from the lower left corner and the leaderboard icon 20
		// from the right edge at the same height, matching where draw puts them; both respond only
		// when heyZap is set.
		checkinButton = new Rectangle(10, 10, Checkin.getRegionWidth(),
				Checkin.getRegionHeight());

		LeaderBoardButton = new Rectangle(
				960 - LeaderBoard.getRegionWidth() - 20, 10,
				LeaderBoard.getRegionWidth(), LeaderBoard.getRegionHeight());

		// UNLOCKING ACHIEVEMENTS
		if (Resolver.myActionResolver != null) {
			// This first submission runs whether or not heyZap is set, and it uses
			// WorldCopy.score_final rather than the stored last score used below.
			Resolver.myActionResolver.submitGeosophic(WorldCopy.score_final,
					pref.getUserName());
		}

		if (pref.getheyZap()) {

			// The thresholds are strict and cumulative: a last score of 45000 adds the first three
			// IDs, while exactly 10000 adds none.
			if (pref.getLastScore() > 10000) {
				achievementsUnlocked.add("RSo");
			}
			if (pref.getLastScore() > 20000) {
				achievementsUnlocked.add("RSk");
			}
			if (pref.getLastScore() > 40000) {
				achievementsUnlocked.add("RSe");
			}
			if (pref.getLastScore() > 50000) {
				achievementsUnlocked.add("RSC");
			}

			if (pref.getLastScore() > 60000) {
				achievementsUnlocked.add("RSD");
			}

			// The list goes to the resolver even when it is empty, for example with a last score
			// of 5000.
			if (Resolver.myActionResolver != null) {
				Resolver.myActionResolver.UnlockAchievements(achievementsUnlocked);
			}

			if (Resolver.myActionResolver != null) {
				Resolver.myActionResolver.submitScore(pref.getLastScore());
			}
		}

		// Show Ads
		if (Resolver.myActionResolver != null) {
			// The ad is requested on every construction of this screen, whatever the heyZap
			// setting.
			Resolver.myActionResolver.heyZapInterstialAdd(false, false);
		}

		touchPos = new Vector3();
		touchPoint = new Vector3();
	}

	public void update() {

		// This uses the same shared 400 ms BACK cooldown as the other screens, so a held key
		// cannot bounce straight back through the menu.
		if (Gdx.input.isKeyPressed(Keys.BACK)
				&& MainMenuScreen.time < TimeUtils.millis()) {
			MainMenuScreen.time = TimeUtils.millis() + 400;
			game.setScreen(new MainMenuScreen(game));
		}

		if (Gdx.input.justTouched()) {
			// unproject turns the screen-pixel touch, with y pointing down, into the camera's 960
			// by 640 world, which is the frame the hit rectangles use.
			camera.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(),
					0));

			// The else-if chain handles at most one button per touch, checked in the order
			// restart, main menu, more games, check-in, leaderboard, so an overlapping area goes
			// to the first match.
			if (RestartButton.contains(touchPoint.x, touchPoint.y)) {
				if (Resolver.myActionResolver != null) {
					Resolver.myActionResolver.flurry("PLay button clicked");
				}

				game.setScreen(new GameScreen(game));

			} else if (MainMenuButton.contains(touchPoint.x, touchPoint.y)) {
				if (Resolver.myActionResolver != null) {
					Resolver.myActionResolver.flurry("Main Menu button clicked");
				}
				game.setScreen(new MainMenuScreen(game));

			} else if (PlusButton.contains(touchPoint.x, touchPoint.y)) {
				if (Resolver.myActionResolver != null) {
					Resolver.myActionResolver.flurry("More App button clicked");
				}

				if (Resolver.myActionResolver != null) {
					Resolver.myActionResolver.openUri();
				}
			} else if (pref.getheyZap()) {
				// This is reached only when the touch missed the three lower buttons and heyZap is
				// set, the same condition under which draw shows these icons.
				if (checkinButton.contains(touchPoint.x, touchPoint.y)) {

					if (Resolver.myActionResolver != null) {
						Resolver.myActionResolver.flurry("CHeckin button clicked");
					}

					if (Resolver.myActionResolver != null) {
						Resolver.myActionResolver.showCheckin();
					}
					// After opening the check-in, the flag is set to true again and the game moves
					// on to stage selection.
					pref.setheyZap(true);
					game.setScreen(new SelectStageScreen(game));

				} else if (LeaderBoardButton.contains(touchPoint.x,
						touchPoint.y)) {
					if (Resolver.myActionResolver != null) {
						Resolver.myActionResolver.flurry("LeaderBoard button clicked");
					}

					if (Resolver.myActionResolver != null) {
						Resolver.myActionResolver.showLeaderBoard();
					}
				}
			}
		}

	}

	public void draw() {
		GL20 gl = Gdx.gl;
		gl.glClearColor(0, 0, 0, 1);
		gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		sprite.setProjectionMatrix(camera.combined);
		camera.update();
		sprite.begin();
		sprite.setProjectionMatrix(camera.combined);

		sprite.draw(Assets.stageBackgroundRegion, 0, 0);

		sprite.draw(dialog, 10, 40);
		sprite.draw(GameOverText, frustrumWidth / 2 - GameOverText
				.getRegionWidth() / 2, 490);
		sprite.draw(Exploded_Stars, frustrumWidth / 2
				- Exploded_Stars.getRegionWidth() / 2, 280);
		sprite.draw(Chopper_Exploded, frustrumWidth / 2
				- Chopper_Exploded.getRegionWidth() / 2, 360);

		sprite.draw(Your_Score, frustrumWidth / 2
				- Your_Score.getRegionWidth() / 2 - 100, 260);

		sprite.draw(Coins, frustrumWidth / 2 - Coins.getRegionWidth() / 2 - 50,
				220);

		// count the shown score and coins up to the last values
		if (failed_screen_score < pref.getLastScore()) {
			// Integer step of one fiftieth, at least 1: a last score of 1000 rises by 20 a frame
			// and reaches 1000 at frame 50. A score of 1234 steps by 24 and stops at 1234.
			failed_screen_score = Math.min(pref.getLastScore(), failed_screen_score
					+ Math.max(1, pref.getLastScore() / 50));
		} else {
			// This branch also covers a stored value at or below the shown one, such as 0 or a
			// lower score, by snapping straight to it.
			failed_screen_score = pref.getLastScore();
		}

		if (failed_screen_Coin < pref.getLastCoin()) {
			// Coins rise in thirds, at least 1, so 9 coins show 3, 6, 9 and 2 coins show 1, 2.
			failed_screen_Coin = Math.min(pref.getLastCoin(), failed_screen_Coin
					+ Math.max(1, pref.getLastCoin() / 3));
		} else {
			failed_screen_Coin = pref.getLastCoin();
		}

		// Score and coins share one x, taken from the score label's width and placed 150 right of
		// its centred position, and are drawn at y 300 and 260.
		Assets.font
				.draw(sprite,
						":" + failed_screen_score, frustrumWidth / 2
								- Your_Score.getRegionWidth() / 2 + 150, 300);
		Assets.font.draw(sprite, ":" + failed_screen_Coin, frustrumWidth / 2
				- Your_Score.getRegionWidth() / 2 + 150, 260);

		if (pref.getheyZap()) {
			sprite.draw(Checkin, 10, 10);
			sprite.draw(LeaderBoard, 960 - LeaderBoard.getRegionWidth() - 20,
					10);
		}

		// Each button is a black_button backdrop at y 50 with its icon 35 higher; the backdrop x
		// offsets are the ones the constructor's hit rectangles use.
		sprite.draw(black_button, frustrumWidth / 2
				- Restart_Button.getRegionWidth() / 2 - 170, 50);
		sprite.draw(Restart_Button, frustrumWidth / 2
				- Restart_Button.getRegionWidth() / 2 - 150, 85);

		sprite.draw(black_button, frustrumWidth / 2
				- MainButton.getRegionWidth() / 2 - 35, 50);
		sprite.draw(MainButton, frustrumWidth / 2
				- MainButton.getRegionWidth() / 2, 85);

		sprite.draw(black_button, frustrumWidth / 2
				- Plus_button.getRegionWidth() / 2 + 115, 50);
		sprite.draw(Plus_button, frustrumWidth / 2
				- Plus_button.getRegionWidth() / 2 + 150, 85);

		sprite.enableBlending();

		sprite.end();
		camera.update();
	}

	// Override Methods

	@Override
	public void render(float delta) {
		// update runs before draw, so after a screen switch the rest of this call still paints
		// this screen once.
		update();
		draw();

	}

	@Override
	public void resize(int width, int height) {

	}

	@Override
	public void show() {

	}

	@Override
	public void hide() {

	}

	@Override
	public void pause() {
		// Music is paused or resumed only when the music preference is on, and pref is read again
		// on each call.
		if (pref.getMusic()) {
			Assets.music_BG.pause();
		}
	}

	@Override
	public void resume() {
		if (pref.getMusic()) {
			Assets.music_BG.play();
		}
	}

	@Override
	public void dispose() {
		sprite.dispose();
	}

}
