/*
 * Shows the second help page: a static help image with a next button at 750,40 in a 960x640 camera
 * world. Each render call runs update, then draw. A tap on the button moves forward to
 * HelpScreen3. BACK steps back to HelpScreen1 rather than to the menu.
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

public class HelpScreen2 implements Screen {
	float frustrumWidth, frustrumHeight;
    static long time;
	Game game;
	OrthographicCamera camera;
	SpriteBatch sprite;
	Rectangle nextButton;
	Vector3 touchPos;
	
	public HelpScreen2(Game game){
		frustrumWidth = 960;
		frustrumHeight = 640;
		this.game = game;
		camera = new OrthographicCamera(frustrumWidth,frustrumHeight);
		camera.position.set(frustrumWidth/2,frustrumHeight/2,0);
		sprite = new SpriteBatch();
		// Matches the HelpNextRegion draw position in draw(), so the tap area and the image
		// coincide.
		nextButton = new Rectangle(750,40,Assets.HelpNextRegion.getRegionWidth(), Assets.HelpNextRegion.getRegionHeight());
		touchPos = new Vector3();
		// The ad calls run only when a resolver has been set, and both pass false here.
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
		sprite.draw(Assets.HelpTexture2, 0, 0);
		sprite.enableBlending();
		sprite.draw(Assets.HelpNextRegion,750,40);
		sprite.end();
		camera.update();
	}
	
	public void update(){
		if(Gdx.input.isKeyPressed(Keys.BACK)){
			// The shared 400 ms MainMenuScreen.time lock stops a held BACK from firing again on
			// HelpScreen1 right after it opens.
			if(MainMenuScreen.time < System.currentTimeMillis()){
				MainMenuScreen.time = System.currentTimeMillis() + 400;
				game.setScreen(new HelpScreen1(game));
			}
		}
		if(Gdx.input.justTouched()){
			touchPos.set(Gdx.input.getX(),Gdx.input.getY(),0);
			// Converts the window tap into world units before the rectangle test.
			camera.unproject(touchPos);
			
			if(nextButton.contains(touchPos.x, touchPos.y)){
				System.out.println("helpButton clicked");
				game.setScreen(new HelpScreen3(game));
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
		// Music is paused or resumed only while the music preference is on.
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
