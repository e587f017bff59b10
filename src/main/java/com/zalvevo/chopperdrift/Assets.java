/*
 * Static store for the game's textures, atlases, animations, fonts, sounds and music, built on one
 * shared libGDX AssetManager. The work happens in two phases. The load methods only queue file
 * paths on the manager. Once the manager has finished loading them, the matching get methods fetch
 * the assets and derive regions, sprites and animations into public static fields that the rest of
 * the game reads directly. load() pairs with getloaded(), and each loadChopperN() pairs with
 * getLoadedChopperN() for one helicopter variant; getloaded() must run before any
 * getLoadedChopperN() and before playSound, because they read the stage atlas and preferences
 * object it sets.
 */
package com.zalvevo.chopperdrift;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

/**
 * Holds only static state; the two joystick getters are instance methods, yet they still return
 * the shared static drawables.
 */
public class Assets {
	/**
	 * The single manager that every load and get helper goes through, created when the class is
	 * initialized. Queued files are not usable until the manager has finished loading them, and
	 * manager.get throws for a path that was never queued or has not finished.
	 */
	public static AssetManager manager = new AssetManager();
	/**
	 * Scratch handles: each get helper stores the asset it fetched in the matching field before
	 * returning it. They are overwritten on every call and hold whichever asset of that type was
	 * requested most recently.
	 */
	public static TextureAtlas textureAtlasFileHandle;
	public static Texture textureFileHandle;
	public static BitmapFont fontHandle;
	public static Sound soundHandle;
	public static Music musicHandle;
	/**
	 * Background track fetched in getloaded, set there to loop at full volume and started only
	 * when the music preference is on.
	 */
	public static Music music_BG;
	/**
	 * Help screen images and one further image, all assigned by getloaded from textures queued in
	 * load.
	 */
	static Texture HelpTexture1,HeyZap;
	/**
	 * Assigned in getloaded; stages and medals are sliced there into fixed-size stage, line, lock
	 * and medal bar regions.
	 */
	static Texture stageBackground, textureBackground, stages,medals, HelpTexture2,HelpTexture3;
	/**
	 * Atlas holding the help-screen button and arrow sprites, fetched in getloaded.
	 */
	public static TextureAtlas Dialog_atlas;
	/**
	 * Atlas whose regions chopper1 to chopper15 make up the loading spinner animation built in
	 * getloaded.
	 */
	public static TextureAtlas Loading_rotating_chopper;
	
	/**
	 * The three Help regions are sprites cut from the dialog atlas in getloaded.
	 */
	static TextureRegion playButtonRegion,HelpNextRegion,HelpPlayRegion,HelpArrowRegion;
	static TextureRegion  medalsBar, lineRegion;
	/**
	 * MainSheet_plane and background2 are reassigned by every getLoadedChopperN; background1 is
	 * the jungle background, set by getloaded.
	 */
	public static Texture MainSheet_plane, background1, background2, MainSheet_lost;
	public static TextureAtlas MainSheet_plane_atlas;
	/**
	 * Both are 960 by 635 regions starting at row 387 of their background texture, so they cover
	 * rows 387 to 1021. bg_tr_1 comes from the jungle background in getloaded, and bg_tr_2 comes
	 * from background2 in the chopper getters.
	 */
	public static TextureRegion bg_tr_2,bg_tr_1;
	/**
	 * font and fontHandle2 are two separate BitmapFont instances built from the same score font
	 * files in getloaded, outside the manager.
	 */
	public static BitmapFont font, fontHandle2,font2;
	
	/**
	 * Effect sounds fetched in getloaded; play them through playSound so the sound-effects
	 * preference is honored.
	 */
	public static Sound Coin_Sound,multiplier_Sound,bomb_blast_Sound,baloon_blast_Sound,obstacle_Sound,freeze_Sound,sheild_Sound,magnet_Sound,health_Sound,missile_hit_Sound,tornado_Sound,bubble_Sound;
	
	/**
	 * Sprite from the obstacle atlas, replaced with a new copy by each getLoadedChopperN.
	 */
	public static TextureRegion sheild_effect;
	/**
	 * Single-frame sprites for the jungle stage's pickups and the city and jungle obstacles, all
	 * created in LoadCommonAnimation from the obstacle atlas.
	 */
	public static TextureRegion  Jungle_Gold_Coin, Jungle_Sheild, 
	Jungle_Freeze, Jungle_Bomb, Jungle_Health,
	Jungle_Bronze_Coin,Jungle_Silver_Coin,Jungle_Multiplier,Arrow,balcony,Laser,LaserLight,Cloth,MissileCity,Torch;
	static TextureRegion lock, selectStageTextRegion;
	
	/**
	 * Red variant atlases; only getLoadedChopper1 assigns them, and only loadChopper1 queues their
	 * files.
	 */
	public static TextureAtlas RedChopperAtlas_Left_Right,RedChopperAtlas_Front,RedChopperAtlas_Mid;
	/**
	 * Yellow variant atlases; only getLoadedChopper2 assigns them, and only loadChopper2 queues
	 * their files.
	 */
	public static TextureAtlas YellowChopperAtlas_Up_Left,YellowChopperAtlas_Left_Right,YellowChopperAtlas_Down_left;
	
	/**
	 * Atlases shared by all three chopper variants; each getLoadedChopperN reassigns them from the
	 * same manager assets, so repeated calls yield the same atlas objects.
	 */
	public static TextureAtlas Plane_Animation_atlas_LEFT_DOWN, Plane_Animation_atlas_FRONT_UPDOWN,
	Plane_Animation_atlas_UP,Plane_Animation_atlas_MIDDLE_IMAGE,MainSheet_planeAnimation_atlas,
	Objects_Sheet_atlas,Obstacle_Animation_atlas,Explosion_Animation_atlas;
	/**
	 * Directional flight animations of the chosen chopper; whichever getLoadedChopperN ran last
	 * decides which variant's frames they hold.
	 */
	public static Animation<TextureRegion> PlaneAnimation_UP_Left,PlaneAnimation_UP_Right,PlaneAnimation_Down_Left,PlaneAnimation_Down_Right,PlaneAnimationRight,PlaneAnimationLeft,PlaneAnimation_Down_Front,PlaneAnimation_Up_Front,PlaneAnimationFront;
	public static TextureRegion babyHealthBar,babyHealthBarOutside,canon;
	/**
	 * All built by LoadCommonAnimation, except Rotating_chopper_Orange, which getloaded builds
	 * from the loading atlas.
	 */
	public static Animation<TextureRegion> Baloon_Normal_Animation,Baloon_Blast_Animation,Missile_Indicator_Animation, Rotating_chopper_Orange, Missile_Animation,
	virtual_hoop_Animation, Bomb_Animation, Freeze_Animation,Health_Animation, Bubble_Animation,BowAnimation,Explode_Animation, Bronze_Coin_Animation, Silver_Coin_Animation,
	Gold_Coin_Animation, Multipier_Animation, Sheild_Animation,tornado_Animation,magnet_effect_Animation,Magnet_Animation, Flame_Animation;
	/**
	 * platform and Chopper are sprites cut from the main plane atlas by each getLoadedChopperN.
	 */
	public static TextureRegion platform, Chopper, Chopper_platform, ball;
	/**
	 * The platform sprites and the eight diagonal pose sprites are set by each getLoadedChopperN;
	 * the two monster sprites are set in LoadCommonAnimation.
	 */
	public static TextureRegion platform_simple,platform_with_spikes,platform_with_bomb,Top_Right_UP,Top_Right_DOWN,Down_Right_UP,
	Down_Right_DOWN,Top_Left_UP,Top_Left_DOWN,Down_Left_UP,Down_Left_DOWN,Black_monster,Green_monster;
	/**
	 * All three atlases are fetched in getloaded, which also cuts the border and branch sprites
	 * from SideBackGround.
	 */
	public static TextureAtlas SideBackGround,UpgradeBarBackGround,Upgrade_chopper_Sheet_atlas;
	/**
	 * The four numbered stage regions are 222 by 369 cuts from the stage texture.
	 * backgroundRegion, parkStageRegion and cityStageRegion are 960 by 640 cuts from their screen
	 * textures; getloaded makes all of these.
	 */
	static TextureRegion stageRegionFirst, stageRegionSecond, stageRegionThird,
	stageRegionFourth,backgroundRegion,spaceStageRegion, volcanoStageRegion,parkStageRegion, cityStageRegion;
	static Texture volcanoStageTexture,spaceStageTexture,parkStageTexture,cityStageTexture;
	/**
	 * textureAtlasStageFile must be set by getloaded before LoadCommonAnimation runs, since the
	 * missile indicator frames are looked up in it.
	 */
	static TextureAtlas textureAtlasStageFile,textureAtlasMedalFile;
	static TextureRegion stageBackgroundRegion;
	/**
	 * Border, leaf and branch sprites cut from the SideBackGround atlas in getloaded.
	 */
	static TextureRegion SideBackGroundInner,SideBackGroundOuter,SideBackGroundInner_Jungle,SideBackGroundOuter_Jungle,Branch;
	//prefrences for levels
	static PrefrencesLevel pref;

	
	/**
	 * Joystick ring and knob drawables, rebuilt by each getLoadedChopperN from the main plane
	 * atlas; both are null until one of those has run.
	 */
	static Drawable background;
	static Drawable knob;
	
