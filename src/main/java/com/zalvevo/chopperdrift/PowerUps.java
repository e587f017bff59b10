/*
 * Models one pickup or hazard in the game world, identified by an integer type code from 1 to 13,
 * and keeps its position, a collision rectangle and an animation clock. The constructor and update
 * both size the rectangle from the art for that type, dividing pixel sizes by 64 to get world
 * units. Types 8 and 9 also read the saved current stage, using monster art on stage 1 and other
 * art on later stages. Callers construct it once, then call update each frame with the new
 * position, which rebuilds the rectangle and advances stateTime.
 */
package com.zalvevo.chopperdrift;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

public class PowerUps {
	public static final float OBSTACLE_VELOCITY = 0f;
	Rectangle powerUp_Rectangle;
	public float power_x,power_y;
	public boolean baloon_Blast;
	public float monster_x,monster_y;
	/**
	 * Sized once per instance from the green monster region at 64 pixels per unit, so a
	 * 96-pixel-tall region gives 1.5; Assets must be loaded before any PowerUps is built.
	 */
	public float monster_Height=Assets.Green_monster.getRegionHeight()/64f;
	public float monster_Width=Assets.Green_monster.getRegionWidth()/64f;
	public boolean monster_revert_animation;
	public long power_time;
	public boolean baloon_Score_Increase=true;
	/**
	 * These static constants are computed when the class is first initialized, so Assets.platform
	 * must already be loaded by then. The division is on ints, so a 100-pixel region gives 1, not
	 * 1.5625, and the height then has one unit subtracted.
	 */
	public static final float OBSTACLE_WIDTH=Assets.platform.getRegionWidth()/64;
	public static final float OBSTACLE_HEIGHT=(Assets.platform.getRegionHeight()/64)-1;
	/**
	 * Distinct codes 1, 2 and 3 for the convert_bottle_type field.
	 */
	public static final int convert_Bottle_Plus=1;
	public static final int convert_Bottle_Minus=2;
	/**
	 * Total of every deltaTime passed to update; it starts at zero for each new instance.
	 */
	float stateTime=0;
	public static final int convert_Bottle_Normal=3;
	public int convert_bottle_type;
	/**
	 * Shared by all instances and incremented by every constructor call; nothing here decrements
	 * it, so it counts creations rather than live objects.
	 */
	static int instanceCount=0;
	public int type;
	PrefrencesLevel pref;
	Vector2 bodyAngleVector;
	boolean chopper_collide_FLAG;
	public boolean showExplodeAnimation;
	public float pre_missile_y;
	/**
	 * Stores the spawn position and type, opens the preference store, and sets power_time to 15000
	 * ms (15 s) past the current wall-clock time.
	 */
	public PowerUps(float x,float y,int type){
		power_x=x;
		power_y=y;
		this.type=type;
		pref=new PrefrencesLevel();
		instanceCount++;
		power_time=System.currentTimeMillis()+15000;
		// Sizes the collision box from the first key frame of this type's art, so a 64x128-pixel
		// coin frame gives a 1x2 box at (x, y). A type outside 1 to 13 matches no branch and
		// leaves powerUp_Rectangle null.
		if(type==11)
			powerUp_Rectangle=new Rectangle(power_x,power_y,Assets.Gold_Coin_Animation.getKeyFrame(0).getRegionWidth()/64f,Assets.Gold_Coin_Animation.getKeyFrame(0).getRegionHeight()/64f);
		else if(type==12)
			powerUp_Rectangle=new Rectangle(power_x,power_y,Assets.Silver_Coin_Animation.getKeyFrame(0).getRegionWidth()/64f,Assets.Silver_Coin_Animation.getKeyFrame(0).getRegionHeight()/64f);
		else if(type==13)
			powerUp_Rectangle=new Rectangle(power_x,power_y,Assets.Bronze_Coin_Animation.getKeyFrame(0).getRegionWidth()/64f,Assets.Bronze_Coin_Animation.getKeyFrame(0).getRegionHeight()/64f);
		else if(type==2)
			powerUp_Rectangle=new Rectangle(power_x,power_y,Assets.Health_Animation.getKeyFrame(0).getRegionWidth()/64f,Assets.Health_Animation.getKeyFrame(0).getRegionHeight()/64f);
		else if(type==3)
			powerUp_Rectangle=new Rectangle(power_x,power_y,Assets.Sheild_Animation.getKeyFrame(0).getRegionWidth()/64f,Assets.Sheild_Animation.getKeyFrame(0).getRegionHeight()/64f);
		else if(type==4)
			powerUp_Rectangle=new Rectangle(power_x,power_y,Assets.Freeze_Animation.getKeyFrame(0).getRegionWidth()/64f,Assets.Freeze_Animation.getKeyFrame(0).getRegionHeight()/64f);
		else if(type==5)
			powerUp_Rectangle=new Rectangle(power_x,power_y,Assets.Magnet_Animation.getKeyFrame(0).getRegionWidth()/64f,Assets.Magnet_Animation.getKeyFrame(0).getRegionHeight()/64f);
		else if(type==6)
		powerUp_Rectangle=new Rectangle(power_x,power_y,Assets.Multipier_Animation.getKeyFrame(0).getRegionWidth()/64f,Assets.Multipier_Animation.getKeyFrame(0).getRegionHeight()/64f);	
		else if(type==7)
		powerUp_Rectangle=new Rectangle(power_x,power_y,Assets.Bomb_Animation.getKeyFrame(0).getRegionWidth()/64f,Assets.Bomb_Animation.getKeyFrame(0).getRegionHeight()/64f);
		else if(type==8){
			// Types 8 and 9 depend on the saved current stage, which defaults to 1 when never set,
			// so a fresh install uses the monster sizes.
			if(pref.getCurrentStage()==1)
				powerUp_Rectangle=new Rectangle(power_x,power_y,Assets.Green_monster.getRegionWidth()/64f,Assets.Green_monster.getRegionHeight()/64f);
			else
				powerUp_Rectangle=new Rectangle(power_x,power_y,Assets.Missile_Animation.getKeyFrame(0).getRegionWidth()/64f,Assets.Missile_Animation.getKeyFrame(0).getRegionHeight()/64f);
		}else if(type==9){
			if(pref.getCurrentStage()==1)
				powerUp_Rectangle=new Rectangle(power_x,power_y,Assets.Black_monster.getRegionWidth()/64f,Assets.Black_monster.getRegionWidth()/64f);
			else
				powerUp_Rectangle=new Rectangle(power_x,power_y,Assets.tornado_Animation.getKeyFrame(0).getRegionWidth()/64f,Assets.tornado_Animation.getKeyFrame(0).getRegionWidth()/64f);
		}else if(type==10)
			powerUp_Rectangle=new Rectangle(power_x,power_y,Assets.tornado_Animation.getKeyFrame(0).getRegionWidth()/64f,Assets.tornado_Animation.getKeyFrame(0).getRegionWidth()/64f);
		else if(type==1)		
			powerUp_Rectangle=new Rectangle(power_x,power_y,Assets.Bubble_Animation.getKeyFrame(0).getRegionWidth()/64f,Assets.Bubble_Animation.getKeyFrame(0).getRegionWidth()/64f);
		
	}
		/**
		 * Replaces position and type with the caller's values on every call instead of integrating
		 * motion, so any movement comes from the caller. It then raises y by 0.02 and allocates a
		 * new Rectangle each call.
		 */
		public void update(float deltaTime, float x,float y,int type){
			power_x=x;
			power_y=y;
			this.type=type;
			// The offset is applied to the passed-in y and does not build up: y = 5 stores 5.02 on
			// every call.
			power_y+=0.02f;
			if(type==8){
				// For type 8, records a point 20 units above the adjusted y, for example 25.02
				// when y = 5.
				pre_missile_y=power_y+20f;
			}
			// Sizes the box as the constructor does, except that type 8 outside stage 1 uses the
			// MissileCity region. An unmatched type keeps the previous rectangle instead of
			// leaving it null.
			if(type==11)
				powerUp_Rectangle=new Rectangle(power_x,power_y,Assets.Gold_Coin_Animation.getKeyFrame(0).getRegionWidth()/64f,Assets.Gold_Coin_Animation.getKeyFrame(0).getRegionHeight()/64f);
			else if(type==12)
				powerUp_Rectangle=new Rectangle(power_x,power_y,Assets.Silver_Coin_Animation.getKeyFrame(0).getRegionWidth()/64f,Assets.Silver_Coin_Animation.getKeyFrame(0).getRegionHeight()/64f);
			else if(type==13)
				powerUp_Rectangle=new Rectangle(power_x,power_y,Assets.Bronze_Coin_Animation.getKeyFrame(0).getRegionWidth()/64f,Assets.Bronze_Coin_Animation.getKeyFrame(0).getRegionHeight()/64f);
			else if(type==2)
				powerUp_Rectangle=new Rectangle(power_x,power_y,Assets.Health_Animation.getKeyFrame(0).getRegionWidth()/64f,Assets.Health_Animation.getKeyFrame(0).getRegionHeight()/64f);
			else if(type==3)
				powerUp_Rectangle=new Rectangle(power_x,power_y,Assets.Sheild_Animation.getKeyFrame(0).getRegionWidth()/64f,Assets.Sheild_Animation.getKeyFrame(0).getRegionHeight()/64f);
			else if(type==4)
				powerUp_Rectangle=new Rectangle(power_x,power_y,Assets.Freeze_Animation.getKeyFrame(0).getRegionWidth()/64f,Assets.Freeze_Animation.getKeyFrame(0).getRegionHeight()/64f);
			else if(type==5)
				powerUp_Rectangle=new Rectangle(power_x,power_y,Assets.Magnet_Animation.getKeyFrame(0).getRegionWidth()/64f,Assets.Magnet_Animation.getKeyFrame(0).getRegionHeight()/64f);
			else if(type==6)
			powerUp_Rectangle=new Rectangle(power_x,power_y,Assets.Multipier_Animation.getKeyFrame(0).getRegionWidth()/64f,Assets.Multipier_Animation.getKeyFrame(0).getRegionHeight()/64f);	
			else if(type==7)
			powerUp_Rectangle=new Rectangle(power_x,power_y,Assets.Bomb_Animation.getKeyFrame(0).getRegionWidth()/64f,Assets.Bomb_Animation.getKeyFrame(0).getRegionHeight()/64f);
			else if(type==8){
				// Preferences are read on every update for types 8 and 9, so a stage change saved
				// mid-run changes the box size on the next frame.
				if(pref.getCurrentStage()==1)
					powerUp_Rectangle=new Rectangle(power_x,power_y,Assets.Green_monster.getRegionWidth()/64f,Assets.Green_monster.getRegionHeight()/64f);
				else
					powerUp_Rectangle=new Rectangle(power_x,power_y,Assets.MissileCity.getRegionWidth()/64f,Assets.MissileCity.getRegionHeight()/64f);
			}else if(type==9){
				if(pref.getCurrentStage()==1)
					powerUp_Rectangle=new Rectangle(power_x,power_y,Assets.Black_monster.getRegionWidth()/64f,Assets.Black_monster.getRegionWidth()/64f);
				else
					powerUp_Rectangle=new Rectangle(power_x,power_y,Assets.tornado_Animation.getKeyFrame(0).getRegionWidth()/64f,Assets.tornado_Animation.getKeyFrame(0).getRegionWidth()/64f);
			}else if(type==10)
				powerUp_Rectangle=new Rectangle(power_x,power_y,Assets.tornado_Animation.getKeyFrame(0).getRegionWidth()/64f,Assets.tornado_Animation.getKeyFrame(0).getRegionWidth()/64f);
			else if(type==1)		
				powerUp_Rectangle=new Rectangle(power_x,power_y,Assets.Bubble_Animation.getKeyFrame(0).getRegionWidth()/64f,Assets.Bubble_Animation.getKeyFrame(0).getRegionWidth()/64f);
			// Advanced after the box is rebuilt, so stateTime always equals the sum of all deltas
			// since construction.
			stateTime+=deltaTime;
		}

}
