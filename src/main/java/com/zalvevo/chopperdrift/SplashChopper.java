/*
 * Shows a loading splash, a stage background with a rotating chopper animation, while the chosen
 * chopper's assets finish loading through Assets.manager, then opens GameScreen. The constructor
 * queues the selected chopper and picks the background from the stored stage; each render advances
 * the animation and polls the manager. A stored load flag separates the first run, which leaves as
 * soon as loading ends, from later runs, which also wait out a three-second minimum.
 */
package com.zalvevo.chopperdrift;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class SplashChopper implements Screen {

	Game game;
	SpriteBatch batch;

	PrefrencesLevel pref;

	Texture texture;
	TextureRegion region;
	TextureRegion splashRegion;

	private TextureRegion keyFrame, keyFrameBG;
	private float stateTime;
	OrthographicCamera camera;

	/**
	 * Earliest time in ms at which a later-run splash may leave; set 3000 ms after construction.
	 */
	private long LoadTime;

	public SplashChopper(Game game) {
		this.game = game;
		LoadTime = System.currentTimeMillis() + 3000;
		pref = new PrefrencesLevel();

		// Queues loading for the selected chopper; a value outside 1..3 queues nothing.
		if (pref.getSelectedChopper() == 1) {
			Assets.loadChopper1();
		} else if (pref.getSelectedChopper() == 2) {
			Assets.loadChopper2();
		} else if (pref.getSelectedChopper() == 3) {
			Assets.loadChopper3();
		}

		camera = new OrthographicCamera(960, 640);
		camera.position.set(480, 320, 0);

		batch = new SpriteBatch();

		// A background is chosen only for stages 1 and 2.
		if (pref.getCurrentStage() == 1) {
			keyFrameBG = Assets.parkStageRegion;
		} else if (pref.getCurrentStage() == 2) {
			keyFrameBG = Assets.cityStageRegion;
		}
		
		if (Resolver.myActionResolver != null) {
			Resolver.myActionResolver.showAds(false);
			Resolver.myActionResolver.adjustAddsRight(false, 0);
		}
	}

	public void draw() {
		batch.setProjectionMatrix(camera.combined);
		batch.begin();
		
		batch.draw(keyFrameBG, 0, 0);
		
		batch.enableBlending();
		// The looping key frame is taken from the elapsed stateTime and drawn at five times its
		// size, so a 40 by 30 frame covers 200 by 150.
		keyFrame = Assets.Rotating_chopper_Orange.getKeyFrame(stateTime, true);
		batch.draw(keyFrame, 220, 250, keyFrame.getRegionWidth() * 5, keyFrame.getRegionHeight() * 5);
		batch.end();
		camera.update();
	}

	public void update() {
		stateTime += Gdx.graphics.getDeltaTime();
		if (pref.getLoadChopper() == false) {
			// AssetManager.update loads a step and returns true once every queued asset is done,
			// so this polls across frames.
			if (Assets.manager.update()) {
				System.out.println("loading first time");
				// Setting the flag sends later visits through the timed branch below.
				pref.setLoadChopper(true);
				if (pref.getSelectedChopper() == 1) {
					Assets.getLoadedChopper1();
				} else if (pref.getSelectedChopper() == 2) {
					Assets.getLoadedChopper2();
				} else if (pref.getSelectedChopper() == 3) {
					Assets.getLoadedChopper3();
				}
				game.setScreen(new GameScreen(game));
			}
		} else {
			System.out.println("loading through the time in elseee lopp" + LoadTime);
			System.out.println("system current milili" + System.currentTimeMillis());
			// With construction at t=10000, loading is checked only from t=13001 on, so the splash
			// lasts at least three seconds.
			if (LoadTime < System.currentTimeMillis()) {
				System.out.println("loading through the time out lopp");
				if (Assets.manager.update()) {

					System.out.println("loading through the time in lopp");
					// Fetches the loaded chopper assets before GameScreen is created.
					if (pref.getSelectedChopper() == 1) {
						Assets.getLoadedChopper1();
					} else if (pref.getSelectedChopper() == 2) {
						Assets.getLoadedChopper2();
					} else if (pref.getSelectedChopper() == 3) {
						Assets.getLoadedChopper3();
					}
					game.setScreen(new GameScreen(game));
				}
			}
		}

	}

	@Override
	public void render(float delta) {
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
		batch.dispose();
	}

}