	/**
	 * Queues the assets for the first chopper variant: the shared gameplay background, the plane
	 * sheet and the object, obstacle and explosion atlases, plus the three Redplane atlases that
	 * getLoadedChopper1 reads. After the manager finishes loading, call getLoadedChopper1; its
	 * manager.get calls throw for any path that was not queued here or earlier.
	 */
	public static void loadChopper1() {
		loadTexture("data/Background/background2.jpg");
		loadTexture("data/plane/plane.png");
		loadTextureAtlas("data/plane/plane.txt");
		loadTextureAtlas("data/plane/up.txt");
		loadTextureAtlas("data/plane/objects.txt");
		loadTextureAtlas("data/plane/final chopper.txt");
		loadTextureAtlas("data/plane/front_up n down.txt");
		loadTextureAtlas("data/plane/left_rightdown.txt");
		loadTextureAtlas("data/plane/mid chopper.txt");		
		loadTextureAtlas("data/plane/MAGNET.txt");
		loadTextureAtlas("data/plane/explode.txt");
		// These three atlas files are all that this list adds to the loadChopper3 list, and they
		// feed the red direction animations.
		loadTextureAtlas("data/Redplane/L_N up.txt");
		loadTextureAtlas("data/Redplane/red_chopper.txt");
		loadTextureAtlas("data/Redplane/red_chopper1.txt");
	}
	/**
	 * Same shared queue as loadChopper1, but it ends with the three Yellowplane atlases, which
	 * only getLoadedChopper2 reads; pair it with that getter.
	 */
	public static void loadChopper2() {
		loadTexture("data/Background/background2.jpg");
		loadTexture("data/plane/plane.png");
		loadTextureAtlas("data/plane/plane.txt");
		loadTextureAtlas("data/plane/up.txt");
		loadTextureAtlas("data/plane/objects.txt");
		loadTextureAtlas("data/plane/final chopper.txt");
		loadTextureAtlas("data/plane/front_up n down.txt");
		loadTextureAtlas("data/plane/left_rightdown.txt");
		loadTextureAtlas("data/plane/mid chopper.txt");		
		loadTextureAtlas("data/plane/MAGNET.txt");
		loadTextureAtlas("data/plane/explode.txt");
		// Yellow variant atlases, read into the three YellowChopperAtlas fields by
		// getLoadedChopper2.
		loadTextureAtlas("data/Yellowplane/orange_chopper.txt");
		loadTextureAtlas("data/Yellowplane/orange_chopper1.txt");
		loadTextureAtlas("data/Yellowplane/orange_up.txt");
	}
	/**
	 * Queues only the shared gameplay assets. getLoadedChopper3 builds its flight animations from
	 * the final chopper, up, left_rightdown and front_up n down atlases, all of which are in this
	 * list.
	 */
	public static void loadChopper3() {
		loadTexture("data/Background/background2.jpg");
		loadTexture("data/plane/plane.png");
		loadTextureAtlas("data/plane/plane.txt");
		loadTextureAtlas("data/plane/up.txt");
		loadTextureAtlas("data/plane/objects.txt");
		loadTextureAtlas("data/plane/final chopper.txt");
		loadTextureAtlas("data/plane/front_up n down.txt");
		loadTextureAtlas("data/plane/left_rightdown.txt");
		loadTextureAtlas("data/plane/mid chopper.txt");		
		loadTextureAtlas("data/plane/MAGNET.txt");
		loadTextureAtlas("data/plane/explode.txt");
	}
	/**
	 * Queues everything getloaded reads: the menu, stage, medal, loading and help images and one
	 * further image. It also queues the stage, medal, upgrade, border, upgrade bar, rotating
	 * chopper and dialog atlases, the background music and twelve effect sounds. The score fonts
	 * are not queued, because getloaded constructs them directly from files.
	 */
	public static void load() {

		loadTexture("data/mainmenu.jpg");
		loadTexture("data/stage_background.jpg");
		loadTexture("data/stage1.png");
		// The plane sheet and its atlas are queued here as well as in each loadChopperN, because
		// getloaded reads plane.txt before any chopper variant is chosen.
		loadTexture("data/plane/plane.png");
		loadTextureAtlas("data/plane/plane.txt");
		loadTexture("data/medal_screen.png");
		loadTexture("data/Background/Jungle_BG.jpg");
		loadTexture("data/heyzap.jpg");
		loadTexture("data/loading_city.jpg");
		loadTexture("data/loading_park.jpg");
		loadTexture("data/help/HELP1.jpg");
		loadTexture("data/help/HELP2.jpg");
		loadTexture("data/help/HELP3.jpg");		
		loadTextureAtlas("data/stage1.txt");
		loadTextureAtlas("data/medal_screen.txt");
		loadTextureAtlas("data/plane/upgrade.txt");
		loadTextureAtlas("data/Background/border.txt");
		loadTextureAtlas("data/upgrade bar.txt");
		loadTextureAtlas("data/rotating_chopper.txt");
		// Queued as Music, which libGDX streams from the file, unlike the Sound files below, which
		// are decoded fully into memory.
		loadMusic("data/Sound/bg.ogg");
		loadSound("data/Sound/ballon.ogg");
		loadSound("data/Sound/bomb.ogg");
		loadSound("data/Sound/bubble.ogg");
		loadSound("data/Sound/coin.ogg");
		loadSound("data/Sound/freezer.ogg");
		loadSound("data/Sound/health.ogg");
		loadSound("data/Sound/magnet.ogg");
		loadSound("data/Sound/missile_hit.ogg");
		loadSound("data/Sound/multiplier.ogg");
		loadSound("data/Sound/obstacle.ogg");
		loadSound("data/Sound/sheild.ogg");
		loadSound("data/Sound/tornado.ogg");
		loadTextureAtlas("data/dialogue_box.txt");
	}
	/**
	 * Returns the shared static ring drawable, which is null until a getLoadedChopperN call has
	 * set it.
	 */
	public Drawable getJoystickBackround(){
		return background;
	}
	/**
	 * Returns the shared static knob drawable, which is null until a getLoadedChopperN call has
	 * set it.
	 */
	public Drawable getJoystickKnob(){
		return knob;
	}
	/**
	 * Builds the pickup, obstacle and effect animations and the jungle sprites shared by every
	 * chopper variant. It reads Objects_Sheet_atlas, Obstacle_Animation_atlas and
	 * Explosion_Animation_atlas, which each getLoadedChopperN assigns before calling it, and
	 * textureAtlasStageFile, which only getloaded assigns. createSprite with index -1 picks the
	 * region that has no index in the atlas; with a number it picks that indexed frame. Every call
	 * makes new Sprite copies and replaces the previous field values.
	 */
	public static void LoadCommonAnimation(){
		// At 0.12 seconds per frame, the seven missile frames give one cycle of 7 × 0.12 = 0.84
		// seconds.
		Missile_Animation =	new Animation(0.12f, Objects_Sheet_atlas.createSprite("mis01", -1),
				Objects_Sheet_atlas.createSprite("mis02", -1), Objects_Sheet_atlas.createSprite("mis03", -1),
				Objects_Sheet_atlas.createSprite("mis04", -1), Objects_Sheet_atlas.createSprite("mis05", -1),
				Objects_Sheet_atlas.createSprite("mis06", -1),
				Objects_Sheet_atlas.createSprite("mis07", -1));

		// Nine frames, so one bomb cycle lasts 9 × 0.12 = 1.08 seconds; the multiplier, magnet and
		// three coin animations below also have nine frames and the same length.
		Bomb_Animation =new Animation(0.12f, Objects_Sheet_atlas.createSprite("bomb1", -1),
				Objects_Sheet_atlas.createSprite("bomb2", -1), Objects_Sheet_atlas.createSprite("bomb3", -1),
				Objects_Sheet_atlas.createSprite("bomb4", -1), Objects_Sheet_atlas.createSprite("bomb5", -1),
				Objects_Sheet_atlas.createSprite("bomb6", -1), Objects_Sheet_atlas.createSprite("bomb7", -1),
				Objects_Sheet_atlas.createSprite("bomb8", -1),Objects_Sheet_atlas.createSprite("bomb9", -1));

		// Frames are the regions named x2 with atlas indices 1 to 9, in index order. createSprite
		// returns null when no region matches the name and index, and that null then becomes a
		// frame of the animation.
		Multipier_Animation =new Animation(0.12f, Objects_Sheet_atlas.createSprite("x2", 1),
				Objects_Sheet_atlas.createSprite("x2", 2), Objects_Sheet_atlas.createSprite("x2", 3),
				Objects_Sheet_atlas.createSprite("x2", 4), Objects_Sheet_atlas.createSprite("x2", 5),
				Objects_Sheet_atlas.createSprite("x2", 6), Objects_Sheet_atlas.createSprite("x2", 7),
				Objects_Sheet_atlas.createSprite("x2", 8),Objects_Sheet_atlas.createSprite("x2", 9));

		Health_Animation =new Animation(0.12f, Objects_Sheet_atlas.createSprite("health1", -1),
				Objects_Sheet_atlas.createSprite("health2", -1), Objects_Sheet_atlas.createSprite("health3", -1),
				Objects_Sheet_atlas.createSprite("health4", -1), Objects_Sheet_atlas.createSprite("health5", -1),
				Objects_Sheet_atlas.createSprite("health6", -1),Objects_Sheet_atlas.createSprite("health7", -1));

		// Starts at shield2, so it has eight frames and a 0.96 second cycle.
		Sheild_Animation =new Animation(0.12f, Objects_Sheet_atlas.createSprite("shield2", -1),
				Objects_Sheet_atlas.createSprite("shield3", -1), Objects_Sheet_atlas.createSprite("shield4", -1),
				Objects_Sheet_atlas.createSprite("shield5", -1), Objects_Sheet_atlas.createSprite("shield6", -1),
				Objects_Sheet_atlas.createSprite("shield7", -1), Objects_Sheet_atlas.createSprite("shield8", -1),
				Objects_Sheet_atlas.createSprite("shield9", -1));
		Magnet_Animation =new Animation(0.12f, Objects_Sheet_atlas.createSprite("mag1", -1),
				Objects_Sheet_atlas.createSprite("mag2", -1), Objects_Sheet_atlas.createSprite("mag3", -1),
				Objects_Sheet_atlas.createSprite("mag4", -1), Objects_Sheet_atlas.createSprite("mag5", -1),
				Objects_Sheet_atlas.createSprite("mag6", -1), Objects_Sheet_atlas.createSprite("mag7", -1),
				Objects_Sheet_atlas.createSprite("mag8", -1),Objects_Sheet_atlas.createSprite("mag9", -1));

		Gold_Coin_Animation = new Animation(0.12f, Objects_Sheet_atlas.createSprite("gold coin", 1),
				Objects_Sheet_atlas.createSprite("gold coin", 2), Objects_Sheet_atlas.createSprite("gold coin", 3),
				Objects_Sheet_atlas.createSprite("gold coin", 4), Objects_Sheet_atlas.createSprite("gold coin", 5),
				Objects_Sheet_atlas.createSprite("gold coin", 6), Objects_Sheet_atlas.createSprite("gold coin", 7),
				Objects_Sheet_atlas.createSprite("gold coin", 8),Objects_Sheet_atlas.createSprite("gold coin", 9));
		Silver_Coin_Animation =new Animation(0.12f, Objects_Sheet_atlas.createSprite("silver coin", 1),
				Objects_Sheet_atlas.createSprite("silver coin", 2), Objects_Sheet_atlas.createSprite("silver coin", 3),
				Objects_Sheet_atlas.createSprite("silver coin", 4), Objects_Sheet_atlas.createSprite("silver coin", 5),
				Objects_Sheet_atlas.createSprite("silver coin", 6), Objects_Sheet_atlas.createSprite("silver coin", 7),
				Objects_Sheet_atlas.createSprite("silver coin", 8),Objects_Sheet_atlas.createSprite("silver coin", 9));
		Bronze_Coin_Animation =new Animation(0.12f, Objects_Sheet_atlas.createSprite("bronze coin", 1),
				Objects_Sheet_atlas.createSprite("bronze coin", 2), Objects_Sheet_atlas.createSprite("bronze coin", 3),
				Objects_Sheet_atlas.createSprite("bronze coin", 4), Objects_Sheet_atlas.createSprite("bronze coin", 5),
				Objects_Sheet_atlas.createSprite("bronze coin", 6), Objects_Sheet_atlas.createSprite("bronze coin", 7),
				Objects_Sheet_atlas.createSprite("bronze coin", 8),Objects_Sheet_atlas.createSprite("bronze coin", 9));

		// Tornado and the following effect frames come from the obstacle atlas instead of the
		// objects sheet.
		tornado_Animation =new Animation(0.12f, Obstacle_Animation_atlas.createSprite("tornado1", -1),
				Obstacle_Animation_atlas.createSprite("tornado2", -1), Obstacle_Animation_atlas.createSprite("tornado3", -1),
				Obstacle_Animation_atlas.createSprite("tornado4", -1), Obstacle_Animation_atlas.createSprite("tornado5", -1),
				Obstacle_Animation_atlas.createSprite("tornado6", -1), Obstacle_Animation_atlas.createSprite("tornado7", -1),
				Obstacle_Animation_atlas.createSprite("tornado8", -1));


		magnet_effect_Animation = new Animation(0.12f, Obstacle_Animation_atlas.createSprite("MAGNET1", -1),
				Obstacle_Animation_atlas.createSprite("MAGNET2", -1), Obstacle_Animation_atlas.createSprite("MAGNET3", -1),
				Obstacle_Animation_atlas.createSprite("MAGNET4", -1), Obstacle_Animation_atlas.createSprite("MAGNET5", -1));


		// The hoop frame numbers skip 21, 24, 28, 31 and 34, so twelve frames play for 1.44
		// seconds in total.
		virtual_hoop_Animation = new Animation(0.12f, Obstacle_Animation_atlas.createSprite("hoops0019", -1),
				Obstacle_Animation_atlas.createSprite("hoops0020", -1), Obstacle_Animation_atlas.createSprite("hoops0022", -1),
				Obstacle_Animation_atlas.createSprite("hoops0023", -1), Obstacle_Animation_atlas.createSprite("hoops0025", -1),
				Obstacle_Animation_atlas.createSprite("hoops0026", -1), Obstacle_Animation_atlas.createSprite("hoops0027", -1),
				Obstacle_Animation_atlas.createSprite("hoops0029", -1),Obstacle_Animation_atlas.createSprite("hoops0030", -1),
				Obstacle_Animation_atlas.createSprite("hoops0032", -1),Obstacle_Animation_atlas.createSprite("hoops0033", -1),
				Obstacle_Animation_atlas.createSprite("hoops0035", -1));


		// The explosion and balloon frames come from the explosion atlas; the explode sequence has
		// five indexed frames and lasts 0.6 seconds.
		Explode_Animation =  new Animation(0.12f, Explosion_Animation_atlas.createSprite("explode", 1),
				Explosion_Animation_atlas.createSprite("explode", 2), Explosion_Animation_atlas.createSprite("explode", 3),
				Explosion_Animation_atlas.createSprite("explode", 4), Explosion_Animation_atlas.createSprite("explode", 5)
				);

		// The idle balloon uses a slower 0.22 second frame time, so its three frames span 0.66
		// seconds; the blast that follows uses ballon4 to ballon9 at 0.12 seconds each.
		Baloon_Normal_Animation = new Animation(0.22f, Explosion_Animation_atlas.createSprite("ballon1", -1),
				Explosion_Animation_atlas.createSprite("ballon2", -1), Explosion_Animation_atlas.createSprite("ballon3", -1));

		Baloon_Blast_Animation = new Animation(0.12f, Explosion_Animation_atlas.createSprite("ballon4", -1),
				Explosion_Animation_atlas.createSprite("ballon5", -1),Explosion_Animation_atlas.createSprite("ballon6", -1),
				Explosion_Animation_atlas.createSprite("ballon7", -1),Explosion_Animation_atlas.createSprite("ballon8", -1),
				Explosion_Animation_atlas.createSprite("ballon9", -1));
		// Freeze uses only freez7, freez8 and freez11, which gives a 0.36 second cycle.
		Freeze_Animation = new Animation(0.12f, Explosion_Animation_atlas.createSprite("freez7", -1),
				Explosion_Animation_atlas.createSprite("freez8", -1),Explosion_Animation_atlas.createSprite("freez11", -1));
		Bubble_Animation = new Animation(0.12f, Explosion_Animation_atlas.createSprite("bubble1", -1),
				Explosion_Animation_atlas.createSprite("bubble2", -1),Explosion_Animation_atlas.createSprite("bubble3", -1),
				Explosion_Animation_atlas.createSprite("bubble4", -1),Explosion_Animation_atlas.createSprite("bubble5", -1));
		// Uses findRegion on the stage atlas set by getloaded, so these four frames are the
		// atlas's own shared regions rather than new Sprite copies. If getloaded has not run, the
		// field is still null and this throws a NullPointerException.
		Missile_Indicator_Animation = new Animation(0.12f, textureAtlasStageFile.findRegion("frame1"),
				textureAtlasStageFile.findRegion("frame2"), textureAtlasStageFile.findRegion("frame3"),
				textureAtlasStageFile.findRegion("frame4"));
				//for jungle
				Black_monster =  Obstacle_Animation_atlas.createSprite("MonsterMovable", -1);
				// Like Black_monster, these jungle monsters and pickups are single static sprites
				// looked up by their unindexed name. Atlas names match exactly, case included, so
				// coin_silver and Coin_Gold must be spelled as in the atlas.
				Green_monster =  Obstacle_Animation_atlas.createSprite("MonsterStatic", -1);
				Jungle_Health =  Obstacle_Animation_atlas.createSprite("Health", -1);
				Jungle_Bomb =  Obstacle_Animation_atlas.createSprite("Bomb", -1);
				Jungle_Freeze =  Obstacle_Animation_atlas.createSprite("IceCube", -1);
				Jungle_Sheild =  Obstacle_Animation_atlas.createSprite("Shield", -1);
				Jungle_Gold_Coin =  Obstacle_Animation_atlas.createSprite("Coin_Gold", -1);
				Jungle_Bronze_Coin =Obstacle_Animation_atlas.createSprite("Coin_Bronze", -1);		
				Jungle_Silver_Coin=Obstacle_Animation_atlas.createSprite("coin_silver", -1);
				Jungle_Multiplier=Obstacle_Animation_atlas.createSprite("Coin_2X", -1);
				// Flame uses only the odd indices 1 to 19, so its ten frames span 1.2 seconds.
				Flame_Animation = new Animation(0.12f, Obstacle_Animation_atlas.createSprite("Flame", 1),
						Obstacle_Animation_atlas.createSprite("Flame", 3), Obstacle_Animation_atlas.createSprite("Flame", 5),
						Obstacle_Animation_atlas.createSprite("Flame", 7), Obstacle_Animation_atlas.createSprite("Flame", 9),
						Obstacle_Animation_atlas.createSprite("Flame", 11),Obstacle_Animation_atlas.createSprite("Flame", 13),
						Obstacle_Animation_atlas.createSprite("Flame", 15),Obstacle_Animation_atlas.createSprite("Flame", 17),
						Obstacle_Animation_atlas.createSprite("Flame", 19));
				// Each bow frame is held 0.5 seconds, so the four frames take 2 seconds per cycle.
				BowAnimation =	new Animation(0.5f, Obstacle_Animation_atlas.createSprite("Bow", 1),
						Obstacle_Animation_atlas.createSprite("Bow", 2), Obstacle_Animation_atlas.createSprite("Bow", 3),
						Obstacle_Animation_atlas.createSprite("Bow", 4));
				// The remaining obstacle images are single sprites from the obstacle atlas, not
				// animations.
				Arrow=Obstacle_Animation_atlas.createSprite("Arrow", -1);
				balcony=Obstacle_Animation_atlas.createSprite("Balcony", -1);
				Laser=Obstacle_Animation_atlas.createSprite("Laser", -1);
				LaserLight=Obstacle_Animation_atlas.createSprite("LaserGun", -1);
				Cloth=Obstacle_Animation_atlas.createSprite("ClothesLine", -1);
				MissileCity=Obstacle_Animation_atlas.createSprite("Missile", -1);
				Torch=Obstacle_Animation_atlas.createSprite("TorchLight", -1);
	}
	/**
	 * Fetches and builds everything for the red chopper, so loadChopper1 must have been queued and
	 * finished loading first. It assigns the shared atlases and sprites, the joystick drawables
	 * and the background region, then the red direction animations. Last, it calls
	 * LoadCommonAnimation, which needs the atlases assigned at the top of this method and the
	 * stage atlas from getloaded.
	 */
	public static void getLoadedChopper1(){
		MainSheet_plane=getTexture("data/plane/plane.png");

		MainSheet_plane_atlas = getTextureAtlas("data/plane/plane.txt");
		MainSheet_planeAnimation_atlas = getTextureAtlas("data/plane/final chopper.txt");
		Plane_Animation_atlas_LEFT_DOWN = getTextureAtlas("data/plane/left_rightdown.txt");
		Plane_Animation_atlas_FRONT_UPDOWN = getTextureAtlas("data/plane/front_up n down.txt");
		Plane_Animation_atlas_MIDDLE_IMAGE =  getTextureAtlas("data/plane/mid chopper.txt");
		Plane_Animation_atlas_UP =getTextureAtlas("data/plane/up.txt");
		Objects_Sheet_atlas =getTextureAtlas("data/plane/objects.txt");
		Obstacle_Animation_atlas  =  getTextureAtlas("data/plane/MAGNET.txt");
		Explosion_Animation_atlas =getTextureAtlas("data/plane/explode.txt");
		// createSprite returns a new Sprite each time, and since Sprite extends TextureRegion it
		// fits these fields.
		platform_simple = Objects_Sheet_atlas.createSprite("base", -1);
		platform_with_spikes =  Objects_Sheet_atlas.createSprite("spiked", -1);
		platform_with_bomb =  Objects_Sheet_atlas.createSprite("layer", -1);
		canon =  Objects_Sheet_atlas.createSprite("cannon", -1);
		// The eight diagonal poses are single frames of the middle-image atlas, chosen by the
		// number in each region name.
		Top_Right_UP =  Plane_Animation_atlas_MIDDLE_IMAGE.createSprite("chopper-3_loop-motion24", -1);
		Top_Right_DOWN =  Plane_Animation_atlas_MIDDLE_IMAGE.createSprite("chopper-3_loop-motion30", -1);
		Down_Right_UP =  Plane_Animation_atlas_MIDDLE_IMAGE.createSprite("chopper-3_loop-motion36", -1);
		Down_Right_DOWN =  Plane_Animation_atlas_MIDDLE_IMAGE.createSprite("chopper-3_loop-motion42", -1);
		Top_Left_UP =  Plane_Animation_atlas_MIDDLE_IMAGE.createSprite("chopper-3_loop-motion18", -1);
		Top_Left_DOWN =  Plane_Animation_atlas_MIDDLE_IMAGE.createSprite("chopper-3_loop-motion12", -1);
		Down_Left_UP =  Plane_Animation_atlas_MIDDLE_IMAGE.createSprite("chopper-3_loop-motion06", -1);
		Down_Left_DOWN =  Plane_Animation_atlas_MIDDLE_IMAGE.createSprite("chopper-3_loop-motion48", -1);

		// The ring and knob sprites are wrapped as scene2d drawables, which the instance getters
		// then return.
		background= new TextureRegionDrawable(MainSheet_plane_atlas.createSprite("joystick_2_0001_ring", -1));
		knob = new TextureRegionDrawable(MainSheet_plane_atlas.createSprite("joystick_2_0000_ball", -1));
		platform = 	MainSheet_plane_atlas.createSprite("rotating spike_v2.01", -1);
		Chopper=  MainSheet_plane_atlas.createSprite("chopper-3_loop-motion07", -1);
		sheild_effect = Obstacle_Animation_atlas.createSprite("BALL", -1);

		background2 = getTexture("data/Background/background2.jpg");
		// Linear filtering for both minification and magnification smooths the background when it
		// is scaled to the screen.
		background2.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		// Takes a 960 by 635 window starting at x 0, y 387. Since region y is measured from the
		// top of the texture, it covers rows 387 through 1021.
		bg_tr_2 = new TextureRegion(background2, 0, 387,
				960, 635);
		babyHealthBar=Explosion_Animation_atlas.createSprite("bar", -1);
		babyHealthBarOutside=Explosion_Animation_atlas.createSprite("health", -1);
		RedChopperAtlas_Left_Right=getTextureAtlas("data/Redplane/L_N up.txt");
		RedChopperAtlas_Mid=getTextureAtlas("data/Redplane/red_chopper.txt");
		RedChopperAtlas_Front=getTextureAtlas("data/Redplane/red_chopper1.txt");
		// The front frames are front1 to front5, with no atlas index; 5 × 0.12 = 0.6 seconds per
		// cycle.
		PlaneAnimationFront=new Animation(0.12f, RedChopperAtlas_Front.createSprite("front1", -1),
				RedChopperAtlas_Front.createSprite("front2", -1), RedChopperAtlas_Front.createSprite("front3", -1),
				RedChopperAtlas_Front.createSprite("front4", -1), RedChopperAtlas_Front.createSprite("front5", -1));

		// PlaneAnimationRight is built from regions named left with indices 2 to 6, and
		// PlaneAnimationLeft below from regions named right, so the field names and region names
		// are mirrored for this variant.
		PlaneAnimationRight = new Animation(0.12f, RedChopperAtlas_Front
				.createSprite("left", 2), RedChopperAtlas_Front
				.createSprite("left", 3), RedChopperAtlas_Front
				.createSprite("left", 4), RedChopperAtlas_Front.createSprite(
						"left", 5), RedChopperAtlas_Front.createSprite("left", 6));

		PlaneAnimationLeft = new Animation(0.12f, RedChopperAtlas_Front
				.createSprite("right", 2), RedChopperAtlas_Front
				.createSprite("right", 3), RedChopperAtlas_Front
				.createSprite("right", 4), RedChopperAtlas_Front.createSprite(
						"right", 5), RedChopperAtlas_Front.createSprite("right", 6));
		// The upward pair follows the same mirroring: UP_Right uses left1up to left5up, and
		// UP_Left uses right1up to right5up.
		PlaneAnimation_UP_Right =  new Animation(0.12f,RedChopperAtlas_Left_Right.createSprite("left1up", -1)
				, RedChopperAtlas_Left_Right.createSprite("left2up", -1)
				, RedChopperAtlas_Left_Right.createSprite("left3up", -1)
				, RedChopperAtlas_Left_Right.createSprite("left4up", -1)
				, RedChopperAtlas_Left_Right.createSprite("left5up", -1)
				);
		PlaneAnimation_UP_Left =  new Animation(0.12f, RedChopperAtlas_Left_Right.createSprite("right1up", -1)
				, RedChopperAtlas_Left_Right.createSprite("right2up", -1)
				, RedChopperAtlas_Left_Right.createSprite("right3up", -1)
				, RedChopperAtlas_Left_Right.createSprite("right4up", -1)
				, RedChopperAtlas_Left_Right.createSprite("right5up", -1)
				);
		// The downward animations come from the red_chopper atlas, while front-up below comes from
		// red_chopper1. Down_Left starts at left3down, whereas Down_Right starts at right2down.
		PlaneAnimation_Down_Left= new Animation(0.12f, RedChopperAtlas_Mid.createSprite("left3down", -1)
				,RedChopperAtlas_Mid.createSprite("left4down", -1)
				,RedChopperAtlas_Mid.createSprite("left5down", -1)
				,RedChopperAtlas_Mid.createSprite("left6down", -1)
				,RedChopperAtlas_Mid.createSprite("left7down", -1));

		PlaneAnimation_Down_Right= 	 new Animation(0.12f, RedChopperAtlas_Mid.createSprite("right2down", -1)
		,RedChopperAtlas_Mid.createSprite("right3down", -1)
		,RedChopperAtlas_Mid.createSprite("right4down", -1)
		,RedChopperAtlas_Mid.createSprite("right5down", -1)
		,RedChopperAtlas_Mid.createSprite("right6down", -1));
		PlaneAnimation_Down_Front=new Animation(0.12f ,RedChopperAtlas_Mid.createSprite("front2down", -1),
				RedChopperAtlas_Mid.createSprite("front3down", -1)
				,RedChopperAtlas_Mid.createSprite("front4down", -1)
				,RedChopperAtlas_Mid.createSprite("front5down", -1));
		PlaneAnimation_Up_Front=new Animation(0.12f ,RedChopperAtlas_Front.createSprite("front2up", -1),
				RedChopperAtlas_Front.createSprite("front3up", -1)
				,RedChopperAtlas_Front.createSprite("front4up", -1)
				,RedChopperAtlas_Front.createSprite("front5up", -1));
		// Called last because it reads the objects, obstacle and explosion atlases assigned at the
		// start of this method.
		LoadCommonAnimation();
		
	}
	/**
	 * Same steps as getLoadedChopper1, for the yellow chopper. Its direction animations come from
	 * the three Yellowplane atlases that only loadChopper2 queues, so after any other
	 * loadChopperN, manager.get throws for those paths.
	 */
	public static void getLoadedChopper2(){
		MainSheet_plane=getTexture("data/plane/plane.png");

		MainSheet_plane_atlas = getTextureAtlas("data/plane/plane.txt");
		MainSheet_planeAnimation_atlas = getTextureAtlas("data/plane/final chopper.txt");
		Plane_Animation_atlas_LEFT_DOWN = getTextureAtlas("data/plane/left_rightdown.txt");
		Plane_Animation_atlas_FRONT_UPDOWN = getTextureAtlas("data/plane/front_up n down.txt");
		Plane_Animation_atlas_MIDDLE_IMAGE =  getTextureAtlas("data/plane/mid chopper.txt");
		Plane_Animation_atlas_UP =getTextureAtlas("data/plane/up.txt");
		Objects_Sheet_atlas =getTextureAtlas("data/plane/objects.txt");
		Obstacle_Animation_atlas  =  getTextureAtlas("data/plane/MAGNET.txt");
		Explosion_Animation_atlas =getTextureAtlas("data/plane/explode.txt");
		platform_simple = Objects_Sheet_atlas.createSprite("base", -1);
		platform_with_spikes =  Objects_Sheet_atlas.createSprite("spiked", -1);
		platform_with_bomb =  Objects_Sheet_atlas.createSprite("layer", -1);
		canon =  Objects_Sheet_atlas.createSprite("cannon", -1);
		Top_Right_UP =  Plane_Animation_atlas_MIDDLE_IMAGE.createSprite("chopper-3_loop-motion24", -1);
		Top_Right_DOWN =  Plane_Animation_atlas_MIDDLE_IMAGE.createSprite("chopper-3_loop-motion30", -1);
		Down_Right_UP =  Plane_Animation_atlas_MIDDLE_IMAGE.createSprite("chopper-3_loop-motion36", -1);
		Down_Right_DOWN =  Plane_Animation_atlas_MIDDLE_IMAGE.createSprite("chopper-3_loop-motion42", -1);
		Top_Left_UP =  Plane_Animation_atlas_MIDDLE_IMAGE.createSprite("chopper-3_loop-motion18", -1);
		Top_Left_DOWN =  Plane_Animation_atlas_MIDDLE_IMAGE.createSprite("chopper-3_loop-motion12", -1);
		Down_Left_UP =  Plane_Animation_atlas_MIDDLE_IMAGE.createSprite("chopper-3_loop-motion06", -1);
		Down_Left_DOWN =  Plane_Animation_atlas_MIDDLE_IMAGE.createSprite("chopper-3_loop-motion48", -1);

		background= new TextureRegionDrawable(MainSheet_plane_atlas.createSprite("joystick_2_0001_ring", -1));
		knob = new TextureRegionDrawable(MainSheet_plane_atlas.createSprite("joystick_2_0000_ball", -1));
		platform = 	MainSheet_plane_atlas.createSprite("rotating spike_v2.01", -1);
		Chopper=  MainSheet_plane_atlas.createSprite("chopper-3_loop-motion07", -1);
		sheild_effect = Obstacle_Animation_atlas.createSprite("BALL", -1);

		background2 = getTexture("data/Background/background2.jpg");
		background2.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		bg_tr_2 = new TextureRegion(background2, 0, 387,
				960, 635);
		babyHealthBar=Explosion_Animation_atlas.createSprite("bar", -1);
		babyHealthBarOutside=Explosion_Animation_atlas.createSprite("health", -1);
		// The atlases split as follows: orange_chopper supplies the front, left, right and
		// front-down frames, orange_chopper1 the down and front-up frames, and orange_up the
		// upward diagonals.
		YellowChopperAtlas_Left_Right=getTextureAtlas("data/Yellowplane/orange_chopper.txt");
		YellowChopperAtlas_Down_left=getTextureAtlas("data/Yellowplane/orange_chopper1.txt");
		YellowChopperAtlas_Up_Left=getTextureAtlas("data/Yellowplane/orange_up.txt");
		PlaneAnimationFront=new Animation(0.12f, YellowChopperAtlas_Left_Right.createSprite("front1", -1),
				YellowChopperAtlas_Left_Right.createSprite("front2", -1), YellowChopperAtlas_Left_Right.createSprite("front3", -1),
				YellowChopperAtlas_Left_Right.createSprite("front4", -1), YellowChopperAtlas_Left_Right.createSprite("front5", -1));

		// This variant's right-flight animation has six frames, left indices 1 to 6, so one cycle
		// takes 0.72 seconds instead of 0.6.
		PlaneAnimationRight = new Animation(0.12f, YellowChopperAtlas_Left_Right
				.createSprite("left", 1), YellowChopperAtlas_Left_Right
				.createSprite("left", 2), YellowChopperAtlas_Left_Right
				.createSprite("left", 3), YellowChopperAtlas_Left_Right.createSprite(
						"left", 4), YellowChopperAtlas_Left_Right.createSprite("left", 5), YellowChopperAtlas_Left_Right.createSprite("left",6));

		PlaneAnimationLeft = new Animation(0.12f, YellowChopperAtlas_Left_Right
				.createSprite("right", 2), YellowChopperAtlas_Left_Right
				.createSprite("right", 3), YellowChopperAtlas_Left_Right
				.createSprite("right", 4), YellowChopperAtlas_Left_Right.createSprite(
						"right", 5), YellowChopperAtlas_Left_Right.createSprite("right", 6));
		// UP_Right runs from left2up to left6up, while UP_Left uses right1up to right5up.
		PlaneAnimation_UP_Right =  new Animation(0.12f,YellowChopperAtlas_Up_Left.createSprite("left2up", -1)
				, YellowChopperAtlas_Up_Left.createSprite("left3up", -1)
				, YellowChopperAtlas_Up_Left.createSprite("left4up", -1)
				, YellowChopperAtlas_Up_Left.createSprite("left5up", -1)
				, YellowChopperAtlas_Up_Left.createSprite("left6up", -1)
				);
		PlaneAnimation_UP_Left =  new Animation(0.12f, YellowChopperAtlas_Up_Left.createSprite("right1up", -1)
				, YellowChopperAtlas_Up_Left.createSprite("right2up", -1)
				, YellowChopperAtlas_Up_Left.createSprite("right3up", -1)
				, YellowChopperAtlas_Up_Left.createSprite("right4up", -1)
				, YellowChopperAtlas_Up_Left.createSprite("right5up", -1)
				);
		PlaneAnimation_Down_Left= new Animation(0.12f, YellowChopperAtlas_Down_left.createSprite("left2down", -1)
				,YellowChopperAtlas_Down_left.createSprite("left3down", -1)
				,YellowChopperAtlas_Down_left.createSprite("left4down", -1)
				,YellowChopperAtlas_Down_left.createSprite("left5down", -1)
				,YellowChopperAtlas_Down_left.createSprite("left6down", -1));

		PlaneAnimation_Down_Right= 	 new Animation(0.12f, YellowChopperAtlas_Down_left.createSprite("right2down", -1)
		,YellowChopperAtlas_Down_left.createSprite("right3down", -1)
		,YellowChopperAtlas_Down_left.createSprite("right4down", -1)
		,YellowChopperAtlas_Down_left.createSprite("right5down", -1)
		,YellowChopperAtlas_Down_left.createSprite("right6down", -1));
		PlaneAnimation_Down_Front=new Animation(0.12f ,YellowChopperAtlas_Left_Right.createSprite("front2down", -1),
				YellowChopperAtlas_Left_Right.createSprite("front3down", -1)
				,YellowChopperAtlas_Left_Right.createSprite("front4down", -1)
				,YellowChopperAtlas_Left_Right.createSprite("front5down", -1));
		PlaneAnimation_Up_Front=new Animation(0.12f ,YellowChopperAtlas_Down_left.createSprite("front2up", -1),
				YellowChopperAtlas_Down_left.createSprite("front3up", -1)
				,YellowChopperAtlas_Down_left.createSprite("front4up", -1)
				,YellowChopperAtlas_Down_left.createSprite("front5up", -1));
		// Must stay after the atlas assignments at the top of this method, which it reads.
		LoadCommonAnimation();
		
	}
	/**
	 * Builds the variant that uses only the shared gameplay atlases, all queued by loadChopper3
	 * and by the other two loaders. Its direction animations come from the final chopper, up,
	 * left_rightdown and front_up n down atlases, which the other two getters fetch but never take
	 * flight frames from. It then calls LoadCommonAnimation like the others.
	 */
	public static void getLoadedChopper3(){
		MainSheet_plane=getTexture("data/plane/plane.png");
		MainSheet_plane_atlas = getTextureAtlas("data/plane/plane.txt");
		MainSheet_planeAnimation_atlas = getTextureAtlas("data/plane/final chopper.txt");
		Plane_Animation_atlas_LEFT_DOWN = getTextureAtlas("data/plane/left_rightdown.txt");
		Plane_Animation_atlas_FRONT_UPDOWN = getTextureAtlas("data/plane/front_up n down.txt");
		Plane_Animation_atlas_MIDDLE_IMAGE =  getTextureAtlas("data/plane/mid chopper.txt");
		Plane_Animation_atlas_UP =getTextureAtlas("data/plane/up.txt");
		Objects_Sheet_atlas =getTextureAtlas("data/plane/objects.txt");
		Obstacle_Animation_atlas  =  getTextureAtlas("data/plane/MAGNET.txt");
		Explosion_Animation_atlas =getTextureAtlas("data/plane/explode.txt");
		platform_simple = Objects_Sheet_atlas.createSprite("base", -1);
		platform_with_spikes =  Objects_Sheet_atlas.createSprite("spiked", -1);
		platform_with_bomb =  Objects_Sheet_atlas.createSprite("layer", -1);
		canon =  Objects_Sheet_atlas.createSprite("cannon", -1);
		Top_Right_UP =  Plane_Animation_atlas_MIDDLE_IMAGE.createSprite("chopper-3_loop-motion24", -1);
		Top_Right_DOWN =  Plane_Animation_atlas_MIDDLE_IMAGE.createSprite("chopper-3_loop-motion30", -1);
		Down_Right_UP =  Plane_Animation_atlas_MIDDLE_IMAGE.createSprite("chopper-3_loop-motion36", -1);
		Down_Right_DOWN =  Plane_Animation_atlas_MIDDLE_IMAGE.createSprite("chopper-3_loop-motion42", -1);
		Top_Left_UP =  Plane_Animation_atlas_MIDDLE_IMAGE.createSprite("chopper-3_loop-motion18", -1);
		Top_Left_DOWN =  Plane_Animation_atlas_MIDDLE_IMAGE.createSprite("chopper-3_loop-motion12", -1);
		Down_Left_UP =  Plane_Animation_atlas_MIDDLE_IMAGE.createSprite("chopper-3_loop-motion06", -1);
		Down_Left_DOWN =  Plane_Animation_atlas_MIDDLE_IMAGE.createSprite("chopper-3_loop-motion48", -1);

		background= new TextureRegionDrawable(MainSheet_plane_atlas.createSprite("joystick_2_0001_ring", -1));
		knob = new TextureRegionDrawable(MainSheet_plane_atlas.createSprite("joystick_2_0000_ball", -1));
		platform = 	MainSheet_plane_atlas.createSprite("rotating spike_v2.01", -1);
		Chopper=  MainSheet_plane_atlas.createSprite("chopper-3_loop-motion07", -1);
		sheild_effect = Obstacle_Animation_atlas.createSprite("BALL", -1);

		background2 = getTexture("data/Background/background2.jpg");
		background2.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		bg_tr_2 = new TextureRegion(background2, 0, 387,
				960, 635);
		babyHealthBar=Explosion_Animation_atlas.createSprite("bar", -1);
		babyHealthBarOutside=Explosion_Animation_atlas.createSprite("health", -1);
		// The front animation uses indexed frames front1 to front4: four frames over 0.48 seconds.
		PlaneAnimationFront=new Animation(0.12f, MainSheet_planeAnimation_atlas.createSprite("front", 1),
				MainSheet_planeAnimation_atlas.createSprite("front", 2), MainSheet_planeAnimation_atlas.createSprite("front", 3),
				MainSheet_planeAnimation_atlas.createSprite("front", 4));

		// Here, unlike the red and yellow variants, right and left use regions named right and
		// left respectively, indices 2 to 6.
		PlaneAnimationRight = new Animation(0.12f, MainSheet_planeAnimation_atlas
				.createSprite("right", 2), MainSheet_planeAnimation_atlas
				.createSprite("right", 3), MainSheet_planeAnimation_atlas
				.createSprite("right", 4), MainSheet_planeAnimation_atlas.createSprite(
						"right", 5), MainSheet_planeAnimation_atlas.createSprite("right", 6));

		PlaneAnimationLeft = new Animation(0.12f, MainSheet_planeAnimation_atlas
				.createSprite("left", 2), MainSheet_planeAnimation_atlas
				.createSprite("left", 3), MainSheet_planeAnimation_atlas
				.createSprite("left", 4), MainSheet_planeAnimation_atlas.createSprite(
						"left", 5), MainSheet_planeAnimation_atlas.createSprite("left", 6));
		// The upward diagonals use the indexed leftup and rightup frames 2 to 6, each 0.6 seconds
		// per cycle.
		PlaneAnimation_UP_Left =	new Animation(0.12f, Plane_Animation_atlas_UP.createSprite("leftup", 2),
				Plane_Animation_atlas_UP.createSprite("leftup", 3), Plane_Animation_atlas_UP.createSprite("leftup", 4),
				Plane_Animation_atlas_UP.createSprite("leftup", 5), Plane_Animation_atlas_UP.createSprite("leftup", 6));
		PlaneAnimation_UP_Right= 	new Animation(0.12f, Plane_Animation_atlas_UP.createSprite("rightup", 2),
				Plane_Animation_atlas_UP.createSprite("rightup", 3), Plane_Animation_atlas_UP.createSprite("rightup", 4),
				Plane_Animation_atlas_UP.createSprite("rightup", 5), Plane_Animation_atlas_UP.createSprite("rightup", 6));
		PlaneAnimation_Down_Left= new Animation(0.12f, Plane_Animation_atlas_LEFT_DOWN.createSprite("left2down", -1),
				Plane_Animation_atlas_LEFT_DOWN.createSprite("left3down", -1), Plane_Animation_atlas_LEFT_DOWN.createSprite("left4down", -1),
				Plane_Animation_atlas_LEFT_DOWN.createSprite("left5down", -1), Plane_Animation_atlas_LEFT_DOWN.createSprite("left6down", -1));

		PlaneAnimation_Down_Right= 	 new Animation(0.12f, Plane_Animation_atlas_LEFT_DOWN.createSprite("right2down", -1),
				Plane_Animation_atlas_LEFT_DOWN.createSprite("right3down", -1), Plane_Animation_atlas_LEFT_DOWN.createSprite("right4down", -1),
				Plane_Animation_atlas_LEFT_DOWN.createSprite("right5down", -1), Plane_Animation_atlas_LEFT_DOWN.createSprite("right6down", -1));
		PlaneAnimation_Down_Front=new Animation(0.12f, Plane_Animation_atlas_FRONT_UPDOWN.createSprite("front2down", -1),
				Plane_Animation_atlas_FRONT_UPDOWN.createSprite("front3down", -1), Plane_Animation_atlas_FRONT_UPDOWN.createSprite("front4down", -1),
				Plane_Animation_atlas_FRONT_UPDOWN.createSprite("front5down", -1));
		PlaneAnimation_Up_Front= 	new Animation(0.12f, Plane_Animation_atlas_FRONT_UPDOWN.createSprite("front2up", -1),
				Plane_Animation_atlas_FRONT_UPDOWN.createSprite("front3up", -1), Plane_Animation_atlas_FRONT_UPDOWN.createSprite("front4up", -1),
				Plane_Animation_atlas_FRONT_UPDOWN.createSprite("front5up", -1));
		LoadCommonAnimation();
		
	}
	/**
	 * Fetches the menu-phase assets queued by load once the manager has finished, and cuts fixed
	 * regions from the screen textures. It also creates the preferences object and both score
	 * fonts, builds the loading spinner, fetches the music and sounds, and starts the music if the
	 * preference allows. playSound and every getLoadedChopperN depend on the pref and
	 * textureAtlasStageFile values set here.
	 */
	public static void getloaded() {
		textureBackground = getTexture("data/mainmenu.jpg");
		textureBackground.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		// The menu region spans x 0 to 959 and rows 382 to 1021, 960 by 640.
		backgroundRegion = new TextureRegion(textureBackground, 0, 382,
				960, 640);

		stageBackground = getTexture("data/stage_background.jpg");
		stageBackground.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		cityStageTexture=getTexture("data/loading_city.jpg");
		cityStageTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		// The city and park loading screens start one row lower, at 383, so each 640-row region
		// ends at row 1022.
		cityStageRegion=new TextureRegion(cityStageTexture, 0, 383, 960, 640);
		parkStageTexture=getTexture("data/loading_park.jpg");
		parkStageTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		parkStageRegion=new TextureRegion(parkStageTexture, 0, 383, 960, 640);
		// Cut the same way as the menu region, from row 382.
		stageBackgroundRegion = new TextureRegion(stageBackground, 0, 382, 960,
				640);

		stages = getTexture("data/stage1.png");
		medals=getTexture("data/medal_screen.png");
		HelpTexture1=getTexture("data/help/HELP1.jpg");
		HelpTexture2=getTexture("data/help/HELP2.jpg");
		HelpTexture3=getTexture("data/help/HELP3.jpg");
		HeyZap=getTexture("data/heyzap.jpg");
		// Fetched here so the plane atlas is available before a chopper variant is loaded; the
		// chopper getters later reassign the same manager asset.
		MainSheet_plane_atlas = getTextureAtlas("data/plane/plane.txt");
		medals.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		stages.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		// The stage cards are 222 by 369, and this one spans x 271 to 492. From the left of the
		// texture, the order is Fourth at x 15, First at 271, Second at 521 and Third at 764, with
		// slightly different top rows.
		stageRegionFirst = new TextureRegion(stages, 271, 529, 222, 369);

		stageRegionSecond = new TextureRegion(stages, 521, 526, 222, 369);

		stageRegionThird = new TextureRegion(stages, 764, 511, 222, 369);

		stageRegionFourth = new TextureRegion(stages, 15, 529, 222, 369);

		// A 568 by 92 strip along the top of the stage texture, from x 120 to 687.
		lineRegion = new TextureRegion(stages, 120, 0, 568, 92);

		// The lock sits just right of the medal bar: the bar covers x 0 to 804, and the lock
		// starts at 806 and is 98 wide and 131 tall.
		lock = new TextureRegion(medals, 806, 0, 98, 131);
		medalsBar=new TextureRegion(medals, 0, 0, 805, 422);
		
		textureAtlasStageFile = getTextureAtlas("data/stage1.txt");
		textureAtlasMedalFile = getTextureAtlas("data/medal_screen.txt");
		Dialog_atlas=getTextureAtlas("data/dialogue_box.txt");
		Loading_rotating_chopper=getTextureAtlas("data/rotating_chopper.txt");
		background1 = getTexture("data/Background/Jungle_BG.jpg");
		background1.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		bg_tr_1 = new TextureRegion(background1, 0, 387,
				960, 635);
		SideBackGround=getTextureAtlas("data/Background/border.txt");
		UpgradeBarBackGround=getTextureAtlas("data/upgrade bar.txt");
		// createSprite without an index returns a copy of the first region with that name, or null
		// if none exists.
		SideBackGroundInner=SideBackGround.createSprite("innr_border");
		SideBackGroundOuter=SideBackGround.createSprite("uppr_border");
		
		SideBackGroundInner_Jungle=SideBackGround.createSprite("leave2");
		SideBackGroundOuter_Jungle=SideBackGround.createSprite("leave1");
		Branch=SideBackGround.createSprite("Branch");
		
		HelpNextRegion=Dialog_atlas.createSprite("NEXT_btn",-1);
		HelpPlayRegion=Dialog_atlas.createSprite("play_btn",-1);
		HelpArrowRegion=Dialog_atlas.createSprite("arrow",-1);
		
		Upgrade_chopper_Sheet_atlas=getTextureAtlas("data/plane/upgrade.txt");	
		//prefrences for sounds and levels
		pref=new PrefrencesLevel();
		// Both fonts are loaded straight from the internal score font files rather than through
		// the manager, so disposing the manager does not free them. The false argument leaves the
		// glyphs unflipped, for a y-up coordinate system.
		font=new BitmapFont(Gdx.files.internal("data/font/score.fnt"),
				Gdx.files.internal("data/font/score.png"), false);
		fontHandle2=new BitmapFont(Gdx.files.internal("data/font/score.fnt"),
				Gdx.files.internal("data/font/score.png"), false);
		
		
		// findRegion with index -1 returns the unindexed regions chopper1 to chopper15 themselves,
		// not copies. Fifteen frames at 0.12 seconds make a 1.8 second spin.
		Rotating_chopper_Orange = new Animation(0.12f, Loading_rotating_chopper.findRegion("chopper1",-1),
				Loading_rotating_chopper.findRegion("chopper2",-1), Loading_rotating_chopper.findRegion("chopper3",-1),
				Loading_rotating_chopper.findRegion("chopper4",-1), Loading_rotating_chopper.findRegion("chopper5",-1),
				Loading_rotating_chopper.findRegion("chopper6",-1), Loading_rotating_chopper.findRegion("chopper7",-1),
				Loading_rotating_chopper.findRegion("chopper8",-1),Loading_rotating_chopper.findRegion("chopper9",-1)
				,Loading_rotating_chopper.findRegion("chopper10",-1),Loading_rotating_chopper.findRegion("chopper11",-1)
				,Loading_rotating_chopper.findRegion("chopper12",-1),Loading_rotating_chopper.findRegion("chopper13",-1)
				,Loading_rotating_chopper.findRegion("chopper14",-1),Loading_rotating_chopper.findRegion("chopper15",-1)
				);
		//Sound and music
		music_BG=getMusic("data/Sound/bg.ogg");
		// Each getSound call also overwrites the shared soundHandle field, which ends up holding
		// the last sound fetched.
		baloon_blast_Sound=getSound("data/Sound/ballon.ogg");
		bomb_blast_Sound=getSound("data/Sound/bomb.ogg");
		bubble_Sound=getSound("data/Sound/bubble.ogg");
		Coin_Sound=getSound("data/Sound/coin.ogg");
		freeze_Sound=getSound("data/Sound/freezer.ogg");
		health_Sound=getSound("data/Sound/health.ogg");
		magnet_Sound=getSound("data/Sound/magnet.ogg");
		missile_hit_Sound=getSound("data/Sound/missile_hit.ogg");
		multiplier_Sound=getSound("data/Sound/multiplier.ogg");
		obstacle_Sound=getSound("data/Sound/obstacle.ogg");
		sheild_Sound=getSound("data/Sound/sheild.ogg");
		tornado_Sound=getSound("data/Sound/tornado.ogg");
		// The track loops at full volume. It starts only if the stored music preference is on;
		// otherwise it stays loaded but silent.
		music_BG.setLooping(true);
		music_BG.setVolume(1.0f);
		if(pref.getMusic()) music_BG.play();


	}
	/**
	 * Plays the given sound once at full volume when the sound-effects preference is on, and does
	 * nothing otherwise. pref is assigned only in getloaded, so calling this earlier throws a
	 * NullPointerException.
	 */
	public static void playSound(Sound sound){
		if(pref.getSFX()){
		sound.play(1f);
		}
	}
	/**
	 * Returns the loaded atlas for the path and records it in textureAtlasFileHandle; manager.get
	 * throws if the file was not queued or has not finished loading.
	 */
	public static  TextureAtlas getTextureAtlas(String file) {
		textureAtlasFileHandle = manager.get(file, TextureAtlas.class);
		return textureAtlasFileHandle;
	}

