/*
 * Shows the last help page, a help image with a play button at 750,40, on a 960x640 camera world.
 * Each render call runs update and then draw. A tap on the button leaves the help sequence for
 * SelectStageScreen. BACK returns to HelpScreen2.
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

public class HelpScreen3 implements Screen {
	float frustrumWidth, frustrumHeight;
    static long time;
	Game game;
	OrthographicCamera camera;
	SpriteBatch sprite;
	Rectangle nextButton;
	Vector3 touchPos;
	
	public HelpScreen3(Game game){
		frustrumWidth = 960;
		frustrumHeight = 640;
		this.game = game;
		camera = new OrthographicCamera(frustrumWidth,frustrumHeight);
		camera.position.set(frustrumWidth/2,frustrumHeight/2,0);
		sprite = new SpriteBatch();
		nextButton = new Rectangle(750,40,Assets.HelpNextRegion.getRegionWidth(), Assets.HelpNextRegion.getRegionHeight());
		touchPos = new Vector3();

		// Ad calls are skipped when no resolver is set; both pass false, as on the other help
		// pages.
		if (Resolver.myActionResolver != null) {
			Resolver.myActionResolver.showAds(false);
			Resolver.myActionResolver.adjustAddsRight(false,1);
		}
	}

	public void draw(){
		GL20 gl = Gdx.gl;
		gl.glClearColor(0, 0, 0, 1);
		gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		camera.update();
		
		sprite.begin();
		sprite.setProjectionMatrix(camera.combined);
		sprite.draw(Assets.HelpTexture3, 0, 0);
		sprite.enableBlending();
		// Here the bottom-right button image is HelpPlayRegion, while the tap rectangle keeps the
		// 750,40 origin.
		sprite.draw(Assets.HelpPlayRegion,750,40);
		sprite.end();
		camera.update();
	}
	
	public void update(){
		if(Gdx.input.isKeyPressed(Keys.BACK)){
			// The shared MainMenuScreen.time lock allows at most one BACK step per 400 ms across
			// all screens.
			if(MainMenuScreen.time < System.currentTimeMillis()){
				MainMenuScreen.time = System.currentTimeMillis() + 400;
				game.setScreen(new HelpScreen2(game));
			}
		}
		if(Gdx.input.justTouched()){
			touchPos.set(Gdx.input.getX(),Gdx.input.getY(),0);
			camera.unproject(touchPos);
			
			// Tap coordinates are already in world units here, since unproject has run.
			if(nextButton.contains(touchPos.x, touchPos.y)){
				System.out.println("helpButton clicked");
				game.setScreen(new SelectStageScreen(game));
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
		// Only reads the music preference, pausing or resuming background music when it is on.
		if (new PrefrencesLevel().getMusic())
			Assets.music_BG.pause();
	}

	@Override
	public void resume() {
		if (new PrefrencesLevel().getMusic())
			Assets.music_BG.play();
	}

	@Override
	public void dispose() {
		sprite.dispose();
	}
}
