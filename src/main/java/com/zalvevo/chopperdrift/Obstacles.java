/*
 * Builds one level obstacle in the shared WorldCopy.worldbox for type codes 1 to 7, with a Box2D
 * body sized from atlas pixels divided by 64 and extra rectangles for lasers, bows, cloth and
 * torches. Each update call then lifts all parts by 0.02 units and advances the laser. Types 1 to
 * 4 get static bodies and 5 to 7 kinematic ones, all in collision group -2, so Box2D never lets
 * them collide with each other. updateCanon moves the cannon shot kept in obstacle_rectangle.
 */
package com.zalvevo.chopperdrift;

import com.badlogic.gdx.math.Circle;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.MassData;
import com.badlogic.gdx.physics.box2d.PolygonShape;

public class Obstacles 
{

	public static final float OBSTACLE_VELOCITY	= 0f;
	/**
	 * Integer division happens before widening to float, so a 200 px region gives 3, not 3.125.
	 */
	public static final float  OBSTACLE_WIDTH = Assets.platform.getRegionWidth() / 64;
	public static final float  OBSTACLE_HEIGHT = Assets.platform.getRegionHeight() / 64 - 1;
	public static final int   convert_Bottle_Plus = 1;
	public static final int   convert_Bottle_Minus = 2;
	public static final int   convert_Bottle_Normal = 3;

	public float obstacle_x,obstacle_y;
	public float Bow_x = 10,Bow_y = 10;
	public Rectangle obstacle_rectangle;
	public Body obstacle_body,obstacle_Canon;
	public int type;
	public boolean showExplodeAnimation;

	public boolean blowExplodeSound = true;
	public boolean blowObstcleSound = true;
	public Rectangle LaserRec;
	public Rectangle Bow_Arrow;
	public boolean bowBool = false;
	public int convert_bottle_type;
	/**
	 * Starts at the full laser width in units; update regrows it from 0 on left-side lasers.
	 */
	public float Laserwidth = Assets.Laser.getRegionWidth() / (float)64;
	public Rectangle torchRec ;  
	public Circle CanonCircle;
	public float cloth_x,cloth_y,TorchRandom;
	public float angle;
	Vector2 bodyAngleVector;

	float stateTime = 0f;	//To Controll the Animation.
	private int BODY_TYPE = 1;
	/**
	 * Static, so it counts every obstacle built in the process.
	 */
	static int createdCount;
	float canon_shot_x,canon_shot_y;

