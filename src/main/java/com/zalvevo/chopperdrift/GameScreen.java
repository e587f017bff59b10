/*
 * Runs one play session as a state machine held in the static state field, drawing the world and a
 * HUD and then advancing the session every frame. While running, joystick input from a scene2d
 * Touchpad feeds WorldCopy.update, and a chopper life of zero or less moves the session to game
 * over. Game over and the pause menu both save coins and scores to PrefrencesLevel, but only after
 * every Box2D body in WorldCopy.worldbox is destroyed, and then switch screens. Music and sound
 * toggles on the pause dialog write the same preferences object that the star and score records
 * use.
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
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Touchpad;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.viewport.StretchViewport;

import java.util.Iterator;

public class GameScreen implements Screen {
	/**
	 * Static, so other classes read and write the current phase directly, and the constructor of
	 * each new screen resets it to GAME_RUNNING.
	 */
	public static int state;
	static final int GAME_READY = 0;
	static final int GAME_RUNNING = 1;
	static final int GAME_PAUSED = 2;
	static final int GAME_LEVEL_END = 3;
	static final int GAME_OVER = 4;
	public static Vector3 touchPoint;
	private float stateTime;
	public OrthographicCamera guiCam;
	SpriteBatch  batcher;
	Game game;
	WorldCopy world;
	WorldCopy.WorldListener worldListener;
	WorldRenderer renderer;
	String scoreString;
	
	PrefrencesLevel pref;
	
	public int minutes=1;
	public boolean showanimation=true;
	float accel = 0;
	float mAccomulated = 0;
	float mTimeStep = 1 / 60f;
	long currentTime;
	
	int newTime=60;
	/*   MEDAL SCREEN  		*/
	 TextureRegion Exploded_Image,choose_plane,Congratulations,Restart_Button,Play_Button,MainButton,Plus_button,Your_Score;

	 TextureRegion Coins,Fireworks;

	 TextureRegion sheild_icon,freeze_icon,bomb_icon,coin_text,magnet_icon,blue_bar,grey_Bar,bubble_icon,multiplier_text,score_text;

	static Stage stage;
	static Touchpad touchpad;
	static ActionInput input;
	long timeDiff;
	String minString,timeString;
	/**
	 * Start point of the ready-state sprite; updateReady moves plane_x right by one unit per
	 * frame, and plane_y stays fixed.
	 */
	float plane_x,plane_y=-190;
	
	/**
	 * Match the 960x640 camera and viewport, so every button rectangle and draw position below is
	 * in these virtual units.
	 */
	private int frustrumWidth=960,frustrumHeight=640;
	Rectangle RestartButton,MainMenuButton;
	 TextureRegion sfxTextRegion;
	 TextureRegion musicTextRegion;
	 TextureRegion switchOnButton;
	 TextureRegion switchOffButton;
	 TextureRegion Level_Paused;

	 TextureRegion dialog;
	  Rectangle   MusicButton,SFXButton;
	/**
	 * Game over saves results and leaves the screen only while this is true, and each attempt
	 * clears it.
	 */
	public  static boolean destroyChopper;
	/**
	 * Reset to one minute ahead while ready, to now on every paused frame, and one minute ahead
	 * again when presentRunning rolls a minute over.
	 */
	static long startTime;
	private int FutureScore=1000;
 private TextureRegion pauseButton;
	Rectangle PauseButton;	
	public static boolean doEmptyPukeMeter=false;
	public GameScreen(Game game) {
		this.game = game;

		state = GAME_RUNNING;
		guiCam = new OrthographicCamera(960f, 640f);
		guiCam.position.set(frustrumWidth /2,frustrumHeight /2, 0);
	pref=new PrefrencesLevel();
	touchPoint = new Vector3();
	batcher = new SpriteBatch();
System.err.println("this the constructor of game screen");
		
		 // Each world event callback plays the Assets sound of the same name, so WorldCopy
		 // triggers audio without holding a reference to Assets.
		 worldListener = new WorldCopy.WorldListener() {
			
			
			@Override
			public void tornado_Sound() {
				Assets.playSound(Assets.tornado_Sound);
				
			}
			@Override
			public void sheild_Sound() {
				Assets.playSound(Assets.sheild_Sound);				
			}
			
			@Override
			public void obstacle_Sound() {
				Assets.playSound(Assets.obstacle_Sound);				
			}
			
			@Override
			public void multiplier_Sound() {
				Assets.playSound(Assets.multiplier_Sound);				
			}
			
			@Override
			public void missile_hit_Sound() {
				Assets.playSound(Assets.missile_hit_Sound);				
			}
			
			@Override
			public void magnet_Sound() {
				Assets.playSound(Assets.magnet_Sound);				
			}
			
			@Override
			public void health_Sound() {
				Assets.playSound(Assets.health_Sound);				
			}
			
			@Override
			public void freeze_Sound() {
				Assets.playSound(Assets.freeze_Sound);				
			}
			
			@Override
			public void Coin_Sound() {
				Assets.playSound(Assets.Coin_Sound);				
			}
			
			@Override
			public void bubble_Sound() {
				Assets.playSound(Assets.bubble_Sound);				
			}
			@Override
			public void bomb_blast_Sound() {
				Assets.playSound(Assets.bomb_blast_Sound);				
			}
			@Override
			public void baloon_blast_Sound() {
				Assets.playSound(Assets.baloon_blast_Sound);				
			}
		};

		// The listener must exist first because WorldCopy takes it at construction, and the
		// renderer needs both the batch and the world.
		world=new WorldCopy(worldListener);
		renderer = new WorldRenderer(batcher, world);
	    scoreString = "SCORE: 0";

		Congratulations = Assets.textureAtlasMedalFile.findRegion("CONGRATULATIONS");
		Restart_Button = Assets.textureAtlasMedalFile.findRegion("retry");
		Play_Button = Assets.textureAtlasMedalFile.findRegion("next");
		MainButton = Assets.textureAtlasMedalFile.findRegion("menu");
		Plus_button= Assets.textureAtlasMedalFile.findRegion("more_games");
		Your_Score = Assets.textureAtlasMedalFile.findRegion("YOUR_SCORE");
		Coins = Assets.textureAtlasMedalFile.findRegion("COINS");
		
		Fireworks = Assets.textureAtlasMedalFile.findRegion("FIREWRK");
		
		sheild_icon = Assets.textureAtlasStageFile.findRegion("sheild_icon");
		freeze_icon = Assets.textureAtlasStageFile.findRegion("freeze_icon");
		bomb_icon= Assets.textureAtlasStageFile.findRegion("bomb_icon");
		coin_text= Assets.textureAtlasStageFile.findRegion("coin_text");
		magnet_icon= Assets.textureAtlasStageFile.findRegion("magnet_icon");
		blue_bar= Assets.textureAtlasStageFile.findRegion("blue_bar");
		grey_Bar= Assets.textureAtlasStageFile.findRegion("grey_bar");
		bubble_icon= Assets.textureAtlasStageFile.findRegion("bubble_icon");
		multiplier_text= Assets.textureAtlasStageFile.findRegion("multiplier_text");
		score_text= Assets.textureAtlasStageFile.findRegion("score_text");
		sfxTextRegion = Assets.textureAtlasMedalFile.findRegion("_0040_SFX");
		musicTextRegion = Assets.textureAtlasMedalFile.findRegion("_0039_MUSIC");
		switchOnButton = Assets.textureAtlasMedalFile.findRegion("_0036_switch-on");
		switchOffButton = Assets.textureAtlasMedalFile.findRegion("_0037_switch-off");
		
		dialog = Assets.Dialog_atlas.findRegion("dialogue_box");		
		Level_Paused= Assets.textureAtlasMedalFile.findRegion("GAME_PAUSED");
		
		
		// Width 200 for the region gives x = 480 - 100 - 85 = 295; presentPaused draws
		// Restart_Button at this same x, computed with Play_Button's width, so hit area and image
		// line up.
		RestartButton=new Rectangle(frustrumWidth/2 - Play_Button.getRegionWidth()/2 - 85,  80, Play_Button.getRegionWidth(), Play_Button.getRegionHeight());
		MainMenuButton=new Rectangle(frustrumWidth/2 - MainButton.getRegionWidth()/2 + 70,  80, MainButton.getRegionWidth(), MainButton.getRegionHeight());

	       // Hit areas at y 240 are sized like the on switch; presentPaused draws the switches at
	       // these same x values.
	       MusicButton=new Rectangle(310, 240, switchOnButton.getRegionWidth(), switchOnButton.getRegionHeight());
			SFXButton=new Rectangle(500, 240, switchOnButton.getRegionWidth(), switchOnButton.getRegionHeight());
			  pauseButton = Assets.textureAtlasStageFile.findRegion("pause_btn");
			// Same spot where presentRunning draws pauseButton, so the hit area covers the icon.
			PauseButton=new Rectangle(850 , 550 , pauseButton.getRegionWidth(), pauseButton.getRegionHeight());
			 
			  if(Gdx.graphics.getWidth() > 960 && Gdx.graphics.getHeight() > 550)
					{
					
				  if(Resolver.myActionResolver!=null){
						Resolver.myActionResolver.showAds(false);
					}
					}
			  
			  	input = new ActionInput();
			  	// The stretch viewport scales the 960x640 area to any window through guiCam, so
			  	// the touchpad shares the HUD's coordinates.
			  	stage = new Stage(new StretchViewport(960, 640, guiCam));
				touchpad = input.getJoystick();
				
				stage.addActor(touchpad);
			   // Routing input to the stage lets the touchpad receive drags, while polling calls
			   // such as Gdx.input.justTouched keep working for the hand-tested buttons.
			   Gdx.input.setInputProcessor(stage);
			   if(Resolver.myActionResolver!=null){
					Resolver.myActionResolver.showAds(false);
				}
	}

	  public void update(float deltaTime) {
       
		  // MainMenuScreen.time is a debounce shared with the menu: each press blocks further
		  // presses for 400 ms. Pausing here also stops updatePaused from toggling back in the
		  // same frame, because its identical check sees time still in the future.
		  if (Gdx.input.isKeyPressed(Keys.BACK)&&MainMenuScreen.time<System.currentTimeMillis()) {
			  MainMenuScreen.time=System.currentTimeMillis() + 400;
				if(state==GAME_RUNNING){
					state=GAME_PAUSED;;
				}else{
					state=GAME_RUNNING;	
				            
				}
			}  
		  stage.act();
		  scoreString=""+world.score;
	      // Caps a long frame, for example 0.5 s after a stall, to 0.1 s so the world never
	      // advances more than that in one step.
	      if (deltaTime > 0.1f)
	            deltaTime = 0.1f;
	                
	        switch (state) {
	        case GameScreen.GAME_READY:
	              
	                updateReady();
	                startTime=System.currentTimeMillis()+60000;
	                break;
	            case GAME_RUNNING:
	        
	                updateRunning(deltaTime);
	                break;
	            case GAME_PAUSED:
	               
	                updatePaused();
	                startTime=System.currentTimeMillis();
	                break;
	      
	            case GAME_OVER:
	            	updateGameOver();
	                break;
	        }
	            
	    }

	/**
	 * Runs every frame while the state is GAME_OVER. It first raises the stored star rating of
	 * stages 1 to 4 when the new rating is higher, and any other stage number skips this step.
	 */
	private void updateGameOver() {
	
	switch(pref.getCurrentStage()){
    case 1:
    	if(pref.getLevel1Star()<getStarRating()){
    		pref.setLevel1Star(getStarRating());
    	}
    	break;
    	
    case 2:
    	if(pref.getLevel2Star()<getStarRating()){
    		pref.setLevel2Star(getStarRating());
    	}
    	break;  
    case 3:
    	if(pref.getLevel3Star()<getStarRating()){
    		pref.setLevel3Star(getStarRating());
    	}
    	break; 
    case 4:
    	if(pref.getLevel4Star()<getStarRating()){
    		pref.setLevel4Star(getStarRating());
    	}
    	break; 
	}
	    	// If bodies remain after the sweep, the flag is cleared and the save and screen change
	    	// are skipped.
	    	if(destroyChopper){
					sweepDeadBodies();
					if(WorldCopy.worldbox.getBodyCount()==0){
						 if(pref.getHighScore()< WorldCopy.score_final){
		       pref.setHighScore( WorldCopy.score_final);
					}
					
		pref.setLastCoins(world.numCoins);
		pref.setLastScore( WorldCopy.score_final);
					// Reads getLastCoin after setLastCoins, so the total gains this run's coins;
					// swapping the two lines would add the previous run's count.
					pref.setTotalCoins(pref.getTotalCoin()+pref.getLastCoin());
					// Resets WorldCopy's shared static value before the next screen, since statics
					// outlive this instance.
					WorldCopy.diffValue=100;	
					destroyChopper=false;
			       highScore();
					game.setScreen(new GameOverScreen(game));
					}
		    		else{
		    	destroyChopper=false;
		    }	 
					
				}
	
	
	}

	/**
	 * Star bands by chopper y: between 0 and -300 gives 1, between -300 and -500 gives 2, below
	 * -500 gives 3. Any other y, including the exact band edges, gives 1.
	 */
	private int  getStarRating() {
		int starRating=1;
		if(world.choppperBody.getPosition().y<0&& world.choppperBody.getPosition().y >-300){
			starRating=1;
		}else if(world.choppperBody.getPosition().y<-300 && world.choppperBody.getPosition().y >-500){
			starRating=2;
		}else if(world.choppperBody.getPosition().y <-500){
			starRating=3;
		}else{
			starRating=1;
		}
		return starRating;
	}

	/**
	 * Only advances the ready-state sprite; the world does not update in this state.
	 */
	private void updateReady() {
	
	
	plane_x+=1;
		
	}



	private void updateRunning(float deltaTime) {
		      
		// unproject converts window pixels, with y pointing down, into camera units with y
		// pointing up, matching the button rectangles.
		touchPoint=guiCam.unproject(touchPoint.set(Gdx.input.getX(),Gdx.input.getY(),0));	
        if(Gdx.input.justTouched()){ 	
        guiCam.unproject(touchPoint.set(Gdx.input.getX(),Gdx.input.getY(),0));
    if( PauseButton.contains(touchPoint.x,touchPoint.y)){
    	state=GAME_PAUSED;
    	System.out.println("pause  button clicked");
    	// Returning skips the world update, so the frame that taps pause does not advance the
    	// simulation.
    	return;
    }
    
        }
      
  // Unlike the pause tap, the A key lets the world still update once in the frame that pauses it.
  if(Gdx.input.isKeyPressed(Keys.A)){
	  state=GAME_PAUSED;
    }
	// Joystick values are divided by 10 before reaching the world.
	world.update(deltaTime,input.getJoystickX()/10,input.getJoystickY()/10);
	// The next update call sends GAME_OVER to updateGameOver.
	if(world.ChopperLife<=0){
		state=GAME_OVER;
	}
	}

	/**
	 * Copies the world's bodies into a fresh Array and destroys each from that copy. It calls
	 * itself again while any body remains, so it returns only when getBodyCount is zero.
	 */
	public void sweepDeadBodies() {
		
		
		Array<Body> bodies = new Array<Body>();
		WorldCopy.worldbox.getBodies(bodies);
		Iterator<Body> iter = bodies.iterator();
		while(iter.hasNext()) {
		   Body body = iter.next();
		 
		   if(body!=null){
		       WorldCopy.worldbox.destroyBody(body);
		       body.setUserData(null);
		   }
		  
		}
		if(WorldCopy.worldbox.getBodyCount()!=0 ){

			sweepDeadBodies();	
		}

		
		

		}
	/**
	 * Keeps a three-place table, shifting lower entries down. With 500, 300 and 100 stored and a
	 * last score of 400, the first check fails and the second passes, giving 500, 400, 300. Only
	 * strictly greater scores enter, and callers must store the last score first.
	 */
	public void highScore(){
		System.out.println("score last  is"+pref.getLastScore());
		System.out.println("highcore method is called");
		System.out.println(pref.getFirstHighscore1()+"pref.getFirstHighscore()");
		System.out.println(pref.getSecondHighscore()+"pref.getSecondHighscore()");
		System.out.println(pref.getThirdHighscore()+"pref.getThirdHighscore()");
		if(pref.getLastScore()>pref.getFirstHighscore1()){
			System.out.println("Setting first highscore");
			pref.setThirdHighscore(pref.getSecondHighscore());
			pref.setSecondHighscore(pref.getFirstHighscore1());
			pref.setFirstHighscore1(pref.getLastScore());
		
		}
		else if(pref.getLastScore()>pref.getSecondHighscore()){
			System.out.println("Setting seocnd highscore");
			pref.setThirdHighscore(pref.getSecondHighscore());
			pref.setSecondHighscore(pref.getLastScore());
	
		}
		else if(pref.getLastScore()>pref.getThirdHighscore()){
			System.out.println("Setting third highscore");
			pref.setThirdHighscore(pref.getLastScore());
		}
	}
    /**
     * Handles the pause dialog. Back returns to running under the same 400 ms debounce, and a tap
     * is tested against each button rectangle in turn, so only the first match acts.
     */
    private void updatePaused()
	{	if(Gdx.input.isKeyPressed(Keys.BACK)&&MainMenuScreen.time<System.currentTimeMillis()) {
		MainMenuScreen.time=System.currentTimeMillis() + 400;
		if(state==GAME_PAUSED){
			state=GAME_RUNNING;
		}else{
			state=GAME_PAUSED;	
			
			            
		}
	}
		
	
		
		if(Gdx.input.justTouched()){  
			 guiCam.unproject(touchPoint.set(Gdx.input.getX(),Gdx.input.getY(),0));
			if( RestartButton.contains(touchPoint.x,touchPoint.y)){
				if(Resolver.myActionResolver!=null){
					Resolver.myActionResolver.flurry("Game is resumed button clicked");
					
				}
				
				// The RestartButton area resumes the session rather than starting a new one.
				state=GAME_RUNNING;
			}else if( MainMenuButton.contains(touchPoint.x,touchPoint.y)){
					
				sweepDeadBodies();
				// The save and the switch to the menu happen only once the world is empty;
				// otherwise another sweep runs and the player must tap again.
				if(WorldCopy.worldbox.getBodyCount()==0){
					pref.setLastCoins(world.numCoins);
					pref.setLastScore(WorldCopy.score_final);
					pref.setTotalCoins(pref.getTotalCoin()+pref.getLastCoin());
					highScore();
					if(Resolver.myActionResolver!=null){
						Resolver.myActionResolver.flurry("Game to main menu button clicked");
						
					}
					
					game.setScreen(new MainMenuScreen(game));
				}
				else{
					sweepDeadBodies();
				}
				System.out.println("Invert button clicked");	
				
			}else if( MusicButton.contains(touchPoint.x,touchPoint.y)){
				if(Resolver.myActionResolver!=null){
					Resolver.myActionResolver.flurry("music button clicked");
					
				}
				// Flips the stored music setting and pauses or plays the background track to match
				// at once.
				if(pref.getMusic()){
					pref.setMusic(false);
					Assets.music_BG.pause();
					
				}else{
					pref.setMusic(true);
					Assets.music_BG.play();
				}
				
				System.out.println("music button clicked");	
			}else if( SFXButton.contains(touchPoint.x,touchPoint.y)){
				
				if(Resolver.myActionResolver!=null){
					Resolver.myActionResolver.flurry("SFX button clicked");
					
				}
				// Only the stored setting changes here; nothing is played or stopped.
				if(pref.getSFX()){
					pref.setSFX(false);
				
				}else{
					pref.setSFX(true);
				}
				
				System.out.println("SFX  button clicked");	
			}
			
		}
	}

	public void draw(float deltaTime) {
		GL20 gl = Gdx.gl;
		// Clearing comes before setting the clear colour, so the colour set here first applies on
		// the next frame's clear.
		gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		gl.glClearColor(1, 2, 2, 0);
		
		renderer.render();
		guiCam.update();
		// Switches the batch to the GUI camera after the world renderer has drawn, so the HUD uses
		// 960x640 coordinates.
		batcher.setProjectionMatrix(guiCam.combined);
		// The stage draws before the batch begins, so HUD images land on top of the touchpad.
		stage.draw();
		batcher.enableBlending();
		
		batcher.begin();
        // GAME_OVER and GAME_LEVEL_END have no case, so in those states only the world and the
        // touchpad are drawn.
        switch (state) {
            case GAME_READY:
            			presentReady();
                break;
            case GAME_RUNNING:
                presentRunning();
                break;
            case GAME_PAUSED:
                presentPaused();
                break;
       
        }
        batcher.end();
    
	}

	private void presentReady() {
		batcher.draw(choose_plane, plane_x,plane_y);
	
	}
	private void presentRunning() {
		batcher.draw(pauseButton, 850 , 550 );
		// A value below zero restarts the 60-unit count, pushes startTime a minute ahead and takes
		// one from minutes.
		if(newTime<0){
		newTime=60;
		startTime=System.currentTimeMillis() + 60000 ;
		minutes--;
	}
		minString=minutes+"";
		
		// Each active power-up draws its bar in the same spot at 630,50, so when several are
		// active the later one covers the earlier. The fill width is the blue region width times
		// the local time over 10, so a value of 10 draws it at full width.
		if(world.sheildActiveFlag){
			
			batcher.draw(grey_Bar,630,50);
			batcher.draw(blue_bar,633,57,blue_bar.getRegionWidth()*(world.sheild_time_local / 10),blue_bar.getRegionHeight());
			batcher.draw(sheild_icon,600,50);
		}
		if(world.magnetFlag){
		
			batcher.draw(grey_Bar,630,50);
			batcher.draw(blue_bar,633,57,blue_bar.getRegionWidth()*(world.Magnet_time_local / 10),blue_bar.getRegionHeight());
			batcher.draw(magnet_icon,600,50);
		
		}
		if(world.destroyObstacleFlag){
			batcher.draw(grey_Bar,630,50);
			batcher.draw(blue_bar,633,57,blue_bar.getRegionWidth()*(world.Bomb_time_local / 10),blue_bar.getRegionHeight());
			batcher.draw(bomb_icon,600,50);
		}
		// Freeze and bubble are active while their end timestamps still lie ahead of the current
		// wall-clock time.
		if(world.FreezeTime  >System.currentTimeMillis()){
			
			batcher.draw(grey_Bar,630,50);
			batcher.draw(blue_bar,633,57,blue_bar.getRegionWidth()*(world.Freeze_time_local / 10),blue_bar.getRegionHeight());
			batcher.draw(freeze_icon,600,50);
		}
		
		if(world.BubbleTime  >System.currentTimeMillis()){
			batcher.draw(grey_Bar,630,50);
			batcher.draw(blue_bar,633,57,blue_bar.getRegionWidth()*(world.Bubble_time_local / 10),blue_bar.getRegionHeight());
			batcher.draw(bubble_icon,600,50);
		}
		
		boolean runFlag=world.sheildActiveFlag;
	
		batcher.draw(Assets.babyHealthBarOutside , 130 , 550 , Assets.babyHealthBarOutside.getRegionWidth() ,Assets.babyHealthBarOutside.getRegionHeight());
	

		
	
		// The inner health bar is ChopperLife pixels wide, so it shrinks as life falls.
		batcher.draw(Assets.babyHealthBar , 206 , 572 , world.ChopperLife, Assets.babyHealthBar.getRegionHeight());
		batcher.draw(coin_text,430,572);

		// Each number sits just right of its label, offset by that label's width.
		Assets.font.draw(batcher, world.numCoins+"", coin_text.getRegionWidth()+435, coin_text.getRegionHeight()+572);
		
		batcher.draw(multiplier_text,630,565);

		Assets.font.draw(batcher, world.multiplierCurrent+"", multiplier_text.getRegionWidth()+645, coin_text.getRegionHeight()+565);
		
		batcher.draw(score_text,430,522);

		Assets.font.draw(batcher,WorldCopy.score_final+"", score_text.getRegionWidth()+435, coin_text.getRegionHeight()+522);
	
	}
	private void presentPaused() {
	batcher.disableBlending();
      
        batcher.enableBlending();
		 // stateTime grows only while the pause dialog is drawn.
		 stateTime += Gdx.graphics.getDeltaTime();
			// The full-screen background hides the world behind the pause dialog.
			batcher.draw(Assets.stageBackgroundRegion,0,0);  
			batcher.draw(dialog,10,40);  
			batcher.draw(Level_Paused,frustrumWidth/2 - Level_Paused.getRegionWidth()/2-0,490);
			
			batcher.draw(sfxTextRegion,670,310);
			batcher.draw(musicTextRegion,130,310);
			// The on and off switches are drawn at different heights, 260 and 230.
			if(pref.getMusic()){
     		   batcher.draw(switchOnButton, 310, 260);
     	   }else{
     		  batcher.draw(switchOffButton, 310, 230);	
     	   }  
     	  if(pref.getSFX()){
    		   batcher.draw(switchOnButton, 500, 260);
    	   }else{
    		  batcher.draw(switchOffButton, 500, 230);	
    	   }
			batcher.draw(Restart_Button,frustrumWidth/2- Play_Button.getRegionWidth()/2 - 85,80);  
			batcher.draw(MainButton,frustrumWidth/2 - MainButton.getRegionWidth()/2 + 70,80);  
	    
	    
	}

	@Override
	public void render(float delta) {
		// Drawing before updating means a state change made this frame is first shown on the next
		// frame.
		draw(delta);
		update(delta);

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
		
        // Pausing the app always drops a running session into the pause menu, and the music is
        // paused if it is enabled.
        if (state == GAME_RUNNING)
            state = GAME_PAUSED;
        if(pref.getMusic()){
        Assets.music_BG.pause();
        }
    
	}

	@Override
	public void resume() {
		// Only the music restarts; the state stays paused until the player resumes.
		if(pref.getMusic()){
		 Assets.music_BG.play();
		}

	}

	@Override
	public void dispose() {
		// The stage is static, so the next GameScreen constructor replaces it with a new one.
		batcher.dispose();
		stage.dispose();
	}
}
