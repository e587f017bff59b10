/*
 * A libGDX screen for the chopper upgrade shop. It shows the chosen chopper, its three stat bars,
 * its price, the high score and the coin total, and it handles taps for buying and for moving to
 * other screens. Each frame, render runs update and then draw. Both read
 * pref.getUpgradeChopperSelected(): 1, 2 or 3 picks the image and bar lengths, and only 2 or 3
 * shows a price and makes Buy act. Buying writes that chopper's stats, takes its cost from the
 * coins and opens UpgradeChopper.
 */
package com.zalvevo.chopperdrift;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;

public class UpgradeChopperMain implements Screen {

	/**
	 * World size in units. The camera is centred on half of each value, so the view runs from 0 to
	 * 960 across and 0 to 640 up, with the origin at the bottom left.
	 */
	float frustrumWidth 				= 960f;
	float frustrumHeight 				= 640f;
	
	Game game;
	OrthographicCamera camera ;
	SpriteBatch sprite;
	SpriteBatch sprite2;
	TextureRegion optionsTextRegion;	
	TextureRegion scoreTextRegion;
	TextureRegion CoinRegion;
	TextureRegion nextTextRegion;
	TextureRegion selectLevelTextRgion;
	TextureRegion invertTextRegion;
	TextureRegion sfxTextRegion;
	TextureRegion musicTextRegion;
	TextureRegion switchOnButton;
	TextureRegion switchOffButton;
	TextureRegion chopper1;
	TextureRegion chopper2;
	TextureRegion chopper3;
	TextureRegion LockedChopper;
	TextureRegion upgrade_text;
	TextureRegion StrengthText;
	TextureRegion SpeedText;
	TextureRegion HandlingText;
	TextureRegion BuyText;
	TextureRegion BackText;
	TextureRegion backBar;
	TextureRegion BlueBar;
	TextureRegion BackGroundBar;
	TextureRegion Chopper_Selected_Tick;
	PrefrencesLevel pref;
	
	Rectangle nextButtonRec;
	Rectangle selectLevelButtonRec;
	Rectangle BuyButton;
	Rectangle Chopper2Button;
	Rectangle Chopper3Button;
	
	Vector3 touchPos ;
	Vector3 touchPoint ;
	
