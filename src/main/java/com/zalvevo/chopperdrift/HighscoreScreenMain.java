/*
 * Presents the high score menu: a dialog over the stage background with a title, Local and Global
 * buttons and a back image. On construction it prompts for a user name while the stored name is
 * still the placeholder. Each frame, update handles BACK and taps before draw paints the scene.
 * Local opens HighscoreScreen, back returns to MainMenuScreen, and Global stays here, handing off
 * to the resolver.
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

public class HighscoreScreenMain implements Screen{

	float frustrumWidth, frustrumHeight;
	Game game;
	OrthographicCamera camera;
	
	SpriteBatch sprite;
	TextureRegion LocalButton;
	
	TextureRegion GlobalButton;
	
	TextureRegion dialog;
	TextureRegion HighScoreText;
	TextureRegion backTextRegion;
	PrefrencesLevel pref;
	Rectangle backButtonRec;
	Rectangle LocalButtonRec;
	Rectangle GlobalButtonRec;
	Vector3 touchPos;
	private int complete_screen_Coin;
	private int complete_screen_score;
	Vector3 touchPoint;
	public HighscoreScreenMain(Game game) {
		frustrumWidth = 960;
		frustrumHeight = 640;
		this.game = game;
		camera= new OrthographicCamera(frustrumWidth, frustrumHeight);
		camera.position.set(frustrumWidth/2, frustrumHeight/2,0);
		sprite = new SpriteBatch();
		LocalButton = Assets.textureAtlasMedalFile.findRegion("local");
		GlobalButton = Assets.textureAtlasMedalFile.findRegion("global");
		dialog = Assets.Dialog_atlas.findRegion("dialogue_box");
		HighScoreText = Assets.textureAtlasMedalFile.findRegion("highscore");
		backTextRegion = Assets.textureAtlasMedalFile.findRegion("BACK");
		pref = new PrefrencesLevel();
		
		// Matches backTextRegion drawn at 800,30 in draw().
		backButtonRec = new Rectangle(800,30,backTextRegion.getRegionWidth(),backTextRegion.getRegionHeight());
		
		// These touch areas repeat the draw positions in draw() (141,252 and 472,252), so moving a
		// button means updating both.
		LocalButtonRec = new Rectangle(141,252,LocalButton.getRegionWidth(),LocalButton.getRegionHeight());
		GlobalButtonRec = new Rectangle(472,252,GlobalButton.getRegionWidth(),GlobalButton.getRegionHeight());
		
		touchPos = new Vector3();
		touchPoint = new Vector3();
		// ask for a name while the default placeholder is still stored
		if("Enter Your Name".equals(pref.getUserName())){
			 UserTextInputListener listener = new UserTextInputListener();
			 // The stored placeholder is passed as the dialog's starting text. Whatever is entered
			 // is handed to the listener; nothing else on this screen reads it.
			 Gdx.input.getTextInput(listener, "Kindly Enter Your Name to Show in Global Score", pref.getUserName(), "");
		}
		// Ads are shown only when a resolver has been set.
		if(Resolver.myActionResolver != null){
			Resolver.myActionResolver.showAds(true);
			Resolver.myActionResolver.adjustAddsRight(true,1);
		}
	}
	
	public void update(){
		if(Gdx.input.isKeyPressed(Keys.BACK)){
			// The shared 400 ms lock on MainMenuScreen.time stops a held BACK from re-triggering
			// on the menu that opens next.
			if(MainMenuScreen.time < System.currentTimeMillis()){
				MainMenuScreen.time = System.currentTimeMillis() + 400;
				this.game.setScreen(new MainMenuScreen(game));
			}
		}
		if(Gdx.input.justTouched()){
			camera.unproject(touchPoint.set(Gdx.input.getX(),Gdx.input.getY(),0));
			// An else-if chain, so a single tap triggers at most one button, checked in the order
			// Global, Local, back.
			if(GlobalButtonRec.contains(touchPoint.x, touchPoint.y)){
				// Global logs a flurry event and calls showGeosophic, both only with a resolver.
				// It does not change screen, so this menu stays up behind whatever the resolver
				// shows.
				if(Resolver.myActionResolver != null)
					Resolver.myActionResolver.flurry("global score button clicked");
				if (Resolver.myActionResolver != null){
				   Resolver.myActionResolver.showGeosophic();
					
				}
				
				System.out.println("Global button clicked");
				
			}else if(LocalButtonRec.contains(touchPoint.x, touchPoint.y)){
				// Local logs its event when a resolver exists, then always switches to
				// HighscoreScreen.
				if(Resolver.myActionResolver != null)
					Resolver.myActionResolver.flurry("Local score button clicked");
				System.out.println("Local button clicked");
				game.setScreen(new HighscoreScreen(game));
			}else if(backButtonRec.contains(touchPoint.x, touchPoint.y)){
				game.setScreen(new MainMenuScreen(game));
				
			}
		}
	}

	@Override
	public void render(float delta) {
		update();
		draw();
	}
	
	public void draw(){
		GL20 gl = Gdx.gl;
		 gl.glClearColor(0, 0, 0, 1);
		 gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		 sprite.setProjectionMatrix(camera.combined);	
		 camera.update();
		 
		 sprite.begin();
		 sprite.setProjectionMatrix(camera.combined);
		sprite.draw(Assets.stageBackgroundRegion, 0, 0);
		sprite.draw(dialog, 10, 40);
		// Centres the title on the 960-wide world: 480 minus half the region width, halved with
		// integer division before the float subtraction.
		sprite. draw(HighScoreText, frustrumWidth/2 - HighScoreText.getRegionWidth()/2, 490);
		sprite.draw(backTextRegion, 800, 30);
		sprite.draw(LocalButton, 141,252);
		sprite.draw(GlobalButton, 472,252);
		
		sprite.enableBlending();
		sprite.end();
		camera.update();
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
		// Background music is only paused or resumed when the saved music preference is on.
		if (pref.getMusic()) {
			Assets.music_BG.pause();
		}
	}

	@Override
	public void resume() {
		if (pref.getMusic()) {
			Assets.music_BG.play();
		}
	}

	@Override
	public void dispose() {
		// Releases the batch built in the constructor; atlas regions belong to Assets and are left
		// alone.
		sprite.dispose();
	}

}