	/**
	 * Only queues the path; the atlas cannot be fetched until the manager has finished loading it.
	 */
	public static void loadTextureAtlas(String file) {
		manager.load(file, TextureAtlas.class);
	}

	/**
	 * Creates a texture directly, outside the manager, so the caller owns it and must dispose it.
	 * After creation it reads the OpenGL error flag; a nonzero code disposes the texture and
	 * throws with the code and path. The local variable shadows the static textureFileHandle,
	 * which this method leaves unchanged.
	 */
	public static Texture loadTexturePng(String file) {
		Texture textureFileHandle=new Texture(Gdx.files.internal(file));
		int e=Gdx.gl.glGetError();
		if(e!=0){
			textureFileHandle.dispose();
			throw new RuntimeException("OpenGL error code while loading texture: " +e+" - " +textureFileHandle+"file is"+file);
		}
		return textureFileHandle;
	}

	/**
	 * Queue-only helper, like loadTextureAtlas; the texture becomes available to getTexture once
	 * the manager has finished loading.
	 */
	public static void loadTexture(String file) {
		manager.load(file, Texture.class);
	}

	/**
	 * Queues a font path; the manager's font loader then also loads the font's page images.
	 */
	public static void loadBitmapFont(String file) {
		manager.load(file, BitmapFont.class);
	}

