/*
 * Shows a single background image with three fixed touch areas stacked vertically. The areas pass
 * the tap to the resolver's achievement, leaderboard and check-in calls. Each frame, update
 * handles BACK, which goes to MainMenuScreen under the shared 400 ms lock, and taps; draw then
 * paints the image. The lowest-priority-free top area also stores a flag in preferences and moves
 * on to SelectStageScreen.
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

public class HeyZapScreen implements Screen {
	Game game;
	float frustrumWidth, frustrumHeight;
	OrthographicCamera camera;
	SpriteBatch sprite;
	Rectangle Achievement,LearderBoard,multiplayer;
	Vector3 touchPos;
	TextureRegion backTextRegion;
	TextureRegion scoreTextRegion;
	TextureRegion medalsTextRegion;
	PrefrencesLevel pref;
	public HeyZapScreen(Game _game){
		frustrumWidth = 960;
		frustrumHeight = 640;

		
		this.game = _game;
		camera = new OrthographicCamera(frustrumWidth,frustrumHeight);
		camera.position.set(frustrumWidth/2,frustrumHeight/2,0);
		sprite = new SpriteBatch();
		
		// Each area is 555x74 and they sit 77 units apart (346, 269, 192), leaving 3-unit gaps, so
		// a tap falls inside at most one.
		multiplayer=new Rectangle(181,346, 555, 74);
		LearderBoard=new Rectangle(181,269, 555, 74);
		Achievement=new Rectangle(181,192, 555, 74);
		touchPos = new Vector3();
		pref=new PrefrencesLevel();
		// Unlike the help pages, this screen passes true to both ad calls, and only when a
		// resolver exists.
		if(Resolver.myActionResolver != null){
			Resolver.myActionResolver.showAds(true);
			Resolver.myActionResolver.adjustAddsRight(true,1);
		}

}

	
	public void draw(){
		GL20 gl = Gdx.gl;
		gl.glClearColor(0, 0, 0, 1);
		gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		camera.update();
		
		sprite.begin();
		sprite.setProjectionMatrix(camera.combined);
		// Only Assets.HeyZap is drawn, so the rectangles built in the constructor are the only
		// place in code that defines the buttons.
		sprite.draw(Assets.HeyZap, 0, 0);
		sprite.enableBlending();
		
		sprite.end();
		camera.update();
	}
	
	public void update(){
		
		if(Gdx.input.isKeyPressed(Keys.BACK)){
			if(MainMenuScreen.time < System.currentTimeMillis()){
				MainMenuScreen.time = System.currentTimeMillis() + 400;
				game.setScreen(new MainMenuScreen(game));
			}
		}
		if(Gdx.input.justTouched()){
			touchPos.set(Gdx.input.getX(),Gdx.input.getY(),0);
			camera.unproject(touchPos);
			// Three separate if tests rather than else-if, which works because the areas cannot
			// overlap.
			if(Achievement.contains(touchPos.x, touchPos.y)){
				System.out.println("achievement button clicked");
				if(Resolver.myActionResolver != null)
					  Resolver.myActionResolver.showAchivment();			}
			if(LearderBoard.contains(touchPos.x, touchPos.y)){
				System.out.println("learder button clicked");
				if(Resolver.myActionResolver != null)
					  Resolver.myActionResolver.showLeaderBoard();			}
			if(multiplayer.contains(touchPos.x, touchPos.y)){
				System.out.println("multi player button clicked");
				// Only showCheckin depends on the resolver; the preference flag and the screen
				// change below happen even when it is null.
				if(Resolver.myActionResolver != null)
					  Resolver.myActionResolver.showCheckin();			
				pref.setheyZap(true);
				game.setScreen(new SelectStageScreen(game));
		}}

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
		// Uses the PrefrencesLevel kept from the constructor instead of building one per call.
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