	public UpgradeChopperMain(Game game) {
		
		this.game = game;
		 camera = new OrthographicCamera(frustrumWidth,frustrumHeight);
		 camera.position.set(frustrumWidth/2, frustrumHeight/2, 0);
		 sprite 	=	new SpriteBatch();
		 sprite2 	=	new SpriteBatch();
		 
		 optionsTextRegion=Assets.textureAtlasMedalFile.findRegion("_0043_OPTIONS");
		 
		 scoreTextRegion=Assets.textureAtlasStageFile.findRegion("score");
		 CoinRegion		=	Assets.textureAtlasStageFile.findRegion("coin2_text");
		 nextTextRegion=Assets.textureAtlasMedalFile.findRegion("_0008_next");
		 selectLevelTextRgion=Assets.textureAtlasMedalFile.findRegion("_0016_SELECT-LEVEL");
		 
		 invertTextRegion=Assets.textureAtlasMedalFile.findRegion("_0038_INVERT-JOYSTICK");
		 sfxTextRegion=Assets.textureAtlasMedalFile.findRegion("_0040_SFX");
		 musicTextRegion=Assets.textureAtlasMedalFile.findRegion("_0039_MUSIC");
		 	
		 switchOnButton = Assets.textureAtlasMedalFile.findRegion("_0036_switch-on");
		 switchOffButton = Assets.textureAtlasMedalFile.findRegion("_0037_switch-off");
		 chopper1 = Assets.Upgrade_chopper_Sheet_atlas.findRegion("red_chopper");
		 chopper2 = Assets.Upgrade_chopper_Sheet_atlas.findRegion("orange_chopper");
		 chopper3 = Assets.Upgrade_chopper_Sheet_atlas.findRegion("blue_chopper");
		 LockedChopper = Assets.Upgrade_chopper_Sheet_atlas.findRegion("LOCK");
		 
		 upgrade_text	= Assets.Upgrade_chopper_Sheet_atlas.findRegion("upgrade chopper_text");
		 StrengthText	= Assets.Upgrade_chopper_Sheet_atlas.findRegion("strength_text");
		 SpeedText		= Assets.Upgrade_chopper_Sheet_atlas.findRegion("speed_text");
		 HandlingText	= Assets.Upgrade_chopper_Sheet_atlas.findRegion("handling_text");
		 BuyText		= Assets.Upgrade_chopper_Sheet_atlas.findRegion("BUY");
		 BackText		= Assets.Upgrade_chopper_Sheet_atlas.findRegion("BACK");
		 backBar		=	Assets.Upgrade_chopper_Sheet_atlas.findRegion("upgrade_bar");
		 BlueBar		=	Assets.textureAtlasStageFile.findRegion("dark_blue");
		 BackGroundBar	=	Assets.UpgradeBarBackGround.findRegion("upgrade-chopper_bar");
		 Chopper_Selected_Tick=	Assets.Upgrade_chopper_Sheet_atlas.findRegion("TICK");		 
		 pref=new PrefrencesLevel();
		 
		 // The tap area sits at (800, 30), the same spot where draw places the BACK label.
		 nextButtonRec	=	new Rectangle(800, 30, nextTextRegion.getRegionWidth(), nextTextRegion.getRegionHeight());
		 selectLevelButtonRec	=	new Rectangle(20, 30, selectLevelTextRgion.getRegionWidth(), selectLevelTextRgion.getRegionHeight());
		 // The y expression matches the one used to draw BuyText, so the tap area follows the
		 // label. Change the two together.
		 BuyButton				= 		new Rectangle(520, 258-HandlingText.getRegionHeight()-StrengthText.getRegionHeight()-40, 
				 	BuyText.getRegionWidth(), BuyText.getRegionHeight());
		
		 // Chopper2Button starts at half the chopper width plus 149. Chopper3Button is shifted
		 // right by another 92 plus half the width. Both are half the chopper's size.
		 Chopper2Button	=		new Rectangle(chopper1.getRegionWidth()/2+149, 170, chopper1.getRegionWidth()/2,
				 					chopper1.getRegionHeight()/2);
		 Chopper3Button	=		new Rectangle(chopper1.getRegionWidth()/2+149+92+chopper1.getRegionWidth()/2, 170, chopper1.getRegionWidth()/2,
					chopper1.getRegionHeight()/2);
		 
		 	touchPos = new Vector3(); 
			touchPoint = new Vector3();
		 
		// The resolver may be null on platforms without one, so every call to it in this class is
		// guarded.
		if (Resolver.myActionResolver!=null) {
			Resolver.myActionResolver.showAds(true);
			Resolver.myActionResolver.adjustAddsRight(true,1);
		}
		
		
	}
	
