/*
 * Shows the stage picker. Each frame, render calls update to handle input and then draw to paint
 * four stage panels, star ratings, the high score and an upgrade button in a fixed 960 by 640
 * world. A tap on one of the first two stage rectangles stores the chosen stage through
 * PrefrencesLevel and opens SplashChopper, which reads that stage back. The upgrade rectangle
 * opens UpgradeChopper, and the back key returns to MainMenuScreen. The back-key delay lives in
 * the static MainMenuScreen.time, which SettingsScreen uses the same way, so one press does not
 * carry over into the next screen.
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

public class SelectStageScreen implements Screen {

	Game game;
	OrthographicCamera camera;
	SpriteBatch sprite;
	Vector3 touchPos;
	/**
	 * World size of the camera; all drawing positions and hit rectangles below are in these units,
	 * not screen pixels.
	 */
	float frustrumWidth = 960;
	float frustrumHeight =640;
	
	TextureRegion selectStageTextRegion;
	TextureRegion firstStageRegion;
	TextureRegion secondStageRegion;
	TextureRegion thirdStageRegion;
	TextureRegion fourthStageRegion;
	TextureRegion upgradeChopperTextRegion;
	TextureRegion scoreTextRegion;
	TextureRegion firstStageRegion_Locked;
	TextureRegion secondStageRegion_Locked;
	TextureRegion thirdStageRegion_Locked;
	TextureRegion fourthStageRegion_Locked;
	TextureRegion medalsTextRegion;
	TextureRegion lockRegion;
	private TextureRegion star;
	private TextureRegion greyStar;
	
	Rectangle stageFirstRec;
	Rectangle stageSecondRec;
	Rectangle stageThirdRec;
	Rectangle stageFourthRec;
	Rectangle medals;	
	Rectangle upgrade_chopper;
	
	/**
	 * When a flag is true, draw paints the matching full-screen stage image after everything else,
	 * covering the whole picker.
	 */
	private boolean firstStageBool=false, secondStageBool=false, thirdStageBool=false, fourthStageBool=false;
	
	/**
	 * Preferences store that supplies the score, stars and music setting, and receives the chosen
	 * stage number.
	 */
	PrefrencesLevel pref;
	
	public SelectStageScreen(Game game){
		this.game = game;
		// Centring the camera on half its size puts world (0,0) at the bottom-left corner, so x
		// runs 0..960 and y runs 0..640.
		camera =  new OrthographicCamera(frustrumWidth, frustrumHeight);
		camera.position.set(frustrumWidth/2, frustrumHeight/2,0);
		sprite = new SpriteBatch();
		touchPos = new Vector3();
		
		selectStageTextRegion = Assets.textureAtlasStageFile.findRegion("SELECT_STAGE");
		firstStageRegion = Assets.textureAtlasStageFile.findRegion("_0026_L1-normal");
		secondStageRegion = Assets.textureAtlasStageFile.findRegion("_0024_L3-normal");
		thirdStageRegion = Assets.textureAtlasStageFile.findRegion("_0025_L2-normal");
		fourthStageRegion = Assets.textureAtlasStageFile.findRegion("_0023_L4-normal");
		upgradeChopperTextRegion = Assets.textureAtlasStageFile.findRegion("upgrade_chopper");
		scoreTextRegion = Assets.textureAtlasStageFile.findRegion("score");
		star = Assets.textureAtlasStageFile.findRegion("gold_star");
		greyStar = Assets.textureAtlasStageFile.findRegion("grey_star");
		
		// Stage hit boxes sit 220 apart, each 20 right of and 30 above where draw places its panel
		// image; the first covers x 60..250 and y 150..507.
		stageFirstRec= new Rectangle(60, 150, 190, 357);
		stageSecondRec= new Rectangle(60+220, 150, 190, 357);
		stageThirdRec= new Rectangle(60+220+220, 150, 190, 357);
		stageFourthRec= new Rectangle(60+220+220+220, 150, 190, 357);
		medals= new Rectangle(20, 30, 174, 49);
		// Sized from the region itself, so the tap area matches the image that draw places at the
		// same spot (520, 30).
		upgrade_chopper  = new Rectangle(520, 30, upgradeChopperTextRegion.getRegionWidth(), upgradeChopperTextRegion.getRegionHeight());
		
		pref = new PrefrencesLevel();
		// The resolver may be null, so every call through it is guarded.
		if(Resolver.myActionResolver != null)
			Resolver.myActionResolver.showAds(false);
	}
	
	public void update(){
		// Debounce: a press sets time 400 ms ahead, so a press at t=1000 blocks further back
		// handling until t=1400, including on the menu screen it opens.
		if (Gdx.input.isKeyPressed(Keys.BACK) && MainMenuScreen.time < System.currentTimeMillis()) {
            		MainMenuScreen.time = System.currentTimeMillis() + 400;
		game.setScreen(new MainMenuScreen(game));
			}
		if(Gdx.input.justTouched()){
		// Screen coordinates grow downward in y; unproject turns them into world units so they can
		// be tested against the rectangles.
		touchPos.set(Gdx.input.getX(), Gdx.input.getY(),0);
		camera.unproject(touchPos);
		
		if(stageFirstRec.contains(touchPos.x, touchPos.y)){
			if(Resolver.myActionResolver != null)
				Resolver.myActionResolver.flurry("First stage button clicked");
			// The stage must be stored before SplashChopper is built, because its constructor
			// reads it to pick the background.
			pref.setCurrentStage(1);
			game.setScreen(new SplashChopper(game));
			}
		
		if(stageSecondRec.contains(touchPos.x, touchPos.y)){
			if(Resolver.myActionResolver != null)
				Resolver.myActionResolver.flurry("Second stage button clicked");
			pref.setCurrentStage(2);
			game.setScreen(new SplashChopper(game));
		}
		
			
		}
		// Opens the upgrade screen without touching the stored stage.
		if(upgrade_chopper.contains(touchPos.x, touchPos.y)){
			if(Resolver.myActionResolver != null)
				Resolver.myActionResolver.flurry("Upgrade chopper clicked");
			game.setScreen(new UpgradeChopper(game));
		}
			
	}
	
	public void draw(){
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		camera.update();
		sprite.begin();
		sprite.setProjectionMatrix(camera.combined);
		// background draw
		sprite.draw(Assets.stageBackgroundRegion, 0, 0);
		sprite.draw(Assets.lineRegion, 0, 530);
		
		
		// Panels start at x 40 and are spaced 220 apart, the same spacing as the hit rectangles.
		sprite.draw(firstStageRegion, 40, 120);
		sprite.draw(secondStageRegion,260, 120);
		sprite.draw(thirdStageRegion, 480, 120);
		sprite.draw(fourthStageRegion, 700, 120);
		
		// The colon joins the number to the score label image drawn to its left at (680, 580).
		Assets.font.draw(sprite, ":"+pref.getHighScore(), 800, 620);
		
		// Star rows start 30 right of each panel, at x 70, 300, 520 and 740; stages 3 and 4 always
		// pass 0, so they show three grey stars.
		drawStar(1, 70, pref.getLevel1Star());
		drawStar(2, 300, pref.getLevel2Star());
		drawStar(3, 520, 0);
		drawStar(4, 740, 0);

		
		sprite.draw(selectStageTextRegion, 20, 540);
		sprite.draw(upgradeChopperTextRegion, 520, 30);
		
		sprite.draw(scoreTextRegion, 680, 580);
		// These are drawn after the picker, so a set flag covers the whole screen.
		if(firstStageBool)
			sprite.draw(Assets.parkStageRegion, 0, 0);
		if(secondStageBool)
			sprite.draw(Assets.cityStageRegion, 0, 0);
		if(thirdStageBool)
			sprite.draw(Assets.volcanoStageRegion, 0, 0);
		if(fourthStageBool)
			sprite.draw(Assets.spaceStageRegion, 0, 0);
		
		sprite.enableBlending();
		sprite.end();
		camera.update();
	}
	 /**
	  * Draws three stars in a row at y=100 starting at x. The first starCount are gold and the rest
	  * grey. Spacing uses the gold star's width for both images; with a width of 40 and x=70 they
	  * land at 70, 110 and 150. All four level branches are identical. A level outside 1..4 or a
	  * starCount outside 0..3 draws nothing.
	  */
	 public void drawStar(int level, int x,  int starCount) {
		 if(level == 1){
		  if (starCount == 0) {
			   sprite.draw(greyStar, x, 100);
			   sprite.draw(greyStar, star.getRegionWidth() + x, 100);
			   sprite.draw(greyStar, star.getRegionWidth() * 2 + x, 100);
		  }
		  if (starCount == 1) {
			   sprite.draw(star, x, 100);
			   sprite.draw(greyStar, star.getRegionWidth() + x, 100);
			   sprite.draw(greyStar, star.getRegionWidth() * 2 + x, 100);
		  }
		  if (starCount == 2) {
			   sprite.draw(star, x, 100);
			   sprite.draw(star, star.getRegionWidth() + x, 100);
			   sprite.draw(greyStar, star.getRegionWidth() * 2 + x, 100);
		  }
		  if (starCount == 3) {
			   sprite.draw(star, x, 100);
			   sprite.draw(star, star.getRegionWidth() + x, 100);
			   sprite.draw(star, star.getRegionWidth() * 2 + x, 100);
		  }
		 }else if(level == 2){
			 if (starCount == 0) {
				   sprite.draw(greyStar, x, 100);
				   sprite.draw(greyStar, star.getRegionWidth() + x, 100);
				   sprite.draw(greyStar, star.getRegionWidth() * 2 + x, 100);
			  }
			  if (starCount == 1) {
				   sprite.draw(star, x, 100);
				   sprite.draw(greyStar, star.getRegionWidth() + x, 100);
				   sprite.draw(greyStar, star.getRegionWidth() * 2 + x, 100);
			  }
			  if (starCount == 2) {
				   sprite.draw(star, x, 100);
				   sprite.draw(star, star.getRegionWidth() + x, 100);
				   sprite.draw(greyStar, star.getRegionWidth() * 2 + x, 100);
			  }
			  if (starCount == 3) {
				   sprite.draw(star, x, 100);
				   sprite.draw(star, star.getRegionWidth() + x, 100);
				   sprite.draw(star, star.getRegionWidth() * 2 + x, 100);
			  }
		 }else if(level == 3){
			 if (starCount == 0) {
				   sprite.draw(greyStar, x, 100);
				   sprite.draw(greyStar, star.getRegionWidth() + x, 100);
				   sprite.draw(greyStar, star.getRegionWidth() * 2 + x, 100);
			  }
			  if (starCount == 1) {
				   sprite.draw(star, x, 100);
				   sprite.draw(greyStar, star.getRegionWidth() + x, 100);
				   sprite.draw(greyStar, star.getRegionWidth() * 2 + x, 100);
			  }
			  if (starCount == 2) {
				   sprite.draw(star, x, 100);
				   sprite.draw(star, star.getRegionWidth() + x, 100);
				   sprite.draw(greyStar, star.getRegionWidth() * 2 + x, 100);
			  }
			  if (starCount == 3) {
				   sprite.draw(star, x, 100);
				   sprite.draw(star, star.getRegionWidth() + x, 100);
				   sprite.draw(star, star.getRegionWidth() * 2 + x, 100);
			  }
		 }else if(level == 4){
			 if (starCount == 0) {
				   sprite.draw(greyStar, x, 100);
				   sprite.draw(greyStar, star.getRegionWidth() + x, 100);
				   sprite.draw(greyStar, star.getRegionWidth() * 2 + x, 100);
			  }
			  if (starCount == 1) {
				   sprite.draw(star, x, 100);
				   sprite.draw(greyStar, star.getRegionWidth() + x, 100);
				   sprite.draw(greyStar, star.getRegionWidth() * 2 + x, 100);
			  }
			  if (starCount == 2) {
				   sprite.draw(star, x, 100);
				   sprite.draw(star, star.getRegionWidth() + x, 100);
				   sprite.draw(greyStar, star.getRegionWidth() * 2 + x, 100);
			  }
			  if (starCount == 3) {
				   sprite.draw(star, x, 100);
				   sprite.draw(star, star.getRegionWidth() + x, 100);
				   sprite.draw(star, star.getRegionWidth() * 2 + x, 100);
			  }
		 }
		
		 
	 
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
		// Pauses only when music is switched on, so resume will not start music the player turned
		// off.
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
		// Only the batch is created here; the texture regions come from the shared Assets atlases
		// and are not disposed.
		sprite.dispose();
	}

}