	public Obstacles(float x, float y,int type) 
	{
		this.obstacle_x 		= x;
		this.obstacle_y 		= y;
		this.type				= type;
		this.canon_shot_x		= x;
		this.canon_shot_y		= y;
		createdCount++; 						//Counts created obstacles
		TorchRandom 			= MathUtils.random(0f,0.9f);
		torchRec 				= new Rectangle();
		Bow_Arrow 				= new Rectangle();
		Bow_Arrow.x				= 10f;
		Bow_Arrow.y				= 10f;
		// Sized to the first gold coin frame; for type 4 this is the cannon shot box that
		// updateCanon moves.
		obstacle_rectangle 		= new Rectangle(obstacle_x, obstacle_y, Assets.Gold_Coin_Animation.getKeyFrame(0f).getRegionWidth() / (float)64 , Assets.Gold_Coin_Animation.getKeyFrame(0f).getRegionHeight() / (float)64);

		// Left-side lasers (x < 5) start at obstacle_x, right-side ones at x = 14; the type 7 body
		// is built in the chain below.
		if(type == 7)
		{
			if(obstacle_x < 5f)
			{
				LaserRec 		= new Rectangle(obstacle_x, obstacle_y, Assets.Laser.getRegionWidth() / (float)64, Assets.Laser.getRegionHeight() / (float)64);


			}else {

				LaserRec 		= new Rectangle(14f, obstacle_y, Assets.Laser.getRegionWidth() / (float)64, Assets.Laser.getRegionHeight() / (float)64);

			}
		}if(type == 2)	
		{

			obstacle_body = createRectangleBodyPart(obstacle_x, obstacle_y, Assets.platform_simple.getRegionWidth() /(float)64 , (Assets.platform_simple.getRegionHeight() / (float)64)-(float)0.3,
					0, 100000, 10000, BODY_TYPE, -2);
			obstacle_body.setUserData("simple");
		}
		else if(type == 3)	
		{
			obstacle_body = createRectangleBodyPart(obstacle_x, obstacle_y,Assets.platform_with_spikes.getRegionWidth() / (float)64 , (Assets.platform_with_spikes.getRegionHeight() / (float)64)-(float)0.3,
					0, 100000, 10000, BODY_TYPE, -2);
			obstacle_body.setUserData("obstacle");
		}
		else if(type == 4)	
		{
			obstacle_body = createRectangleBodyPart(obstacle_x, obstacle_y,Assets.platform_with_bomb.getRegionWidth() / (float)64 , 
					(Assets.platform_with_bomb.getRegionHeight() / (float)64)-(float)0.3,0, 100000, 10000, BODY_TYPE, -2);
			obstacle_body.setUserData("obstacle");

			obstacle_Canon = createRectangleBodyPart2(obstacle_x, obstacle_y,Assets.canon.getRegionWidth() / (float)128, Assets.canon.getRegionHeight() / (float)128,	0, 100000, 10000, BODY_TYPE, -2);
			obstacle_Canon.setUserData("obstacle");
			CanonCircle = new Circle(obstacle_x,obstacle_y, 1.7f);
		}

		else if(type == 5)
		{
			// A bow is placed only when diffValue is below -300 and a random value in 0.1..0.9
			// exceeds 0.3, which is a 75 percent chance. Otherwise Bow_x, Bow_y and Bow_Arrow keep
			// their default of 10.
			if(WorldCopy.diffValue < -300)
			{
				if(MathUtils.random(.1f,.9f)> 0.3f)
				{

					if(obstacle_x < 5f)
					{
						Bow_x = 1f;
						Bow_y = obstacle_y -0.2f;
						Bow_Arrow.x = 0.9f;
						Bow_Arrow.y = obstacle_y +1.2f ;
					}else 
					{
						Bow_x = 12f;
						Bow_y = obstacle_y +1f -0.2f;
						Bow_Arrow.x = 12f + 0.8f;
						Bow_Arrow.y = obstacle_y +1.2f +0.2f;
					}

				}
			}

			// Kinematic (code 2), so update can move it with setTransform; it is shifted one unit
			// right of obstacle_x.
			obstacle_body = createRectangleBodyPart(1 + obstacle_x, obstacle_y,Assets.Branch.getRegionWidth() / (float)64 , 0.53125f,
					0, 100, 10000, 2, -2);
			obstacle_body.setUserData("obstacle");

		}
		else if(type == 6)
		{
			obstacle_body = createRectangleBodyPart(1 + obstacle_x, obstacle_y,Assets.balcony.getRegionWidth() / (float)64 , 1.40625f,
					0, 100, 10000, 2, -2);
			obstacle_body.setUserData("obstacle");  


			// With x < 1 or x > 13 the cloth hugs the edge and there is no torch. Between those, a
			// torch appears only when diffValue < -100 and TorchRandom > 0.4; otherwise cloth and
			// torch are parked at x = -10.
			if(obstacle_x < 5)
			{
				if(obstacle_x < 1)
				{

					cloth_x = 0.8f;
					torchRec.setX(-10);

				}else 
				{
					if(WorldCopy.diffValue < -100 && TorchRandom > .4f)
					{

						cloth_x = 2;
						torchRec.setX(cloth_x +2);
					}else 
					{
						cloth_x = -10;
						torchRec.setX(-10);
					}

				}
			}else {

				if(obstacle_x > 13)
				{
					cloth_x = (14.2f) - Assets.Cloth.getRegionWidth() /(float)64; 
					torchRec.setX(-10);

				}else 
				{
					if(WorldCopy.diffValue < -100 && TorchRandom > .4f)
					{
						cloth_x =12;
						torchRec.setX(cloth_x -1.5f);
					}else 
					{
						cloth_x = -10;
						torchRec.setX(-10);
					}

				}
			}

			cloth_y = obstacle_y + .7f;
			if(WorldCopy.diffValue < -100 && TorchRandom > .4f)
			{
				torchRec.setY(cloth_y +.5f);
				torchRec.setHeight(Assets.Torch.getRegionWidth() /(float)64 -1.5f);
				torchRec.setWidth(Assets.Torch.getRegionHeight() /(float)64 -2f);
			}else 
			{
				torchRec.setY(10);
				torchRec.setHeight(0);
				torchRec.setWidth(0);
			}
		}else if(type == 7)
		{

			obstacle_body = createRectangleBodyPart(1 + obstacle_x, obstacle_y,Assets.LaserLight.getRegionWidth() / (float)64 , 
					(Assets.LaserLight.getRegionHeight() / (float)64),	0, 100, 10000, 2, -2);
			obstacle_body.setUserData("obstacle");

		}
		else if(type == 1)
		{
			obstacle_body = createRectangleBodyPart(obstacle_x, obstacle_y,Assets.platform.getRegionWidth() / (float)64 , (Assets.platform.getRegionHeight() / (float)64)-1.5f,
					0, 100000, 10000, BODY_TYPE, -2);
			obstacle_body.setUserData("obstacle");
		}

		// Only types 1 to 7 assign obstacle_body; any other type leaves it null, and this line
		// then throws NullPointerException.
		if(obstacle_body.getLinearVelocity().x > 0 || obstacle_body.getLinearVelocity().y > 0 )
		{
			obstacle_body.setLinearVelocity(0, 0);
		}


	}