	public void update(){
		
		// isKeyPressed stays true for many frames while the key is held. The shared
		// MainMenuScreen.time allows at most one switch per 400 ms. For example, a press at t=1000
		// sets time to 1400, and frames before 1400 are ignored.
		if (Gdx.input.isKeyPressed(Input.Keys.BACK)) {
			 	if (MainMenuScreen.time<System.currentTimeMillis()) {
					MainMenuScreen.time=System.currentTimeMillis()+400;
					game.setScreen(new MainMenuScreen(game));
				}
			}
			
		
		// justTouched fires once per new touch. unproject turns screen pixels, whose y grows
		// downward, into world units, so the rectangles can be tested directly.
		if (Gdx.input.justTouched()) {
				camera.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
				
					// Only choppers 2 and 3 have a branch, so Buy with chopper 1 selected does
					// nothing.
					if (BuyButton.contains(touchPoint.x, touchPoint.y)) {
						System.out.println("buy bitton clicked");
						if (pref.getUpgradeChopperSelected()==2) {
							pref.setSelectedChopper(2);
							pref.setBounceTime(200);
							pref.setChopperSpeed(50);
							pref.setStopChopperSpeed(0.6f);
							pref.setChopperStrength(10);
							// The 1000 taken here is the same price draw shows for chopper 2.
							pref.setTotalCoins(pref.getTotalCoin()-1000);
							pref.setUnlockedChopper(2);
							if (Resolver.myActionResolver !=null) {
								Resolver.myActionResolver.flurry("Second Chopper buy button clicked");
							}
							game.setScreen(new UpgradeChopper(game));
						}
						else if(pref.getUpgradeChopperSelected()==3){
							pref.setSelectedChopper(3);
							pref.setBounceTime(0);
							pref.setChopperSpeed(60);
							pref.setStopChopperSpeed(0f);
							pref.setChopperStrength(12);
							// The 3000 taken here is the price draw shows for chopper 3.
							pref.setTotalCoins(pref.getTotalCoin()-3000);
							pref.setUnlockedChopper(3);
							if (Resolver.myActionResolver !=null) {
								Resolver.myActionResolver.flurry("Third Chopper buy button clicked");
							}
							game.setScreen(new UpgradeChopper(game));
						}
					}
				
			// touchPoint still holds this touch's world position from the unproject above. These
			// checks run even when the buy branch has already called setScreen.
			if (selectLevelButtonRec.contains(touchPoint.x, touchPoint.y)) {
				if (Resolver.myActionResolver !=null) {
				Resolver.myActionResolver.flurry("select level button clicked on upgrade chopper Screen");
				}	
				if (Resolver.myActionResolver !=null) {
					Resolver.myActionResolver.flurry("Level button clicked on upgrade screen");
					}
				game.setScreen(new SelectStageScreen(game));
			}
			else if (nextButtonRec.contains(touchPoint.x, touchPoint.y)) {
				if (Resolver.myActionResolver !=null) {
					Resolver.myActionResolver.flurry("Next button clicked on upgrade chopper Screen");
					}
				System.out.println("next button clicked");
				game.setScreen(new UpgradeChopper(game));		
			}

				
		}
	}
	
