/*
 * Shows the first of three help pages on a fixed 960x640 world: a full-screen help image, a
 * looping orange chopper animation and a next button. Each frame, render runs update first, which
 * reads BACK and taps, and then draw. A tap on the next area opens HelpScreen2. BACK returns to
 * MainMenuScreen, gated by the static timestamp MainMenuScreen.time that every screen here shares.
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

public class HelpScreen1 implements Screen {
	float frustrumWidth, frustrumHeight;
    static long time;
    TextureRegion JoyBack, knob;
	Game game;
	OrthographicCamera camera;
	SpriteBatch sprite;
	Rectangle nextButton;
	Vector3 touchPos;
	private TextureRegion keyFrame;
	private float stateTime;
	
	public HelpScreen1(Game game){
		frustrumWidth = 960;
		frustrumHeight = 640;
		JoyBack = Assets.MainSheet_plane_atlas.createSprite("joystick_2_0001_ring", -1);
		knob = Assets.MainSheet_plane_atlas.createSprite("joystick_2_0000_ball", -1);
		this.game = game;
		// Centring a 960x640 orthographic camera at 480,320 makes world coordinates run from 0,0
		// at the bottom left to 960,640 at the top right.
		camera = new OrthographicCamera(frustrumWidth,frustrumHeight);
		camera.position.set(frustrumWidth/2,frustrumHeight/2,0);
		sprite = new SpriteBatch();
		// Same origin and size as HelpNextRegion drawn at 750,40 in draw(), so the tap area covers
		// the button image.
		nextButton = new Rectangle(750,40,Assets.HelpNextRegion.getRegionWidth(), Assets.HelpNextRegion.getRegionHeight());
		touchPos = new Vector3();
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
		sprite.draw(Assets.HelpTexture1, 0, 0);
		sprite.enableBlending();
		
		// stateTime grows by the frame delta in update(), so the looping animation
		// advances in real time. It is drawn at five times its region size.
		keyFrame = Assets.Rotating_chopper_Orange.getKeyFrame(stateTime, true);
		sprite.draw(keyFrame,220, 300, keyFrame.getRegionWidth()*5, keyFrame.getRegionHeight()*5);
		sprite.draw(Assets.HelpNextRegion,750,40);
		sprite.end();
		camera.update();
	}
	
	public void update(){
		stateTime += Gdx.graphics.getDeltaTime();
		// isKeyPressed stays true on every frame BACK is held, so the shared timestamp acts as a
		// 400 ms lock. A press at 1000 ms stores 1400, and every screen's BACK check then fails
		// until the clock passes 1400.
		if(Gdx.input.isKeyPressed(Keys.BACK)){
			if(MainMenuScreen.time < System.currentTimeMillis()){
				MainMenuScreen.time = System.currentTimeMillis() + 400;
				game.setScreen(new MainMenuScreen(game));
			}
		}
		if(Gdx.input.justTouched()){
			// unproject turns window pixels, whose y points down, into camera world units with y
			// up.
			touchPos.set(Gdx.input.getX(),Gdx.input.getY(),0);
			camera.unproject(touchPos);
			
			if(nextButton.contains(touchPos.x, touchPos.y)){
				System.out.println("helpButton clicked");
				game.setScreen(new HelpScreen2(game));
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
		// Music is touched only when the preference is on; a fresh PrefrencesLevel is built for
		// each read.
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