	/**
	 * Queues an effect sound; fetch it with getSound after loading completes.
	 */
	public static void loadSound(String file) {
		manager.load(file, Sound.class);
	}

	/**
	 * Queues a streamed music file; fetch it with getMusic after loading completes.
	 */
	public static void loadMusic(String file) {
		manager.load(file, Music.class);
	}

	/**
	 * Same fetch pattern as getTextureAtlas: manager.get, store the result in the shared handle,
	 * return it.
	 */
	public static Texture getTexture(String file) {
		textureFileHandle = manager.get(file,Texture.class);
		return textureFileHandle;
	}

	/**
	 * Fetches a font queued through loadBitmapFont and records it in fontHandle; manager.get
	 * throws if the font is not loaded.
	 */
	public static BitmapFont getBitmapFont(String file) {
		fontHandle = manager.get(file, BitmapFont.class);
		return fontHandle;
	}

	/**
	 * Fetches a loaded sound and records it in soundHandle, which therefore holds only the most
	 * recent result.
	 */
	public static Sound getSound(String file) {
		soundHandle = manager.get(file, Sound.class);
		return soundHandle;
	}
	/**
	 * Fetches loaded music and records it in musicHandle; throws like the other getters if the
	 * path was never queued or has not finished loading.
	 */
	public static Music getMusic(String file) {
		musicHandle = manager.get(file, Music.class);
		return musicHandle;
	}
}