	/**
	 * setAsBox takes half extents, so width / 2 and height / 2 give a box of exactly the width and
	 * height passed, centred on (x, y) and turned by angle degrees. Type 0, 1 and 2 select a
	 * dynamic, static or kinematic body.
	 */
	private Body createRectangleBodyPart(float x,float y, float width,float height,float angle,int mass,int density, int type, int collistioncode) 
	{

		Body pBody;
		PolygonShape pBoxShape = new PolygonShape();
		pBoxShape.setAsBox(width , height);

		pBoxShape.setAsBox(width / 2, height/2,new Vector2(0,0),(float) Math.toRadians(angle));	
		MassData md = new MassData();
		md.mass=mass;

		BodyDef pBoxBodyDef = new BodyDef();

		if (type == 0)
		{
			pBoxBodyDef.type = BodyDef.BodyType.DynamicBody;	//A Dynamic body is used.. which is Moving..Can be Rotated ..
		}
		if (type == 1)
		{
			pBoxBodyDef.type = BodyDef.BodyType.StaticBody;	//A Static body is used.. which is not Moving..Can be Rotated ..
		}
		if (type == 2)
		{
			pBoxBodyDef.type = BodyDef.BodyType.KinematicBody;	//A Kinematic body is used.. moved by code only..
		}
		pBoxBodyDef.position.y = y;
		pBoxBodyDef.position.x = x;
		pBody = WorldCopy.worldbox.createBody(pBoxBodyDef);
		pBody.setMassData(md);




		FixtureDef boxFixture = new FixtureDef();
		boxFixture.shape = pBoxShape;
		boxFixture.density=density;
		boxFixture.filter.groupIndex = (short)collistioncode;
		pBody.createFixture(boxFixture);
		// The fixture keeps its own copy of the shape, so the shape can be disposed right after
		// createFixture.
		pBoxShape.dispose();    

		return pBody;
	}

	/**
	 * Here width and height are half extents and the centre is raised by height, so the box rests
	 * on (x, y). The cannon's region/128 values therefore give its full pixel size in units.
	 */
	private Body createRectangleBodyPart2(float x,float y, float width,float height,float angle,int mass,int density, int type, int collistioncode) 
	{

		Body pBody;
		PolygonShape pBoxShape = new PolygonShape();
		pBoxShape.setAsBox(width , height, new Vector2(0,height),angle);	

		MassData md = new MassData();
		md.mass=mass;

		BodyDef pBoxBodyDef = new BodyDef();

		if (type == 0)
		{
			pBoxBodyDef.type = BodyDef.BodyType.DynamicBody;	//A Dynamic body is used.. which is Moving..Can be Rotated ..
		}
		if (type == 1)
		{
			pBoxBodyDef.type = BodyDef.BodyType.StaticBody;	//A Static body is used.. which is not Moving..Can be Rotated ..
		}
		if (type == 2)
		{
			pBoxBodyDef.type = BodyDef.BodyType.KinematicBody;	//A Kinematic body is used.. moved by code only..
		}

		pBoxBodyDef.position.y = y;
		pBoxBodyDef.position.x = x;
		pBody = WorldCopy.worldbox.createBody(pBoxBodyDef);
		pBody.setMassData(md);
		FixtureDef boxFixture = new FixtureDef();
		boxFixture.shape = pBoxShape;
		boxFixture.density=density;
		boxFixture.filter.groupIndex = (short)collistioncode;
		pBody.createFixture(boxFixture);
		pBoxShape.dispose();    

		return pBody;
	}

