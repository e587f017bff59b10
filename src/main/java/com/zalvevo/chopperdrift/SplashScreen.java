package com.zalvevo.chopperdrift;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class SplashScreen implements Screen {

	/**
	 * This is splash screen class.
	 * 
	 * In the Assets class, we get loading of all assets. We are showing the Jpg
	 * image of logo , at the start of game.
	 */
	Texture texture;
	TextureRegion splashRegion;
	OrthographicCamera camera;
	SpriteBatch batch;
	TextureRegion region;
	Game game;

	public SplashScreen(Game game) {
		this.game = game;
		Assets.load(); // queue all assets in the asset manager
		this.texture = new Texture(Gdx.files
				.internal("data/splash_screen.jpg"));
		splashRegion = new TextureRegion(texture, 0, 0, 960, 640);
		// The camera frustum matches the 960x640 splash and is centred at (480, 320). World (0,0)
		// is then the bottom-left corner, so the image drawn there fills the view.
		camera = new OrthographicCamera(960, 640);
		camera.position.set(960 / 2, 640 / 2, 0);
		batch = new SpriteBatch();
	}

	public void draw() {
		batch.setProjectionMatrix(camera.combined);
		batch.enableBlending();
		batch.begin();
		batch.draw(texture, 0, 0); // draw full screen image
		batch.end();
		camera.update();
	}

	public void update() {
		// manager.update() loads a little per frame and returns true only once every queued asset
		// is done. Until then the splash keeps drawing each frame.
		if (Assets.manager.update()) {
			// all assets are loaded, fetch them and go to the main menu
			Assets.getloaded();
			game.setScreen(new MainMenuScreen(game));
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

	}

	@Override
	public void resume() {

	}

	@Override
	public void dispose() {
		texture.dispose();
		batch.dispose();
	}

}
