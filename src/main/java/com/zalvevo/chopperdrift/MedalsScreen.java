/*
 * Shows a medals page over the stage background and returns to the main menu when the device back
 * key is pressed or the back image is tapped. Each render call runs update for input and then
 * draw. Both work in one fixed 960 by 640 camera space, so drawn positions and touch tests share
 * coordinates. Only the sprite batch is created and disposed here; the regions come from the
 * shared Assets atlases.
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

public class MedalsScreen implements Screen
{

	float frustrumWidth = 960, frustrumHeight = 640;
	Game game;
	OrthographicCamera camera;
	SpriteBatch sprite;
	TextureRegion medalsTextRegion,scoreTextRegion,backTextRegion;
	Vector3 touchPos;
	Rectangle backButtonRec;
	
	public MedalsScreen(Game game)
	{
		this.game = game;
		camera = new OrthographicCamera(frustrumWidth,frustrumHeight);
		// Centring the camera at half the frustum puts world (0,0) at the bottom-left, so 0..960
		// by 0..640 fills the view.
		camera.position.set(frustrumWidth / 2, frustrumHeight / 2, 0);
		sprite = new SpriteBatch();
		medalsTextRegion = Assets.textureAtlasMedalFile.findRegion("MEDALS_SCREEN");
		scoreTextRegion = Assets.textureAtlasStageFile.findRegion("score");
		backTextRegion = Assets.textureAtlasMedalFile.findRegion("BACK");
		// Matches where backTextRegion is drawn at (450,30); move both together.
		backButtonRec = new Rectangle(450, 30,120,49);
		touchPos = new Vector3();
	}
	
	public void draw()
	{
		
		GL20 gl = Gdx.gl;
		gl.glClearColor(0, 0, 0, 1);
		gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		camera.update();
		sprite.begin();
		sprite.setProjectionMatrix(camera.combined);
		sprite.draw(Assets.stageBackgroundRegion,0,0);
		sprite.draw(Assets.lineRegion,0,530,388,92);
		sprite.draw(Assets.medalsBar,70,95);
		sprite.draw(medalsTextRegion,20,540);
		sprite.draw(scoreTextRegion,680,580);
		sprite.draw(backTextRegion,450,30);
		sprite.enableBlending();
		sprite.end();
		camera.update();
	}

	public void update()
	{
		if(Gdx.input.isKeyPressed(Input.Keys.BACK))
		{
			// MainMenuScreen.time is a shared static timestamp: while the key is held, the switch
			// can happen only once until the clock passes now + 400 ms.
			if(MainMenuScreen.time < System.currentTimeMillis())
			{
				
				MainMenuScreen.time = System.currentTimeMillis()+400;
				game.setScreen(new MainMenuScreen(game));
			}
		}
		
		if(Gdx.input.justTouched())
		{
			touchPos.set(Gdx.input.getX(),Gdx.input.getY(),0);
			// Turns y-down screen pixels into y-up camera units before the hit test.
			camera.unproject(touchPos);
			if(backButtonRec.contains(touchPos.x, touchPos.y))
			{
				System.out.println("back button clicked");
				game.setScreen(new MainMenuScreen(game));
			}
		}
	}
	@Override
	public void render(float delta)
	{
		update();
		draw();
		
	}

	@Override
	public void resize(int width, int height)
	{
	}

	@Override
	public void show()
	{	
	}

	@Override
	public void hide()
	{
	}

	@Override
	public void pause()
	{
		// The music setting is read again on each call, so the track is left alone when music is
		// off.
		if (new PrefrencesLevel().getMusic())
			Assets.music_BG.pause();
	}

	@Override
	public void resume()
	{
		if (new PrefrencesLevel().getMusic())
			Assets.music_BG.play();
	}

	@Override
	public void dispose()
	{
		sprite.dispose();
	}

}
