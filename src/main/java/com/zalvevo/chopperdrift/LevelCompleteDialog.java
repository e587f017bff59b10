/*
 * Shows the level-complete screen in a fixed 960 by 640 world. Each frame, render first runs
 * update, which reads the back key and touches, then draw, which paints the dialog art, counts the
 * score and coin readouts up toward PrefrencesLevel's last values and draws four buttons. The
 * constructor takes every image from the shared Assets atlases and builds touch rectangles from
 * the same offsets that draw uses, so a button image and its hit box stay aligned only while both
 * places change together. The back key is gated by the static MainMenuScreen.time timestamp, which
 * other screens also read and set.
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

public class LevelCompleteDialog implements Screen {
	/**
	 * World size in camera units; every draw offset and hit box below is expressed in these units.
	 */
	float frustrumWidth, frustrumHeight;
	/**
	 * Score currently displayed; starts at 0 for each new dialog and is raised in draw toward the
	 * stored last score.
	 */
	private int complete_screen_score;
	Game game;
	OrthographicCamera camera;
	SpriteBatch sprite;
	TextureRegion Congratulations, Restart_Button, Play_Button,
			MainButton, Plus_button, Your_Score, Coins, Fireworks,
			dialog, Level_Complete, Exploded_Image;
	private int complete_screen_Coin;
	PrefrencesLevel pref;

	Rectangle RestartButton, PlayButton, MainMenuButton, PlusButton;
	Vector3 touchPos, touchPoint;

	public LevelCompleteDialog(Game game) {
		frustrumWidth = 960;
		frustrumHeight = 640;
		this.game = game;
		camera = new OrthographicCamera(frustrumWidth, frustrumHeight);
		// Centring the camera on half the width and height makes world x run 0 to 960 and y 0 to
		// 640, bottom-left origin, which the fixed draw positions assume.
		camera.position.set(frustrumWidth / 2, frustrumHeight / 2, 0);
		sprite = new SpriteBatch();

		Congratulations = Assets.textureAtlasMedalFile
				.findRegion("CONGRATULATIONS");
		Restart_Button = Assets.textureAtlasMedalFile.findRegion("retry");
		Play_Button = Assets.textureAtlasMedalFile.findRegion("next");
		MainButton = Assets.textureAtlasMedalFile.findRegion("menu");
		Plus_button = Assets.textureAtlasMedalFile
				.findRegion("more_games");
		Your_Score = Assets.textureAtlasMedalFile.findRegion("YOUR_SCORE");
		Coins = Assets.textureAtlasMedalFile.findRegion("COINS");
		Fireworks = Assets.textureAtlasMedalFile.findRegion("FIREWRK");
		dialog = Assets.Dialog_atlas.findRegion("dialogue_box");
		Level_Complete = Assets.textureAtlasMedalFile.findRegion("LEVEL_COMPLETE");

		pref = new PrefrencesLevel();
		// Each hit box is centred on the screen middle and then shifted sideways: for a 100-wide
		// region, x = 480 - 50 - 230 = 200. The region width is an int, so its half is rounded
		// down before the float subtraction.
		RestartButton = new Rectangle(frustrumWidth / 2
				- Restart_Button.getRegionWidth() / 2 - 230, 80,
				Restart_Button.getRegionWidth(),
				Restart_Button.getRegionHeight());
		PlayButton = new Rectangle(frustrumWidth / 2
				- Play_Button.getRegionWidth() / 2 - 75, 80,
				Play_Button.getRegionWidth(), Play_Button.getRegionHeight());
		MainMenuButton = new Rectangle(frustrumWidth / 2
				- MainButton.getRegionWidth() / 2 + 70, 80,
				MainButton.getRegionWidth(), MainButton.getRegionHeight());
		PlusButton = new Rectangle(frustrumWidth / 2
				- Plus_button.getRegionWidth() / 2 + 215, 80,
				Plus_button.getRegionWidth(), Plus_button.getRegionHeight());
		touchPos = new Vector3();
		touchPoint = new Vector3();

	}

	public void update() {
		// isKeyPressed stays true while back is held, so the timestamp blocks another back action
		// for 400 ms; without it the new main menu would see the same press on its next frame and
		// act on it too.
		if ((Gdx.input.isKeyPressed(Keys.BACK)) && MainMenuScreen.time < System.currentTimeMillis()){
			MainMenuScreen.time = System.currentTimeMillis() + 400L;
			game.setScreen(new MainMenuScreen(game));
		}
		if (Gdx.input.justTouched()) {
			// Touch coordinates come in pixels with y pointing down; unproject converts them into
			// world units with y up so they can be tested against the rectangles.
			camera.unproject(touchPoint.set(Gdx.input.getX(),
					Gdx.input.getY(), 0));

			// The else-if chain lets one touch open at most one screen; Restart and Play both
			// start a fresh GameScreen.
			if (RestartButton.contains(touchPoint.x, touchPoint.y)) {
				game.setScreen(new GameScreen(game));
			}

			else if (PlayButton.contains(touchPoint.x, touchPoint.y)) {
				game.setScreen(new GameScreen(game));

			}

			else if (MainMenuButton.contains(touchPoint.x, touchPoint.y)) {
				game.setScreen(new MainMenuScreen(game));
			}

			else if (PlusButton.contains(touchPoint.x, touchPoint.y)) {
				game.setScreen(new SelectStageScreen(game));
			}
		}

	}

	public void draw() {
		GL20 gl = Gdx.gl;
		gl.glClearColor(0, 0, 0, 1);
		gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		// Clears to black, then paints back to front: background, dialog box, title and artwork,
		// labels, counters, and finally the buttons on top.
		sprite.setProjectionMatrix(camera.combined);
		camera.update();

		sprite.begin();
		sprite.setProjectionMatrix(camera.combined);

		sprite.draw(Assets.stageBackgroundRegion, 0, 0);
		sprite.draw(dialog, 10, 40);
		sprite.draw(Level_Complete, frustrumWidth/2-(Level_Complete.getRegionWidth()/2), 490);
		sprite.draw(Fireworks, frustrumWidth/ 2
				- (Fireworks.getRegionWidth() / 2), 280);
		sprite.draw(Congratulations, frustrumWidth / 2
				- (Congratulations.getRegionWidth() / 2), 360);
		sprite.draw(Your_Score, frustrumWidth/2-(Your_Score.getRegionWidth()/2)-100,
				260);
		sprite.draw(Coins, frustrumWidth/ 2
				- (Coins.getRegionWidth()/ 2)-50, 220);
		// count the shown score and coins up towards the last result
		if (complete_screen_score < pref.getLastScore())
			complete_screen_score = Math.min(pref.getLastScore(), complete_screen_score
					+ Math.max(1, pref.getLastScore() / 50));

		// Each step is an integer fraction of the stored result, at least 1, and stops there. A
		// last score of 1000 rises by 20 per frame and arrives after 50 frames; 30 coins rise by
		// 10 and arrive after 3. Both counters start at 0 for every new dialog, and the stored
		// values are reread each frame.
		if (complete_screen_Coin < pref.getLastCoin())
			complete_screen_Coin = Math.min(pref.getLastCoin(), complete_screen_Coin
					+ Math.max(1, pref.getLastCoin() / 3));

		// The readouts sit 150 units right of a point half the score label's width left of centre,
		// at heights 290 for score and 250 for coins, just above their labels.
		Assets.font.draw(sprite, ":" + complete_screen_score, frustrumWidth/2
				- (Your_Score.getRegionWidth() / 2) + 150, 290);
		Assets.font.draw(sprite, ":" + complete_screen_Coin, frustrumWidth/2
				- (Your_Score.getRegionWidth() / 2) + 150, 250);

		sprite.draw(Restart_Button, frustrumWidth / 2
				- Restart_Button.getRegionWidth() / 2 - 230, 80);
		sprite.draw(Play_Button, frustrumWidth / 2
				- (Play_Button.getRegionWidth() / 2) - 75, 80);
		sprite.draw(MainButton, frustrumWidth / 2
				- (MainButton.getRegionWidth() / 2) + 70, 80);
		sprite.draw(Plus_button, frustrumWidth / 2
				- (Plus_button.getRegionWidth() / 2) + 215, 85);

		sprite.enableBlending();
		sprite.end();
		camera.update();
	}

	@Override
	public void render(float delta) {
		// Input is handled before drawing, so even a touch that switches screens still lets this
		// screen finish drawing the current frame.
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
		// Background music is paused and resumed only when the music preference is on; with it off
		// the shared track is left untouched.
		if (pref.getMusic())
			Assets.music_BG.pause();
	}

	@Override
	public void resume() {
		if (pref.getMusic())
			Assets.music_BG.play();

	}

	@Override
	public void dispose() {
		// Only the batch is owned here; the atlas regions and font come from Assets and are not
		// disposed.
		sprite.dispose();
	}
}
