/*
 * Holds the chopper's position and its collision rectangle in world units, rebuilding the
 * rectangle from each new position passed to update.
 */
package com.zalvevo.chopperdrift;

import com.badlogic.gdx.math.Rectangle;

public class Chopper {

	/**
	 * Pixel size over 64, so at 64 pixels per unit a 128-pixel-wide region is 2 units.
	 */
	public static final float CHOPPER_WIDTH = Assets.Chopper.getRegionWidth()/64f;
	public static final float CHOPPER_HEIGHT =Assets.Chopper.getRegionHeight()/64f;
	
	public float chopper_x, chopper_y;

	float stateTime= 0f;
	
	public Rectangle chopper_rectangle;

	public Chopper(float x,float y) {
		chopper_x=x;
		chopper_y=y;
		// hit box centred on the chopper position
		chopper_rectangle = new Rectangle(chopper_x - 2.1484375f,
										chopper_y - 1.640625f,
										4.296875f,
										3.28125f);

	}
	public void update(float deltaTime,float chopperupdate_x,float chopperupdate_y)
	{
		chopper_x =chopperupdate_x;
		chopper_y =chopperupdate_y;
		// smaller hit box, shifted up slightly
		chopper_rectangle = new Rectangle(chopper_x - 1.2890625f,
										chopper_y - 1.015625f +0.4f,
										2.90625f,
										2.3125f);

		// Running total of the time passed to update.
		stateTime+=deltaTime;
	}


}