	private Body createRectangleBodyPartTorch(float x,float y, float width,float height,float angle,int mass,int density, int type, int collistioncode) 
	{

		Body pBody;
		PolygonShape pBoxShape = new PolygonShape();
		Vector2[] vertices = new Vector2[3];
		vertices[0] = new Vector2(0 + x,0 + y);
		vertices[1] = new Vector2(4 + x,0 + y);
		vertices[2] = new Vector2(2 + x,4+ y);
		pBoxShape.set(vertices);
		MassData md = new MassData();
		md.mass=mass;

		BodyDef pBoxBodyDef = new BodyDef();

		if (type == 0)
		{
			pBoxBodyDef.type = BodyDef.BodyType.DynamicBody;	//A Dynamic body is used.. which is Moving..Can be Rotated ..
		}
		if (type == 1)
		{
			pBoxBodyDef.type = BodyDef.BodyType.StaticBody;	//A Static body is used.. which is not Moving..Can be Rotated ..
		}
		if (type == 2)
		{
			pBoxBodyDef.type = BodyDef.BodyType.KinematicBody;	//A Kinematic body is used.. moved by code only..
		}

		pBoxBodyDef.position.y = y;
		pBoxBodyDef.position.x = x;
		pBody = WorldCopy.worldbox.createBody(pBoxBodyDef);
		pBody.setMassData(md);
		FixtureDef boxFixture = new FixtureDef();
		boxFixture.shape = pBoxShape;
		boxFixture.density=density;
		boxFixture.filter.groupIndex = (short)collistioncode;
		pBody.createFixture(boxFixture);
		pBoxShape.dispose();    

		return pBody;
	}

	/**
	 * x and y only update fields; the body moves through setTransform, which also resets its angle
	 * to 0.
	 */
	public void update(float deltaTime,float x,float y,int type)
	{

		this.obstacle_x 	= x;
		this.obstacle_y 	= y;
		this.type			= type;
		Bow_y += .02f;
		Bow_Arrow.y += .02f;

		// The rise is a fixed 0.02 per call and does not depend on deltaTime.
		obstacle_body.setTransform(obstacle_body.getPosition().x ,obstacle_body.getPosition().y + .02f,0);
		if(obstacle_Canon != null)
		{
			obstacle_Canon.setTransform(obstacle_Canon.getPosition().x,obstacle_Canon.getPosition().y + .02f,0);
		}
		obstacle_body.setAwake(true);
		obstacle_body.setActive(true);
		obstacle_body.setLinearVelocity(0, 0);
		bodyAngleVector = new Vector2(obstacle_body.getPosition());
		if(this.type == 3)
		{
			// Type 3 is then turned to the public angle field, in radians.
			obstacle_body.setTransform(bodyAngleVector, angle);
		}
		if(type == 6)
		{
			cloth_y += .02f;
			torchRec.y += .02f;
		}

		if(type == 7)
		{
			LaserRec.y +=0.02f;
			// Left-side lasers widen by 0.07 per call until they reach full region width, then
			// restart at 0; for example, a 3-unit laser needs 43 calls. Right-side lasers slide
			// left 0.07 per call and jump back to x = 15 once x is at or below 1.
			if(obstacle_body.getPosition().x< 5)
			{
				if(Laserwidth < Assets.Laser.getRegionWidth() / (float)64 )
				{
					Laserwidth += .07f;
				}else 
				{
					Laserwidth = 0f;
				}
			}else {

				if(LaserRec.x > 1)
				{
					LaserRec.x -= .07f;
				}else 
				{
					LaserRec.x = 15;
				}

			}
		}

		if(type == 7)
		{
			// Rebuilt each call to pick up the current Laserwidth; right-side lasers keep their
			// initial full width.
			LaserRec = new Rectangle(LaserRec.x, LaserRec.y, Laserwidth , Assets.Laser.getRegionHeight() / (float)64);

		}

		stateTime += deltaTime;
	}


	/**
	 * The shot lands 0.02 below the point passed in, so passing the current canon_shot values
	 * makes it fall 0.02 per call.
	 */
	public void updateCanon(float x,float y)
	{

		this.canon_shot_x 	= x;
		this.canon_shot_y 	= y;

		canon_shot_y 		-= .02f;


		obstacle_rectangle = new Rectangle(canon_shot_x, canon_shot_y, Assets.Gold_Coin_Animation.getKeyFrame(0f).getRegionWidth() / (float)64 , Assets.Gold_Coin_Animation.getKeyFrame(0f).getRegionHeight() / (float)64);

	}


}
