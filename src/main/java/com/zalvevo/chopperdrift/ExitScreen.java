/*
 * Shows an exit confirmation over the stage background, with a dialog, an exit caption, a looping
 * orange chopper animation and two buttons. Each render call runs update first, which reads input,
 * and then draw, which paints the frame. Touching the left button returns to the main menu.
 * Touching the right button asks the platform resolver for an interstitial ad with flags false and
 * true. The BACK key also returns to the main menu.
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

public class ExitScreen implements Screen {

	Game game;

	OrthographicCamera camera;

	SpriteBatch sprite;

	static long time;

	/**
	 * The frustum is 960 by 640 and centred at (480, 320), so world units match the coordinates
	 * used by the draw calls and hit rectangles, with 480 as the horizontal centre.
	 */
	float frustrumWidth = 960;
	float frustrumHeight = 640;

	private TextureRegion keyFrame;
	private float stateTime;

	private TextureRegion dialog;

	private TextureRegion ExitYes;
	private TextureRegion ExitNo;
	private TextureRegion exit_text;
	private TextureRegion black_button;

	Rectangle ExitNoButton;
	Rectangle ExitYesButton;

	Vector3 touchPos;

	// preferences
	PrefrencesLevel pref;

	public ExitScreen(Game game) {
		this.game = game;

		camera = new OrthographicCamera(frustrumWidth, frustrumHeight);
		camera.position.set(frustrumWidth / 2, frustrumHeight / 2, 0);

		sprite = new SpriteBatch();

		dialog = Assets.Dialog_atlas.findRegion("dialogue_box");

		ExitNo = Assets.textureAtlasStageFile.findRegion("exit");
		ExitYes = Assets.textureAtlasStageFile.findRegion("tick");
		exit_text = Assets.textureAtlasStageFile.findRegion("exit_text");
		black_button = Assets.textureAtlasMedalFile.findRegion("black_button");

		// Each hit rectangle takes the x, y and size of the black_button drawn under it in draw,
		// 80 left or 75 right of centre at y 20, so change both places together.
		ExitNoButton = new Rectangle(

				480 - black_button.getRegionWidth() / 2 - 80, 20,
				black_button.getRegionWidth(), black_button.getRegionHeight());
		ExitYesButton = new Rectangle(

				480 - black_button.getRegionWidth() / 2 + 75, 20,
				black_button.getRegionWidth(), black_button.getRegionHeight());

		touchPos = new Vector3();
		pref = new PrefrencesLevel();

		if (Resolver.myActionResolver != null) {
			Resolver.myActionResolver.showAds(false);
			Resolver.myActionResolver.adjustAddsRight(false, 0);
		}
	}

	public void draw() {
		GL20 gl = Gdx.gl;
		gl.glClearColor(0, 0, 0, 1);
		gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		camera.update();
		sprite.begin();
		sprite.setProjectionMatrix(camera.combined);

		sprite.draw(Assets.stageBackgroundRegion, 0, 0);

		sprite.draw(dialog, 10, 40);
		sprite.draw(exit_text, 480 - exit_text.getRegionWidth() / 2, 500);

		// Time comes from the global frame delta rather than from render's argument, and the
		// animation is fetched in looping mode.
		stateTime += Gdx.graphics.getDeltaTime();
		keyFrame = Assets.Rotating_chopper_Orange.getKeyFrame(
				stateTime, true);
		// The frame is drawn at five times its region size, with its lower left corner at (220,
		// 250).
		sprite.draw(keyFrame, 220, 250, keyFrame.getRegionWidth() * 5,
				keyFrame.getRegionHeight() * 5);

		sprite.draw(black_button, 480 - black_button.getRegionWidth() / 2 - 80,
				20);
		sprite.draw(ExitNo, frustrumWidth / 2 - ExitYes.getRegionWidth() / 2
				- 75, 60);

		sprite.draw(black_button, 480 - black_button.getRegionWidth() / 2 + 75,
				20);
		sprite.draw(ExitYes, frustrumWidth / 2 - ExitNo.getRegionWidth() / 2
				+ 70, 60);

		sprite.enableBlending();

		sprite.end();
		camera.update();
	}

	public void update() {

		// MainMenuScreen.time is a shared cooldown: each press pushes it 400 ms ahead, so a held
		// BACK key fires at most once per 400 ms on every screen that checks it.
		if (Gdx.input.isKeyPressed(Keys.BACK)
				&& MainMenuScreen.time < TimeUtils.millis()) {
			MainMenuScreen.time = TimeUtils.millis() + 400;
			game.setScreen(new MainMenuScreen(game));
		}

		if (Gdx.input.justTouched()) {

			// Touch coordinates are screen pixels with y pointing down, and unproject turns them
			// into the camera's 960 by 640 world so they can be tested against the rectangles.
			touchPos.set(Gdx.input.getX(), Gdx.input.getY(), 0);
			camera.unproject(touchPos);

			if (ExitNoButton.contains(touchPos.x, touchPos.y)) {
				game.setScreen(new MainMenuScreen(game));
			}

			if (ExitYesButton.contains(touchPos.x, touchPos.y)) {

				if (Resolver.myActionResolver != null) {
					Resolver.myActionResolver.heyZapInterstialAdd(false, true);
				}
			}
		}
	}

	@Override
	public void render(float delta) {
		// Because update runs before draw, the rest of this call still paints this screen after
		// update has switched to another one.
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
		sprite.dispose();
	}

}
