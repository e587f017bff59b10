/*
 * Lets the player toggle music, sound effects and joystick inversion, each stored in
 * PrefrencesLevel, and move on to UpgradeChopper. Each render calls update, which handles the back
 * key and at most one tapped button, then draw, which repaints every switch from the stored
 * values, so the screen shows what was just saved. The back key shares the 400 ms delay held in
 * MainMenuScreen.time with the other screens.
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

public class SettingsScreen implements Screen {

	Game game;
	OrthographicCamera camera;
	SpriteBatch sprite;
	TextureRegion optionsTextRegion;
	TextureRegion scoreTextRegion;
	TextureRegion nextTextRegion;
	TextureRegion selectLevelTextRgion;
	TextureRegion invertTextRegion;
	TextureRegion sfxTextRegion;
	TextureRegion musicTextRegion;
	TextureRegion switchOnButton, switchOffButton;
	PrefrencesLevel pref;
	
	Rectangle nextButtonRec, selectLevelButtonRec;
	Rectangle MusicButton, SFXButton, InvertJoystick;
	
	/**
	 * World size; the camera maps it from (0,0) at the bottom-left to (960,640).
	 */
	float frustrumWidth = 960;
	float frustrumHeight = 640;
	Vector3 touchPos;
	Vector3 touchPoint;
	
	public SettingsScreen(Game game){
		this.game = game;
		camera =  new OrthographicCamera(frustrumWidth, frustrumHeight);
		camera.position.set(frustrumWidth/2, frustrumHeight/2,0);
		sprite = new SpriteBatch();
		
		//textures Region
		optionsTextRegion = Assets.textureAtlasMedalFile.findRegion("_0043_OPTIONS");
		scoreTextRegion = Assets.textureAtlasStageFile.findRegion("score");
		nextTextRegion = Assets.textureAtlasMedalFile.findRegion("_0008_next");
		selectLevelTextRgion = Assets.textureAtlasMedalFile.findRegion("_0016_SELECT-LEVEL");
		invertTextRegion = Assets.textureAtlasMedalFile.findRegion("_0038_INVERT-JOYSTICK");
		sfxTextRegion = Assets.textureAtlasMedalFile.findRegion("_0040_SFX");
		musicTextRegion = Assets.textureAtlasMedalFile.findRegion("_0039_MUSIC");
		switchOnButton = Assets.textureAtlasMedalFile.findRegion("_0036_switch-on");
		switchOffButton = Assets.textureAtlasMedalFile.findRegion("_0037_switch-off");
		
		//prefrences 
		pref = new PrefrencesLevel();
		
		//Rectangle
		nextButtonRec = new Rectangle(800, 30, nextTextRegion.getRegionWidth(), nextTextRegion.getRegionHeight());
		selectLevelButtonRec = new Rectangle(20, 30, selectLevelTextRgion.getRegionWidth(), selectLevelTextRgion.getRegionHeight());
		// All three switch hit boxes use the on-switch's size and start at y 240, where the off
		// image is drawn; the on image is drawn 30 higher, at y 270.
		MusicButton = new Rectangle(120, 240, switchOnButton.getRegionWidth(), switchOnButton.getRegionHeight());
		SFXButton = new Rectangle(120+290, 240, switchOnButton.getRegionWidth(), switchOnButton.getRegionHeight());
		InvertJoystick = new Rectangle(120+575, 240, switchOnButton.getRegionWidth(), switchOnButton.getRegionHeight());
		
		// Ads are requested while this screen is up; SplashChopper switches them off again.
		if(Resolver.myActionResolver != null){
			Resolver.myActionResolver.showAds(true);
			Resolver.myActionResolver.adjustAddsRight(true, 1);
		}
		touchPos = new Vector3();
		touchPoint = new Vector3();
	}
	
	public void update(){
		if (Gdx.input.isKeyPressed(Keys.BACK) && MainMenuScreen.time < System.currentTimeMillis()) {
	            MainMenuScreen.time = System.currentTimeMillis() + 400;
			game.setScreen(new MainMenuScreen(game));
				}
		if(Gdx.input.justTouched()){
			// Converts the y-down screen position into world units before the hit tests.
			camera.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
			// The else-if chain acts only on the first rectangle hit, so one tap changes at most
			// one setting.
			if(MusicButton.contains(touchPoint.x, touchPoint.y)){
				if(Resolver.myActionResolver != null)
					Resolver.myActionResolver.flurry("Music button clicked");
				// Music is paused or played at once as well as stored, so the change is heard
				// without leaving the screen.
				if(pref.getMusic()==true){
					pref.setMusic(false);
					Assets.music_BG.pause();
				}
				else{
					pref.setMusic(true);
					Assets.music_BG.play();
				}
			System.out.println("music button clicked");
			}else
			if(SFXButton.contains(touchPoint.x, touchPoint.y)){
				if(Resolver.myActionResolver != null)
					Resolver.myActionResolver.flurry("SFX button clicked");
				// Only the stored flag is flipped; nothing is played or stopped here.
				if(pref.getSFX() == true){
					pref.setSFX(false);
				}else
					pref.setSFX(true);
				System.out.println("SFX  button clicked");
			}else
			if(InvertJoystick.contains(touchPoint.x, touchPoint.y)){
				if(Resolver.myActionResolver != null)
					Resolver.myActionResolver.flurry("invert joystick button clicked");
				// Stored only; on this screen the change shows just as a redrawn switch.
				if(pref.getInvertJoystick() == true){
					pref.setInvertJoystick(false);
				}else
					pref.setInvertJoystick(true);
				System.out.println("Invert button clicked");
			}else
			if(selectLevelButtonRec.contains(touchPoint.x, touchPoint.y)){
				// select level area takes no action here
			}else
			if(nextButtonRec.contains(touchPoint.x, touchPoint.y)){
				if(Resolver.myActionResolver != null)
					Resolver.myActionResolver.flurry("next on setting button clicked");
				// Leaves forward to UpgradeChopper rather than back to the menu.
				game.setScreen(new UpgradeChopper(game));
				System.out.println("next button clicked");
			}
		}
			
	}
	
	public void draw(){
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		sprite.setProjectionMatrix(camera.combined);
		camera.update();
		sprite.begin();
		
		sprite.setProjectionMatrix(camera.combined);
		//background Draw
		sprite.draw(Assets.stageBackgroundRegion, 0, 0);
		// Here the line image is stretched to 388 by 92, unlike the unscaled draw in
		// SelectStageScreen.
		sprite.draw(Assets.lineRegion, 0, 530 , 388, 92);
		
		//textures Draw
		sprite.draw(optionsTextRegion, 20, 540);
		sprite.draw(scoreTextRegion, 680, 580);
		
		// score draw
		Assets.font.draw(sprite, ":"+pref.getHighScore(), 800, 620);
		
		sprite.draw(nextTextRegion, 800, 30);
		// Each switch is read from preferences every frame, so a toggle made in update shows in
		// the same frame.
		if(pref.getMusic()==true)
			sprite.draw(switchOnButton,120, 270);
		else 
			sprite.draw(switchOffButton,120, 240);
		
		if(pref.getSFX()==true)
			sprite.draw(switchOnButton,120+290, 270);
		else 
			sprite.draw(switchOffButton,120+290 , 240);
		
		
		if(pref.getInvertJoystick() == true)
		sprite.draw(switchOnButton,120+575 , 270);
		else 
		sprite.draw(switchOffButton,120+575 , 240);
		
		// Labels sit below their switches at y 140, with x offsets that differ slightly from the
		// switch positions above.
		sprite.draw(sfxTextRegion,120+320 , 140);
		sprite.draw(musicTextRegion, 120 , 140);
		sprite.draw(invertTextRegion,120+555 , 140);
		
		
		
		sprite.enableBlending();
		sprite.end();
		camera.update();
	}
	@Override
	public void render(float delta) {
		update();
		draw();
	}

	@Override
	public void resize(int width, int height) {	}

	@Override
	public void show() {	}

	@Override
	public void hide() {	}

	@Override
	public void pause() {
		// Pauses only when music is enabled, matching the music toggle.
		if(pref.getMusic() ==true)
		Assets.music_BG.pause();	
	}

	@Override
	public void resume() {
		if(pref.getMusic() ==true)
			Assets.music_BG.play();	
	}

	@Override
	public void dispose() {
		sprite.dispose();
	}

}
