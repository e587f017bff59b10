/*
 * Shows the level-failed screen in a 960 by 640 world, following the same frame cycle as the
 * completion dialog: render calls update for the back key and taps, then draw for the art,
 * animated totals and buttons. Images come from the shared Assets atlases, and hit rectangles
 * reuse the draw offsets so images and touch areas line up. The score and coin readouts climb each
 * frame toward the last values held by PrefrencesLevel. The back key shares the static
 * MainMenuScreen.time guard so a single held press cannot travel through several screens.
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

public class LevelFailedDialog implements Screen {
	float frustrumWidth, frustrumHeight;
	/**
	 * Displayed score; begins at 0 and grows in draw until it equals the stored last score.
	 */
	private int failed_screen_score;
	Game game;
	OrthographicCamera camera;
	SpriteBatch sprite;
	TextureRegion Chopper_Exploded, Restart_Button, Play_Button,
			MainButton, Plus_button, Your_Score, Coins, Exploded_Stars,
			dialog, Level_Failed, Exploded_Image;
	private int failed_screen_Coin;
	PrefrencesLevel pref;

	Rectangle RestartButton, PlayButton, MainMenuButton, PlusButton;
	Vector3 touchPos, touchPoint;

	public LevelFailedDialog(Game game) {
		frustrumWidth = 960;
		frustrumHeight = 640;
		this.game = game;
		camera = new OrthographicCamera(frustrumWidth, frustrumHeight);
		// With the camera centred at (480, 320) the visible world spans 0 to 960 by 0 to 640, the
		// space all positions below use.
		camera.position.set(frustrumWidth / 2, frustrumHeight / 2, 0);
		sprite = new SpriteBatch();

		Chopper_Exploded = Assets.textureAtlasMedalFile.findRegion("chopper-explode_text");
		Restart_Button = Assets.textureAtlasMedalFile.findRegion("retry");
		Play_Button = Assets.textureAtlasMedalFile.findRegion("next");
		MainButton = Assets.textureAtlasMedalFile.findRegion("menu");
		Plus_button = Assets.textureAtlasMedalFile
				.findRegion("more_games");
		Your_Score = Assets.textureAtlasMedalFile.findRegion("YOUR_SCORE");
		Coins = Assets.textureAtlasMedalFile.findRegion("COINS");
		Exploded_Stars = Assets.textureAtlasMedalFile.findRegion("explode");
		dialog = Assets.Dialog_atlas.findRegion("dialogue_box");
		Level_Failed = Assets.textureAtlasMedalFile.findRegion("LEVEL_FAILED");

		pref = new PrefrencesLevel();
		// Buttons are spaced around the centre line at offsets -230, -75, +70 and +215; a 120-wide
		// image at offset -75 gives x = 480 - 60 - 75 = 345, with the bottom edge at 80.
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
		// Because the key reports pressed for as long as it is held, the 400 ms window stops the
		// main menu that opens here from reading the same press and moving on again.
		if ((Gdx.input.isKeyPressed(Keys.BACK)) && MainMenuScreen.time < System.currentTimeMillis()){
			MainMenuScreen.time = System.currentTimeMillis() + 400L;
			game.setScreen(new MainMenuScreen(game));
		}
		if (Gdx.input.justTouched()) {
			camera.unproject(touchPoint.set(Gdx.input.getX(),
					Gdx.input.getY(), 0));

			if (RestartButton.contains(touchPoint.x, touchPoint.y)) {
				// Before a new GameScreen starts, the current body count of WorldCopy.worldbox is
				// written to standard error.
				System.err.println("nubmer of bodies are "+WorldCopy.worldbox.getBodyCount());
				game.setScreen(new GameScreen(game));
				System.out.println("music button clicked");
			}

			else if (PlayButton.contains(touchPoint.x, touchPoint.y)) {
				System.out.println("SFX  button clicked");

			}

			else if (MainMenuButton.contains(touchPoint.x, touchPoint.y)) {
				
				// Main menu and stage selection each get a new screen instance; the else-if order
				// means only the first rectangle containing the touch is acted on.
				game.setScreen(new MainMenuScreen(game));
				System.out.println("Invert button clicked");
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
		// The frame starts with a black clear, then draws the stage background, the dialog box,
		// the title, the artwork and the labels in that order, so later items cover earlier ones.
		sprite.setProjectionMatrix(camera.combined);
		camera.update();

		sprite.begin();
		sprite.setProjectionMatrix(camera.combined);

		sprite.draw(Assets.stageBackgroundRegion, 0, 0);
		sprite.draw(dialog, 10, 40);
		sprite.draw(Level_Failed, frustrumWidth/2-(Level_Failed.getRegionWidth()/2), 490);
		sprite.draw(Exploded_Stars, (frustrumWidth/ 2)
				- (Exploded_Stars.getRegionWidth() / 2), 280);
		sprite.draw(Chopper_Exploded, (frustrumWidth / 2)
				- (Chopper_Exploded.getRegionWidth() / 2), 360);
		sprite.draw(Your_Score, (frustrumWidth/2)-(Your_Score.getRegionWidth()/2)-100,
				260);
		sprite.draw(Coins, (frustrumWidth/ 2)
				- (Coins.getRegionWidth()/ 2)-50, 220);
		// count the shown score and coins up towards the last result
		if (failed_screen_score < pref.getLastScore())
			failed_screen_score = Math.min(pref.getLastScore(), failed_screen_score
					+ Math.max(1, pref.getLastScore() / 50));

		// A last score of 500 climbs in steps of 10 for 50 frames, and 9 coins climb in steps of 3
		// for 3 frames; a step is at least 1 and never passes the stored value. The counters are
		// zero for each new dialog.
		if (failed_screen_Coin < pref.getLastCoin())
			failed_screen_Coin = Math.min(pref.getLastCoin(), failed_screen_Coin
					+ Math.max(1, pref.getLastCoin() / 3));

		Assets.font.draw(sprite, ":" + failed_screen_score, frustrumWidth/ 2
				- (Your_Score.getRegionWidth() / 2) + 150, 290);
		Assets.font.draw(sprite, ":" + failed_screen_Coin, frustrumWidth/ 2
				- (Your_Score.getRegionWidth() / 2) + 150, 250);

		sprite.draw(Restart_Button, frustrumWidth
				/ 2 - Restart_Button.getRegionWidth() / 2 - 230, 80);
		sprite.draw(Play_Button, frustrumWidth / 2
				- (Play_Button.getRegionWidth() / 2) - 75, 80);
		sprite.draw(MainButton, frustrumWidth/ 2
				- (MainButton.getRegionWidth() / 2) + 70, 80);
		// The buttons are drawn last so they appear above the dialog box.
		sprite.draw(Plus_button, frustrumWidth / 2
				- (Plus_button.getRegionWidth() / 2) + 215, 85);
		sprite.enableBlending();
		sprite.end();
		camera.update();
	}

	@Override
	public void render(float delta) {
		// update runs first, so taps take effect before this frame is drawn.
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
		// Music is only paused or resumed when the player has it enabled.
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
		// Releases the batch created in the constructor; shared textures stay with Assets.
		sprite.dispose();
	}
}