	public void draw(){
		// The screen is cleared to opaque black every frame before the scene is redrawn.
		GL20 gl=Gdx.gl;
		gl.glClearColor(0,0,0,1);
		gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		sprite.setProjectionMatrix(camera.combined);
		camera.update();
		sprite.begin();
			// Set again after camera.update, so the batch uses the freshly computed combined
			// matrix rather than the one set before the update.
			sprite.setProjectionMatrix(camera.combined);
			sprite.draw(Assets.stageBackgroundRegion, 0, 0);
			sprite.draw(Assets.lineRegion, 0, 530, 688, 92);
			sprite.draw(upgrade_text, 20, 540);
			sprite.draw(scoreTextRegion, 680,580);
			
			sprite.draw( (BackText),800,30);
			// Centred across the screen: x = 480 minus half the bar width, where 480 is half the
			// 960-unit view.
			sprite.draw(BackGroundBar, 480-BackGroundBar.getRegionWidth()/2, 100);
			if (pref.getUpgradeChopperSelected()==1) {
				// All three choppers are sized from chopper1 and shrunk by 1.34, so each one fills
				// the same space at (41, 135).
				sprite.draw((chopper1), 41, 135,chopper1.getRegionWidth()/1.34f,chopper1.getRegionHeight()/1.34f);
			}
			else if (pref.getUpgradeChopperSelected()==2) {
				sprite.draw((chopper2), 41, 135,chopper1.getRegionWidth()/1.34f,chopper1.getRegionHeight()/1.34f);
			}
			else if (pref.getUpgradeChopperSelected()==3) {
				sprite.draw((chopper3), 41, 135,chopper1.getRegionWidth()/1.34f,chopper1.getRegionHeight()/1.34f);
			}
			// The tick is drawn every frame, whichever chopper is selected.
			sprite.draw( (Chopper_Selected_Tick),41+chopper1.getRegionWidth()/2.15f, 197);
			
			// There are three rows, each with a label at x=441 and an empty bar beside it.
			// Handling sits at y=355, Strength one label height plus 20 lower, and Speed lower
			// again with a 40 gap.
			sprite.draw(HandlingText, 441, 355, HandlingText.getRegionWidth(),HandlingText.getRegionHeight());
			sprite.draw(backBar, 441+HandlingText.getRegionWidth()+20, 355, backBar.getRegionWidth(),backBar.getRegionHeight());
			
			sprite.draw(StrengthText, 441, 355-HandlingText.getRegionHeight()-20, StrengthText.getRegionWidth()
					,StrengthText.getRegionHeight());
			sprite.draw(backBar, 441+HandlingText.getRegionWidth()+20, 355-HandlingText.getRegionHeight()-20,
					backBar.getRegionWidth(),backBar.getRegionHeight());
			
			sprite.draw(SpeedText, 441, 355-HandlingText.getRegionHeight()-HandlingText.getRegionHeight()-40
					, SpeedText.getRegionWidth(),SpeedText.getRegionHeight());
			sprite.draw(backBar, 441+HandlingText.getRegionWidth()+20, 
					355-HandlingText.getRegionHeight()-StrengthText.getRegionHeight()-40,
					backBar.getRegionWidth(),backBar.getRegionHeight());

			
			// The blue fill starts 5 units right of and 3 units above the empty bar, so it sits
			// inside it. Widths by chopper for handling, strength and speed: 1 gives 50/70/90, 2
			// gives 110/130/150, 3 gives 130/150/170.
			if (pref.getUpgradeChopperSelected()==1) {
				sprite.draw(BlueBar, 441+HandlingText.getRegionWidth()+25, 
						358, 50, BlueBar.getRegionHeight());			
				sprite.draw(BlueBar, 441+HandlingText.getRegionWidth()+25, 
						358-HandlingText.getRegionHeight()-20, 70, BlueBar.getRegionHeight());			
				sprite.draw(BlueBar, 441+HandlingText.getRegionWidth()+25, 
						358-HandlingText.getRegionHeight()-StrengthText.getRegionHeight()-40,
							 90, BlueBar.getRegionHeight());
			}else if(pref.getUpgradeChopperSelected()==2){
				sprite.draw(BlueBar, 441+HandlingText.getRegionWidth()+25, 
						358, 110, BlueBar.getRegionHeight());			
				sprite.draw(BlueBar, 441+HandlingText.getRegionWidth()+25, 
						358-HandlingText.getRegionHeight()-20, 130, BlueBar.getRegionHeight());			
				sprite.draw(BlueBar, 441+HandlingText.getRegionWidth()+25, 
						358-HandlingText.getRegionHeight()-StrengthText.getRegionHeight()-40,
							 150, BlueBar.getRegionHeight());
				
			}else if(pref.getUpgradeChopperSelected()==3){
				sprite.draw(BlueBar, 441+HandlingText.getRegionWidth()+25, 
						358, 130, BlueBar.getRegionHeight());			
				sprite.draw(BlueBar, 441+HandlingText.getRegionWidth()+25, 
						358-HandlingText.getRegionHeight()-20, 150, BlueBar.getRegionHeight());			
				sprite.draw(BlueBar, 441+HandlingText.getRegionWidth()+25, 
						358-HandlingText.getRegionHeight()-StrengthText.getRegionHeight()-40,
							 170, BlueBar.getRegionHeight());
				
			}
			
			// The y matches BuyButton's y, so the drawn label and the tap area line up.
			sprite.draw(BuyText, 520, 258-HandlingText.getRegionHeight()-StrengthText.getRegionHeight()-40, 
					BuyText.getRegionWidth(),BuyText.getRegionHeight());
			
			// The price shows only for choppers 2 and 3, as a coin icon to the right of BUY and
			// fixed text at (660, 178).
			if (pref.getUpgradeChopperSelected()==2) {
				sprite.draw(CoinRegion, 520+BuyText.getRegionWidth(), 258-HandlingText.getRegionHeight()-StrengthText.getRegionHeight()-40);
				Assets.font.draw(sprite, 1000+"", 660, 178);
			}
			else if(pref.getUpgradeChopperSelected()==3){
				sprite.draw(CoinRegion, 520+BuyText.getRegionWidth(), 258-HandlingText.getRegionHeight()-StrengthText.getRegionHeight()-40);
				Assets.font.draw(sprite, 3000+"", 660, 178);
			}
			// The leading colon follows the score label at (680, 580) and the coin icon at (700,
			// 520), both drawn in the top-right corner.
			Assets.font.draw(sprite,":"+pref.getHighScore(), 800, 620);
			sprite.draw(CoinRegion, 700,520);
			Assets.font.draw(sprite,":"+pref.getTotalCoin(), 800, 565);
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
		// Music is paused or resumed only when the music setting is on.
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
		// Frees both batches. The atlas regions come from Assets and are not disposed here.
		sprite.dispose();
		sprite2.dispose();
	}
}
