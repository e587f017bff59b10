/*
 * Shows the local high scores: the best score at the top right and three ranked scores read from
 * PrefrencesLevel. They are drawn over a centred board image on the stage background. Tapping the
 * BACK image or pressing the BACK key returns to HighscoreScreenMain. Unlike the other screens,
 * render draws before it updates.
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

public class HighscoreScreen implements Screen{
	Game game;
	float frustrumWidth, frustrumHeight;
	OrthographicCamera camera;
	SpriteBatch sprite;
	Vector3 touchPoint;
	
	Rectangle backButtonRec, selectLevelButtonRec;
	
	TextureRegion leaderboardTextRegion;
	TextureRegion selectLevelTextRgion;
	TextureRegion scoreTextRegion;
	TextureRegion backTextRegion;
	TextureRegion leaderBoardBackGround;
	TextureRegion rankTextRegion;
	TextureRegion playerTextRegion;
	PrefrencesLevel pref;

	public HighscoreScreen(Game _game){
		frustrumWidth = 960;
		frustrumHeight = 640;
		this.game = _game;
		camera = new OrthographicCamera(frustrumWidth,frustrumHeight);
		camera.position.set(frustrumWidth/2,frustrumHeight/2,0);
		sprite = new SpriteBatch();
		// set all of the texture and show the ads
		leaderboardTextRegion = Assets.textureAtlasMedalFile.findRegion("leaderboard");
		scoreTextRegion = Assets.textureAtlasStageFile.findRegion("score");
		backTextRegion = Assets.textureAtlasMedalFile.findRegion("BACK");
		selectLevelTextRgion = Assets.textureAtlasMedalFile.findRegion("_0016_SELECT-LEVEL");
		leaderBoardBackGround = Assets.textureAtlasMedalFile.findRegion("board");

		// This matches backTextRegion drawn at 800,30 in draw().
		backButtonRec = new Rectangle(800,30,backTextRegion.getRegionWidth(),backTextRegion.getRegionHeight());
		// Built to match the select-level image size, though draw() and update() use only the back
		// button.
		selectLevelButtonRec = new Rectangle(20,30,selectLevelTextRgion.getRegionWidth(),selectLevelTextRgion.getRegionHeight());
		pref = new PrefrencesLevel();
		touchPoint = new Vector3();
		// Ads are shown and adjusted only when a resolver exists.
		if(Resolver.myActionResolver != null){
			Resolver.myActionResolver.showAds(true);
			Resolver.myActionResolver.adjustAddsRight(true,1);
		}
	}
	public void draw(){
		// draw background
		GL20 gl = Gdx.gl;
		gl.glClearColor(0, 0, 0, 1);
		gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		camera.update();
		
		sprite.begin();
		sprite.setProjectionMatrix(camera.combined);
		sprite.draw(Assets.stageBackgroundRegion, 0, 0);
		sprite.draw(Assets.lineRegion, 0, 530,588,92);
		// Centres the board horizontally on the 960-wide world. The width is halved with integer
		// division, so a 601-wide board is drawn at 480-300 = 180.
		sprite.draw(leaderBoardBackGround, 480-leaderBoardBackGround.getRegionWidth()/2, 105);
		sprite.draw(leaderboardTextRegion, 20, 540);
		sprite.draw(scoreTextRegion,680, 580);
		sprite.draw(backTextRegion,800, 30);
		sprite.enableBlending(); // important to draw text in between this and sprite.end();
		// Scores are read from preferences on every frame, so newly stored values show without
		// rebuilding the screen.
		Assets.font.draw(sprite,":" +pref.getHighScore(),800, 620);
		// The leading spaces push each number right of x 270. The three rows sit at 370, 290 and
		// 209, one per rank.
		Assets.font.draw(sprite, "         " +pref.getFirstHighscore1()+" " ,  270, 370);
		Assets.font.draw(sprite, "         " +pref.getSecondHighscore()+" ", 270, 290);
		Assets.font.draw(sprite, "         " +pref.getThirdHighscore()+" ", 270, 209);
		sprite.end();
		camera.update();
	}
	
	public void update(){
		if(Gdx.input.isKeyPressed(Keys.BACK)){
			if(MainMenuScreen.time < System.currentTimeMillis()){
				MainMenuScreen.time = System.currentTimeMillis() + 400;
				// BACK leads to the high score menu rather than the main menu; the 400 ms
				// MainMenuScreen.time lock keeps a held key from stepping further.
				game.setScreen(new HighscoreScreenMain(game));
			}
		}
		if(Gdx.input.justTouched()){
			camera.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(),0));
			// Tap coordinates are in world units after unproject, matching the rectangle set up to
			// cover the back image at 800,30.
			if(backButtonRec.contains(touchPoint.x, touchPoint.y)){
				game.setScreen(new HighscoreScreenMain(game));
			}
		}
	}
	@Override
	public void render(float delta) {
		// Because draw comes first, a frame that switches screens has already been painted by this
		// screen.
		draw();
		update();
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
		// Music is paused or resumed only when the stored music preference is on.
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
