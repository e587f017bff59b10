/*
 * Lets the player pick one of three choppers, save that chopper's flight stats into preferences,
 * and start buying a locked chopper on a separate screen. Each frame, render calls update and then
 * draw. update turns taps into camera coordinates, tests them against the button rectangles,
 * writes the selection and stats through PrefrencesLevel, and sets chopper_text. draw reads
 * chopper_text to choose a status line, and reads the unlocked and selected values from
 * preferences to draw lock icons, prices and the tick. The Android back key returns to the main
 * menu.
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

public class UpgradeChopper implements Screen {

	/**
	 * camera sprite's objects
	 */

	float frustrumWidth = 960;
	float frustrumHeight = 640;
	OrthographicCamera camera;
	SpriteBatch sprite;
	SpriteBatch sprite2;

	/**
	 * regions for text in the screen.
	 * 
	 */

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
	TextureRegion Lock;
	TextureRegion Chopper_Selected_Tick;

	/**
	 * class PrefrencesLevel , that uses preferences to save data.
	 */
	PrefrencesLevel pref;

	Game game;

	/**
	 * Rectrangle for buttons in the screen.
	 * 
	 */
	Rectangle nextButtonRec;
	Rectangle selectLevelButtonRec;
	Rectangle Chopper1Button;
	Rectangle Chopper2Button;
	Rectangle Chopper3Button;

	/**
	 * these are the object of Vector3 to detect input points from the screen.
	 */
	Vector3 touchPos, touchPoint;

	private long stateTime;

	public UpgradeChopper(Game game) {
		this.game = game;

		camera = new OrthographicCamera(frustrumWidth, frustrumHeight);
		// Centring the camera on half the view size puts world (0,0) at the bottom-left corner, so
		// y grows upward in all the coordinates used here.
		camera.position.set(frustrumWidth / 2, frustrumHeight / 2, 0);

		sprite = new SpriteBatch();
		sprite2 = new SpriteBatch();

		optionsTextRegion = Assets.textureAtlasMedalFile
				.findRegion("_0043_OPTIONS");
		scoreTextRegion = Assets.textureAtlasStageFile.findRegion("score");
		CoinRegion = Assets.textureAtlasStageFile.findRegion("coin2_text");
		nextTextRegion = Assets.textureAtlasMedalFile.findRegion("_0008_next");
		selectLevelTextRgion = Assets.textureAtlasMedalFile
				.findRegion("_0016_SELECT-LEVEL");
		invertTextRegion = Assets.textureAtlasMedalFile
				.findRegion("_0038_INVERT-JOYSTICK");
		sfxTextRegion = Assets.textureAtlasMedalFile.findRegion("_0040_SFX");
		musicTextRegion = Assets.textureAtlasMedalFile
				.findRegion("_0039_MUSIC");
		switchOnButton = Assets.textureAtlasMedalFile
				.findRegion("_0036_switch-on");
		switchOffButton = Assets.textureAtlasMedalFile
				.findRegion("_0037_switch-off");
		chopper1 = Assets.Upgrade_chopper_Sheet_atlas
				.findRegion("red_chopper");
		chopper2 = Assets.Upgrade_chopper_Sheet_atlas
				.findRegion("orange_chopper");
		chopper3 = Assets.Upgrade_chopper_Sheet_atlas
				.findRegion("blue_chopper");
		LockedChopper = Assets.Upgrade_chopper_Sheet_atlas
				.findRegion("LOCK");
		upgrade_text = Assets.Upgrade_chopper_Sheet_atlas
				.findRegion("upgrade chopper_text");
		Lock = Assets.textureAtlasMedalFile.findRegion("lock");
		Chopper_Selected_Tick = Assets.Upgrade_chopper_Sheet_atlas.findRegion("TICK");

		/**
		 * Here we get the preferences.
		 */

		pref = new PrefrencesLevel();

		/**
		 * rectangles areas for buttons in the screen.
		 */
		nextButtonRec = new Rectangle(800, 30, nextTextRegion.getRegionWidth(),
				nextTextRegion.getRegionHeight());
		selectLevelButtonRec = new Rectangle(20, 30,
				selectLevelTextRgion.getRegionWidth(),
				selectLevelTextRgion.getRegionHeight());
		// Each button covers the chopper image at half its region size, in the same spot draw
		// uses. If chopper1 is W wide, chopper 2 starts at W/2+149 and chopper 3 at W/2+241+W/2
		// (integer division). Moving an image in draw without changing its rectangle leaves the
		// tap area somewhere else.
		Chopper1Button = new Rectangle(70, 170,chopper1.getRegionWidth()/2,
				chopper1.getRegionHeight()/2);
		Chopper2Button = new Rectangle(chopper1.getRegionWidth()/2 +149, 170,chopper1.getRegionWidth()/2,
				chopper1.getRegionHeight()/2);
		Chopper3Button = new Rectangle(chopper1.getRegionWidth()/2 +241 + chopper1.getRegionWidth()/2, 170,chopper1.getRegionWidth()/2,
				chopper1.getRegionHeight()/2);

		/**
		 * Vectors for the touch input
		 */
		touchPos = new Vector3();
		touchPoint = new Vector3();

		/**
		 * Call display sadd for right bottom position for Ads code
		 */
		if (Resolver.myActionResolver != null) {

			// Ads are shown only when a resolver has been set; otherwise this step is skipped.
			Resolver.myActionResolver.showAds(true);
			Resolver.myActionResolver.adjustAddsRight(true, 1);

		}
	}
	/**
	 * Codes stored in chopper_text to pick the message that draw shows. The starting value 0 falls
	 * to the default case and shows no message.
	 */
	private static final int CHOPPER_1_SELECTED = 1;
	private static final int CHOPPER_2_SELECTED = 2;
	private static final int CHOPPER_3_SELECTED = 3;
	private static final int CHOPPER_2_LESS_COIN = 4;
	private static final int CHOPPER_3_LESS_COIN = 5;
	private static final int CHOPPER_2_BUY_MUST = 6;
	private int chopper_text = 0;

	public void update() {

		/**
		 * This updation work on back key of andoid
		 */

		if (Gdx.input.isKeyPressed(Keys.BACK)) {

			// isKeyPressed stays true on every frame the key is held, so the shared
			// MainMenuScreen.time gate lets the key act only once per 400 ms. Without it, a new
			// MainMenuScreen would be created on each frame.
			if (MainMenuScreen.time < System.currentTimeMillis()) {
				MainMenuScreen.time = System.currentTimeMillis() + 400;
				game.setScreen(new MainMenuScreen(game));
			}
		}

		/**
		 * This method check the input is done OR NOT.
		 * 
		 */
		if (Gdx.input.justTouched()) {
			// unproject maps the touch pixel, whose y runs downward, into this camera's world
			// space so it can be compared with the rectangles.
			camera.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(),
					0));

		
			// Chopper 1 needs no unlock or coins. Its stats are written on every tap. The unlock
			// value is reset to 1 only when it is below 2, so an unlock of 0 becomes 1 and higher
			// unlocks are kept.
			if (Chopper1Button.contains(touchPoint.x, touchPoint.y)) {
					pref.setSelectedChopper(1);
					pref.setBounceTime(400);
					pref.setChopperSpeed(40);
					pref.setStopChopperSpeed(0.9f);
					pref.setChopperStrength(8);

					/**
					 * update chopper1 as unlocked chopper
					 */
					if (pref.getUnlockedChopper() < 2 && pref.getUnlockedChopper() < 3)
						pref.setUnlockedChopper(1);
					
					chopper_text = CHOPPER_1_SELECTED;
			}
			// This is a separate if, not an else-if. The chain that follows for chopper 3 and the
			// Next button runs only when the tap misses chopper 2.
			if (Chopper2Button.contains(touchPoint.x,
					 touchPoint.y)) {
				 // Once unlocked, chopper 2 is selected straight away with its own stats.
				 // Otherwise 1000 coins are needed to open the purchase screen, which is told
				 // which chopper through setUpgradeChopperSelected. No coins are taken here.
				 if (pref.getUnlockedChopper() >= 2) {
					
						pref.setSelectedChopper(2);
						pref.setBounceTime(200);
						pref.setChopperSpeed(50);
						pref.setStopChopperSpeed(0.6f);
						pref.setChopperStrength(10);
						chopper_text = CHOPPER_2_SELECTED;

				} else {
					if (pref.getTotalCoin() >= 1000) {
						/**
						 * set what chopper you HAVE SLECTED IN 'Upgrade_menu'
						 */

						pref.setUpgradeChopperSelected(2);

						/**
						 * now go to upgrade screen 'Upgrade_menu'
						 */
						game.setScreen(new UpgradeChopperMain(game));
					} else {

						// For example, with 999 coins this sets the not-enough-coins message and
						// the screen does not change.
						chopper_text = CHOPPER_2_LESS_COIN;

					}

				}

			} else if (Chopper3Button.contains(touchPoint.x,
					touchPoint.y)) {
				if (pref.getUnlockedChopper() >= 3) {
					pref.setSelectedChopper(3);
					pref.setBounceTime(0);
					pref.setChopperSpeed(60);
					pref.setStopChopperSpeed(0);
					pref.setChopperStrength(12);
					chopper_text = CHOPPER_3_SELECTED;

				} else {
					// The coin check comes before the chopper 2 check. With 2500 coins and only
					// chopper 1 unlocked, the player sees the not-enough-coins message, not the
					// buy-second-chopper message.
					if (pref.getTotalCoin() >= 3000) {
						/**
						 * if user have bought the second chopper he can further
						 * go to upgrade screen
						 */
						if (pref.getUnlockedChopper() < 2) {
							// With 3000 or more coins but chopper 2 still locked, the player must
							// buy chopper 2 first.
							chopper_text = CHOPPER_2_BUY_MUST;
						} else {
							/**
							 * set what chopper you HAVE SLECTED IN 'Upgrade_menu'
							 */

							pref.setUpgradeChopperSelected(3);
							game.setScreen(new UpgradeChopperMain(game));
						}

					} else {
						chopper_text = CHOPPER_3_LESS_COIN;

					}

				}

			} else if (nextButtonRec.contains(touchPoint.x,
					touchPoint.y)) {
				// Next is tested only when no chopper button was hit.
				game.setScreen(new SelectStageScreen(game));
			}

		}

	}

	public void draw() {
		GL20 gl = Gdx.gl;
		// Clears to opaque black each frame so nothing from the last screen shows under the
		// background.
		gl.glClearColor(0, 0, 0, 1);
		gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		sprite.setProjectionMatrix(camera.combined);
		camera.update();

		sprite.begin();
		sprite.setProjectionMatrix(camera.combined);
		/**
		 * draw background , line and buttons.
		 */
		sprite.draw(Assets.stageBackgroundRegion, 0, 0);
		sprite.draw(Assets.lineRegion, 0, 640 - 110, 688, 92);
		sprite.draw(upgrade_text, 20, 640 - 100);
		sprite.draw(scoreTextRegion, 680, 580);
		sprite.draw(nextTextRegion, 800, 30);
		sprite.draw(chopper1, 70, 170,chopper1.getRegionWidth()/2,
				chopper1.getRegionHeight()/2);
		
		// A locked chopper is still drawn in full. The lock icon, coin image and price are drawn
		// on top, and the prices match the 1000 and 3000 coin limits checked in update.
		if(pref.getUnlockedChopper()>=2){
			sprite.draw(chopper2,chopper1.getRegionWidth()/2 +149, 170, chopper1.getRegionWidth()/2,
					chopper1.getRegionHeight()/2);
		}else{
			sprite.draw(chopper2, chopper1.getRegionWidth()/2 +149, 170, chopper1.getRegionWidth()/2,
					chopper1.getRegionHeight()/2);
			sprite.draw(Lock,495,195,Lock.getRegionWidth()/2, Lock.getRegionHeight()/2);
			sprite.draw(CoinRegion,400, 110);
			Assets.font.draw(sprite, "1000", 445, 150);
		}
		
		if(pref.getUnlockedChopper()>=3){
			sprite.draw(chopper3,chopper1.getRegionWidth()/2 +241 + chopper1.getRegionWidth()/2, 170, chopper1.getRegionWidth()/2,
					chopper1.getRegionHeight()/2);
		}else{
			sprite.draw(chopper3, chopper1.getRegionWidth()/2 +241 + chopper1.getRegionWidth()/2,
					170, chopper1.getRegionWidth()/2,
					chopper1.getRegionHeight()/2);
			sprite.draw(Lock,805,195,Lock.getRegionWidth()/2, Lock.getRegionHeight()/2);
			sprite.draw(CoinRegion,700, 110);
			Assets.font.draw(sprite, "3000", 755, 150);
			}
		
		
		
		
		/**
		 * this is the position of selected tick image behalf of choppers.
		 */
		switch (pref.getSelectedChopper()) {
		// The tick positions are fixed for each chopper. A saved selection outside 1 to 3 draws no
		// tick.
		case 1: {
			sprite.draw(Chopper_Selected_Tick,chopper1.getRegionWidth()/2-7, 215, Chopper_Selected_Tick.getRegionWidth()/2 ,
					Chopper_Selected_Tick.getRegionHeight()/2);
			break;
		}
		case 2: {
			sprite.draw(Chopper_Selected_Tick,505, 215, Chopper_Selected_Tick.getRegionWidth()/2 ,
					Chopper_Selected_Tick.getRegionHeight()/2);
			break;
		}
		case 3: {
			sprite.draw(Chopper_Selected_Tick,815, 215, Chopper_Selected_Tick.getRegionWidth()/2 ,
					Chopper_Selected_Tick.getRegionHeight()/2);
			break;
		}
		}
		
		/**
		 * This chopper upgradtion text 
		 */

		switch (chopper_text) {
		// chopper_text is only set by taps, so the message from the last tap stays on screen until
		// another tap changes it.
		case CHOPPER_1_SELECTED: {

			Assets.font.draw(sprite, "Chopper 1 is Seleced", 270, 150);
			break;
		}
		case CHOPPER_2_SELECTED: {

			Assets.font.draw(sprite, "Chopper 2 is Seleced", 270, 150);
			break;
		}
		case CHOPPER_3_SELECTED: {

			Assets.font.draw(sprite, "Chopper 3 is Seleced", 270, 150);
			break;
		}
		case CHOPPER_2_LESS_COIN: {

			Assets.font.draw(sprite, "Not Enough Coins to buy this chopper", 100, 150);
			break;
		}
		case CHOPPER_3_LESS_COIN: {

			Assets.font.draw(sprite, "Not Enough Coins to buy this chopper", 100, 150);
			break;
		}
		case CHOPPER_2_BUY_MUST: {

			Assets.font.draw(sprite, "You must buy second chopper before this", 100, 150);
			break;
		}
		default: {

			break;
		}
		}
		/**
		 * Draw score
		 */

		Assets.font.draw(sprite, ":" + pref.getHighScore(), 800, 620);

		/**
		 * Draw Coins
		 */

		sprite.draw(CoinRegion, 700, 520);
		// Shows the total coins saved in preferences, which update compares against the chopper
		// prices.
		Assets.font.draw(sprite, ":" + pref.getTotalCoin(), 800, 565);

		sprite.enableBlending();
		sprite.end();
		camera.update();

	}

	@Override
	public void render(float delta) {
		update();
		draw();
		stateTime += Gdx.graphics.getDeltaTime();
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

		// Background music is paused and resumed only when the music preference is on, so a player
		// who turned music off does not hear it start on resume.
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
		sprite.dispose();
		sprite2.dispose();
	}

}
