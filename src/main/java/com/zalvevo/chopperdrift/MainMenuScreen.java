/*
 * Runs the main menu: draw paints a single background image and update maps touches on fixed
 * world-space rectangles to screen changes or resolver calls. The static time field is the
 * back-key timestamp that both result dialogs also read and set, so one held press is acted on
 * once every 400 ms. Every Resolver.myActionResolver call is guarded for null, so navigation works
 * even when no resolver is set. PrefrencesLevel decides whether the first tap on play goes to the
 * help screens.
 */
package com.zalvevo.chopperdrift;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;

public class MainMenuScreen implements Screen {
	float frustrumWidth, frustrumHeight;
	Game game;
	OrthographicCamera camera;
	SpriteBatch sprite;
	/**
	 * Touch areas in 960 by 640 world units as (x, y, width, height); none overlap, so a single
	 * tap triggers at most one of them.
	 */
	Rectangle playButtonRec, medalsButtonRec, highScoreButtonRec,
			settingsRec, SoundOptionButton, HelpButton, FacebookButton,
			TwitterButton, HeyZapButton;

	/**
	 * Earliest time in milliseconds at which a back press is honoured again; shared with the
	 * result dialogs.
	 */
	static long time;

	Vector3 touchPos;

	PrefrencesLevel pref;

	public MainMenuScreen(Game game) {
		frustrumWidth = 960;
		frustrumHeight = 640;
		this.game = game;
		camera = new OrthographicCamera(frustrumWidth, frustrumHeight);
		camera.position.set(frustrumWidth / 2, frustrumHeight / 2, 0);
		sprite = new SpriteBatch();
		playButtonRec = new Rectangle(424, 32, 103, 105);
		highScoreButtonRec = new Rectangle(640, 101, 105, 99);
		settingsRec = new Rectangle(243, 74, 105, 99);
		SoundOptionButton = new Rectangle(0, 564, 87, 52);
		HelpButton = new Rectangle(0, 504, 87, 52);
		FacebookButton = new Rectangle(875, 564, 87, 52);
		TwitterButton = new Rectangle(875, 504, 87, 52);
		HeyZapButton = new Rectangle(875, 433, 87, 52);

		touchPos = new Vector3();
		pref = new PrefrencesLevel();
		// The constructor calls showAds(false) and adjustAddsRight(false, 0) on the resolver only
		// when one has been set.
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
		// Only the background region is drawn; the touch rectangles are not tied to any drawn
		// image.
		sprite.draw(Assets.backgroundRegion, 0, 0);
		sprite.enableBlending();
		sprite.end();
		camera.update();

	}

	public void update() {
		if ((Gdx.input.isKeyPressed(Keys.BACK))
				&& time < System.currentTimeMillis()) {
			// Pushing the timestamp 400 ms ahead stops the held back key from firing again on the
			// next frame's screen.
			time = System.currentTimeMillis() + 400L;
			game.setScreen(new ExitScreen(game));
		}
		if (Gdx.input.justTouched()) {
			touchPos.set(Gdx.input.getX(), Gdx.input.getY(), 0);
			camera.unproject(touchPos);
			// Independent if checks are used here, not else-if; it works because the rectangles
			// are disjoint.
			if (playButtonRec.contains(touchPos.x, touchPos.y)) {
				System.out.println("playbutton clicked");
				if (Resolver.myActionResolver != null)
					Resolver.myActionResolver.flurry("play button clicked");
				pref.setheyZap(false);
				// The help flag is cleared right after switching, so only the first play goes to
				// HelpScreen1 and later plays go straight to stage selection.
				if (pref.getShowHelpFirst()) {
					game.setScreen(new HelpScreen1(game));
					pref.setShowHelpFirst(false);
				} else
					game.setScreen(new SelectStageScreen(game));
			}
			if (highScoreButtonRec.contains(touchPos.x, touchPos.y)) {
				if (Resolver.myActionResolver != null)
					Resolver.myActionResolver
							.flurry("Highscore button clicked");
				game.setScreen(new HighscoreScreenMain(game));
			}
			if (settingsRec.contains(touchPos.x, touchPos.y)) {
				if (Resolver.myActionResolver != null)
					Resolver.myActionResolver.flurry("Setting button clicked");
				game.setScreen(new SettingsScreen(game));
			}

			// The top-left sound button opens the same SettingsScreen as the settings button.
			if (SoundOptionButton.contains(touchPos.x, touchPos.y)) {
				if (Resolver.myActionResolver != null)
					Resolver.myActionResolver
							.flurry("Sound button button clicked");
				game.setScreen(new SettingsScreen(game));
			}

			if (HelpButton.contains(touchPos.x, touchPos.y)) {
				if (Resolver.myActionResolver != null)
					Resolver.myActionResolver.flurry("Help button clicked");
				game.setScreen(new HelpScreen1(game));

			}
			if (FacebookButton.contains(touchPos.x, touchPos.y)) {
				if (Resolver.myActionResolver != null)
					Resolver.myActionResolver.flurry("Heyzap button clicked");

				if (Resolver.myActionResolver != null)
					Resolver.myActionResolver.flurry("Heyzap button clicked");
				game.setScreen(new HeyZapScreen(game));
			}
			// Logs an event string, then asks the resolver to share; the screen does not change.
			if (TwitterButton.contains(touchPos.x, touchPos.y)) {

				if (Resolver.myActionResolver != null)
					Resolver.myActionResolver.flurry("share button clicked");
				if (Resolver.myActionResolver != null)
					Resolver.myActionResolver.share();
			}
			if (HeyZapButton.contains(touchPos.x, touchPos.y)) {
			}
		}
	}

	@Override
	public void render(float delta) {

		// Taps are processed before the background is drawn each frame.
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
		// Pausing and resuming the background music are both skipped when the music preference is
		// off.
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
		// The batch is the only resource this screen creates, so it is the only one disposed.
		sprite.dispose();
	}
}
