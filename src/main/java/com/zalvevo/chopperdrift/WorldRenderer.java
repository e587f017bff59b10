/*
 * Draws one frame of a vertically scrolling scene with a libGDX SpriteBatch and an orthographic
 * camera that only follows the chopper downward. render() runs two batch passes. The first draws
 * an opaque backdrop, two parallax layers of side strips that scroll up and are recycled, and,
 * between those layers, the obstacles from world.obstacleArrList. The second draws the chopper,
 * whose pose comes from the joystick, and then the items in world.powerUpArrList. Drawing also
 * changes the world: the chopper's fixture is rebuilt when its pose changes, exploded obstacle
 * bodies are destroyed, finished items are removed from their lists, and GameScreen.destroyChopper
 * is set. Animation clocks are fields shared across frames and across objects.
 */
package com.zalvevo.chopperdrift;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

import java.util.ArrayList;

public class WorldRenderer {
	/**
	 * The camera shows a 15 by 10 world-unit window. Throughout, a texture's pixel size is divided
	 * by 64 to get world units, so a 128-pixel-wide region is drawn 2 units wide; dividing by 128
	 * gives half that, which is used as a centre rotation origin.
	 */
	static final float FRUSTUM_WIDTH = 15;
	static final float FRUSTUM_HEIGHT = 10;
	/**
	 * Static, and replaced by every new WorldRenderer, so it holds the camera of the last renderer
	 * constructed.
	 */
	public static OrthographicCamera cam;
	/**
	 * One field for every torch, so all torches swing in step. TorchBoolean true means the angle
	 * is rising; it starts false, so the angle first falls from 45.
	 */
	float TorchAngle = 45;
	boolean TorchBoolean;

	/**
	 * Copied from the chopper's y at the end of each renderBackground call.
	 */
	public static float chopper_last_Y;

	/**
	 * Compared with chopperState to decide whether to rebuild the fixture. It starts at 0, which
	 * no pose code uses, so the first frame always builds one.
	 */
	private int chopperStateBefore;

	/**
	 * Rotation in degrees passed to createFixturePart together with chopperW and chopperH.
	 */
	private int chopperAngle;

	WorldCopy world;

	SpriteBatch batch;
	private TextureRegion keyFramePlatform;
	private TextureRegion keyFramepower;
	private TextureRegion keyFramepowerFlame;
	private TextureRegion keyFramepowerMissile;
	private TextureRegion keyFrame;
	private TextureRegion keyFrameBow;

	TextureRegion background;

	TextureRegion chooseBackground;
	TextureRegion sideBackInner;
	TextureRegion sideBackOuter;

	ArrayList<Float> back_y_coordinates;
	/**
	 * Bottom y of the three inner side-strip tiles. They start 10 units apart and move up 0.01
	 * units per frame.
	 */
	float initial_Inner_y, initial_Inner_y2, initial_Inner_y3;
	/**
	 * The same for the outer tiles, which move 0.02 per frame, twice the inner rate, so the two
	 * layers scroll at different apparent speeds.
	 */
	float initial_y, initial_y2, initial_y3;
	float initial_x;
	/**
	 * Left strips are drawn with a negative width, so the image is mirrored and extends leftward
	 * from this x. For a 192-pixel outer region, x is 3 - 1.8 = 1.2 and the strip spans -1.8 to
	 * 1.2, past the left edge. All four x values use the sizes of
	 * Assets.SideBackGroundInner/Outer, whichever stage texture is drawn.
	 */
	float initial_Left_Outer_x = Assets.SideBackGroundOuter.getRegionWidth()
			/ 64f - (2.5f - 0.7f);
	float initial_Left_Inner_x = Assets.SideBackGroundInner.getRegionWidth()
			/ 64f - (2.5f - 1.1f);
	/**
	 * The right strips mirror the left ones. With a 192-pixel inner region, x is 15 - 3 + 1.4 =
	 * 13.4 and the strip, drawn with a positive width, spans 13.4 to 16.4. The inner layer
	 * overhangs by 1.4 units and the outer by 1.8.
	 */
	float initial_Right_Inner_x = FRUSTUM_WIDTH
			- Assets.SideBackGroundInner.getRegionWidth()
			/ 64f + (2.5f - 1.1f);
	float initial_Right_Outer_x = FRUSTUM_WIDTH
			- Assets.SideBackGroundOuter.getRegionWidth()
			/ 64f + (2.5f - 0.7f);
	/**
	 * Animation clocks in seconds, advanced by the frame delta. Each is a single field, so all
	 * obstacles exploding at the same time share stateExplode, and likewise bows share stateBow
	 * and balloons share stateDestroyBaloon. stateTime drives every looping animation.
	 */
	private float stateExplode;
	private float stateExplode2;
	private float stateTime;
	private float stateDestroyBaloon;
	private float stateBow;

	// For collision boxes
	private float chopperW;
	private float chopperH;

	/**
	 * Pose codes for the chopper. They are final fields set from literals, which makes them
	 * constant expressions that Java accepts as switch case labels in renderChopper, so they must
	 * stay final and literal. They only need to be distinct and non-zero, because 0 is
	 * chopperStateBefore's starting value.
	 */
	private final int frontChopper = 1;
	private final int frontChopperDown = 11;

	private final int frontChopperUp = 12;
	private final int sideChopper = 2;
	private final int Chopper45 = 3;
	private final int Chopper135 = 4;
	private final int Chopper225 = 5;
	private final int Chopper315 = 6;
	/**
	 * Overwritten every frame by the joystick mapping before it is read.
	 */
	private int chopperState = 1;

	/**
	 * Queried every frame for the current stage and for joystick inversion.
	 */
	PrefrencesLevel pref;

	/**
	 * The camera is centred on the 15x10 view, so the view's bottom-left corner is the origin.
	 * Each side layer's three tiles start at y 0, -10 and -20, stacked below the bottom of the
	 * view. The backdrop and side textures then come from the stored stage: stage 1 uses the
	 * jungle set and stage 2 the other set. Any other stage keeps bg_tr_2 as the backdrop.
	 */
	public WorldRenderer(SpriteBatch batch, WorldCopy world) {

		this.world = world;
		WorldRenderer.cam = new OrthographicCamera(FRUSTUM_WIDTH, FRUSTUM_HEIGHT);
		cam.position.set(FRUSTUM_WIDTH / 2, FRUSTUM_HEIGHT / 2, 0);

		back_y_coordinates = new ArrayList<Float>();

		initial_y = (cam.position.y - FRUSTUM_HEIGHT / 2);
		initial_y2 = (initial_y - 10.0f);
		initial_y3 = (initial_y2 - 10.0f);

		initial_Inner_y = (cam.position.y - FRUSTUM_HEIGHT / 2);
		// Built from the outer values, which equal the inner ones at this point, so both layers
		// start aligned.
		initial_Inner_y2 = (initial_y - 10.0f);
		initial_Inner_y3 = (initial_y2 - 10.0f);
		initial_x = cam.position.x - FRUSTUM_WIDTH / 2;
		this.batch = batch;
		pref = new PrefrencesLevel();
		chooseBackground = Assets.bg_tr_2;

		switch (pref.getCurrentStage()) {
		case 1:
			chooseBackground = Assets.bg_tr_1;
			sideBackInner = Assets.SideBackGroundInner_Jungle;
			sideBackOuter = Assets.SideBackGroundOuter_Jungle;

			break;
		case 2:
			chooseBackground = Assets.bg_tr_2;
			sideBackInner = Assets.SideBackGroundInner;
			sideBackOuter = Assets.SideBackGroundOuter;

			break;

		default:

			break;
		}

	}

	/**
	 * The camera only moves down. When the chopper body is below the camera centre, the centre is
	 * set to world.chopper.chopper_y; when the body rises, the camera stays where it is. Example:
	 * with the camera at 5 and the body at 4.2, the camera jumps to chopper_y. The background pass
	 * runs before the objects pass, so the chopper and items are drawn on top.
	 */
	public void render() {

		if (world.choppperBody.getPosition().y < cam.position.y)
			cam.position.y = world.chopper.chopper_y;
		cam.update();

		// This must follow cam.update() so the batch uses this frame's combined matrix for both
		// passes.
		batch.setProjectionMatrix(cam.combined);
		renderBackground();
		renderObjects();

	}

	/**
	 * Everything here is one batch in this order: backdrop, inner strips, obstacles, outer strips.
	 * Outer strips therefore cover obstacles near the edges, while obstacles cover the inner
	 * strips.
	 */
	public void renderBackground() {
		batch.begin();
		// The backdrop fills the view exactly and is drawn with blending off. Blending is turned
		// back on for the strips, which have transparent parts.
		batch.disableBlending();
		batch.draw(chooseBackground, cam.position.x - FRUSTUM_WIDTH / 2, cam.position.y
				- FRUSTUM_HEIGHT / 2, FRUSTUM_WIDTH, FRUSTUM_HEIGHT);
		batch.enableBlending();

		// Each layer is three tiles one view height (10 units) apart at the same x. The left
		// copies use a negative width so they appear mirrored.
		batch.draw(sideBackInner, initial_Left_Inner_x, initial_Inner_y, -sideBackInner.getRegionWidth()
				/ 64f, sideBackInner.getRegionHeight() / 64f);
		batch.draw(sideBackInner, initial_Left_Inner_x, initial_Inner_y2, -sideBackInner.getRegionWidth()
				/ 64f, sideBackInner.getRegionHeight() / 64f);
		batch.draw(sideBackInner, initial_Left_Inner_x, initial_Inner_y3, -sideBackInner.getRegionWidth()
				/ 64f, sideBackInner.getRegionHeight() / 64f);

		batch.draw(sideBackInner, initial_Right_Inner_x, initial_Inner_y,
				sideBackInner.getRegionWidth() / 64f,
				sideBackInner.getRegionHeight() / 64f);
		batch.draw(sideBackInner, initial_Right_Inner_x, initial_Inner_y2,
				sideBackInner.getRegionWidth() / 64f,
				sideBackInner.getRegionHeight() / 64f);
		batch.draw(sideBackInner, initial_Right_Inner_x, initial_Inner_y3,
				sideBackInner.getRegionWidth() / 64f,
				sideBackInner.getRegionHeight() / 64f);

		// Moves 0.01 units per call; the step is not scaled by delta time.
		initial_Inner_y += 0.01f;

		initial_Inner_y2 += 0.01f;

		initial_Inner_y3 += 0.01f;
		// Obstacles are drawn inside this batch, between the two side layers.
		renderObstacle();
		batch.draw(sideBackOuter, initial_Left_Outer_x, initial_y, -sideBackOuter.getRegionWidth()
				/ 64f, sideBackOuter.getRegionHeight() / 64f);
		batch.draw(sideBackOuter, initial_Left_Outer_x, initial_y2, -sideBackOuter.getRegionWidth()
				/ 64f, sideBackOuter.getRegionHeight() / 64f);
		batch.draw(sideBackOuter, initial_Left_Outer_x, initial_y3, -sideBackOuter.getRegionWidth()
				/ 64f, sideBackOuter.getRegionHeight() / 64f);

		batch.draw(sideBackOuter, initial_Right_Outer_x, initial_y,
				sideBackOuter.getRegionWidth() / 64f,
				sideBackOuter.getRegionHeight() / 64f);
		batch.draw(sideBackOuter, initial_Right_Outer_x, initial_y2,
				sideBackOuter.getRegionWidth() / 64f,
				sideBackOuter.getRegionHeight() / 64f);
		batch.draw(sideBackOuter, initial_Right_Outer_x, initial_y3,
				sideBackOuter.getRegionWidth() / 64f,
				sideBackOuter.getRegionHeight() / 64f);
		// The outer layer moves 0.02 units per call, twice the inner step.
		initial_y += 0.02f;

		initial_y2 += 0.02f;

		initial_y3 += 0.02f;
		// Blending is left off here; renderObjects turns it back on after its own begin().
		batch.disableBlending();

		// The top of the view is cam.position.y + 5. Once a tile's bottom rises past it, the tile
		// is out of sight and moves 10 units below the tile before it in the cycle: y goes under
		// y3, y2 under y, y3 under y2. Example: with the camera at 5 (top 10), a tile at 10.01
		// with y3 at -9.99 moves to -19.99. The checks run in order, so a tile moved earlier is
		// already the reference for the next check.
		if (cam.position.y + FRUSTUM_HEIGHT / 2 < initial_y) {
			initial_y = initial_y3 - 10.0f;
		}

		if (cam.position.y + FRUSTUM_HEIGHT / 2 < initial_y2) {
			initial_y2 = initial_y - 10.0f;

		}

		if (cam.position.y + FRUSTUM_HEIGHT / 2 < initial_y3) {
			initial_y3 = initial_y2 - 10.0f;

		}

		// The inner layer is recycled the same way, using its own three values.
		if (cam.position.y + FRUSTUM_HEIGHT / 2 < initial_Inner_y) {
			initial_Inner_y = initial_Inner_y3 - 10.0f;
		}

		if (cam.position.y + FRUSTUM_HEIGHT / 2 < initial_Inner_y2) {
			initial_Inner_y2 = initial_Inner_y - 10.0f;

		}

		if (cam.position.y + FRUSTUM_HEIGHT / 2 < initial_Inner_y3) {
			initial_Inner_y3 = initial_Inner_y2 - 10.0f;

		}
		chopper_last_Y = world.chopper.chopper_y;

		batch.end();

	}

	/**
	 * The second pass runs after the background. The chopper is drawn before the items, so items
	 * appear over it.
	 */
	public void renderObjects() {
		batch.begin();
		batch.enableBlending();
		renderChopper();
		renderPower();
		batch.end();
	}

	/**
	 * Picks the pose frame and code from the joystick, rebuilds the collision fixture when the
	 * pose changes, swaps in the explosion frame once life is gone, and draws the result.
	 */
	private void renderChopper() {
		// The same clock times the flames and coins in the other render methods.
		stateTime += Gdx.graphics.getDeltaTime();
		// With inversion on, negative Y selects the Down animations; the else branch flips this. A
		// diagonal pose needs both axes beyond 0.4 in magnitude, or one beyond 0.4 and the other
		// strictly between 0.3 and 0.4. All tests are strict, so a value of exactly 0.4 or 0.3
		// misses these ranges. Example: X 0.35 and Y -0.5 gives Down_Left and Chopper315.
		if (pref.getInvertJoystick() == true) {

			if (GameScreen.input.getJoystickY() < -0.4 && GameScreen.input.getJoystickX() > 0.4) {
				keyFrame = Assets.PlaneAnimation_Down_Left.getKeyFrame(stateTime, true);
				chopperState = Chopper315;
			}

			else if (GameScreen.input.getJoystickY() > -0.4 && GameScreen.input.getJoystickY() < -0.3
					&& GameScreen.input.getJoystickX() > 0.4) {
				keyFrame = Assets.PlaneAnimation_Down_Left.getKeyFrame(stateTime, true);
				chopperState = Chopper315;
			}

			else if (GameScreen.input.getJoystickY() < -0.4 && GameScreen.input.getJoystickX() > 0.3
					&& GameScreen.input.getJoystickX() < 0.4) {
				keyFrame = Assets.PlaneAnimation_Down_Left.getKeyFrame(stateTime, true);
				chopperState = Chopper315;
			}

			else if (GameScreen.input.getJoystickY() < -0.4 && GameScreen.input.getJoystickX() < -0.4) {
				keyFrame = Assets.PlaneAnimation_Down_Right.getKeyFrame(stateTime, true);
				chopperState = Chopper225;
			}

			else if (GameScreen.input.getJoystickY() > -0.4 && GameScreen.input.getJoystickY() < -0.3
					&& GameScreen.input.getJoystickX() < -0.4) {
				keyFrame = Assets.PlaneAnimation_Down_Right.getKeyFrame(stateTime, true);
				chopperState = Chopper225;
			}

			else if (GameScreen.input.getJoystickY() < -0.4 && GameScreen.input.getJoystickX() < -0.3
					&& GameScreen.input.getJoystickX() > -0.4) {
				keyFrame = Assets.PlaneAnimation_Down_Right.getKeyFrame(stateTime, true);
				chopperState = Chopper225;
			}

			else if (GameScreen.input.getJoystickY() > 0.4 && GameScreen.input.getJoystickX() > 0.4) {
				keyFrame = Assets.PlaneAnimation_UP_Right.getKeyFrame(stateTime, true);
				chopperState = Chopper45;
			}

			else if (GameScreen.input.getJoystickY() < 0.4 && GameScreen.input.getJoystickY() > 0.3
					&& GameScreen.input.getJoystickX() > 0.4) {
				keyFrame = Assets.PlaneAnimation_UP_Right.getKeyFrame(stateTime, true);
				chopperState = Chopper45;
			}

			else if (GameScreen.input.getJoystickY() > 0.4 && GameScreen.input.getJoystickX() > 0.3
					&& GameScreen.input.getJoystickX() < 0.4) {
				keyFrame = Assets.PlaneAnimation_UP_Right.getKeyFrame(stateTime, true);
				chopperState = Chopper45;
			}

			else if (GameScreen.input.getJoystickY() > 0.4 && GameScreen.input.getJoystickX() < -0.4) {
				keyFrame = Assets.PlaneAnimation_UP_Left.getKeyFrame(stateTime, true);
				chopperState = Chopper135;
			}

			else if (GameScreen.input.getJoystickY() < 0.4 && GameScreen.input.getJoystickY() > 0.3
					&& GameScreen.input.getJoystickX() < -0.4) {
				keyFrame = Assets.PlaneAnimation_UP_Left.getKeyFrame(stateTime, true);
				chopperState = Chopper135;
			}

			else if (GameScreen.input.getJoystickY() > 0.4 && GameScreen.input.getJoystickX() < -0.3
					&& GameScreen.input.getJoystickX() > -0.4) {
				keyFrame = Assets.PlaneAnimation_UP_Left.getKeyFrame(stateTime, true);
				chopperState = Chopper135;
			}

			else if (GameScreen.input.getJoystickY() < -0.3 && GameScreen.input.getJoystickX() < 0.3
					&& GameScreen.input.getJoystickX() > -0.3) {
				// A vertical pose needs |X| below 0.3 and |Y| above 0.3; anything else falls
				// through to the X sign. Example: X 0.35 and Y 0.35 matches no diagonal and no
				// vertical range, so it ends as the right side view.
				keyFrame = Assets.PlaneAnimation_Down_Front.getKeyFrame(stateTime, true);
				chopperState = frontChopperDown;
			}

			else if (GameScreen.input.getJoystickY() > 0.3 && GameScreen.input.getJoystickX() < 0.3
					&& GameScreen.input.getJoystickX() > -0.3) {
				keyFrame = Assets.PlaneAnimation_Up_Front.getKeyFrame(stateTime, true);
				chopperState = frontChopperUp;
			}

			else if (GameScreen.input.getJoystickX() == 0) {
				// Only an X of exactly zero gives the front view, so the `<= 0` test below only
				// catches negative X. Any X that is not NaN reaches one of these last three
				// branches.
				keyFrame = Assets.PlaneAnimationFront.getKeyFrame(stateTime, true);
				chopperState = frontChopper;
			}

			else if (GameScreen.input.getJoystickX() <= 0) {
				keyFrame = Assets.PlaneAnimationLeft.getKeyFrame(stateTime, true);
				chopperState = sideChopper;
			} else if (GameScreen.input.getJoystickX() >= 0) {
				keyFrame = Assets.PlaneAnimationRight.getKeyFrame(stateTime, true);
				chopperState = sideChopper;
			}

		} else {

			// Positive Y selects the Down animations here. Otherwise the thresholds and resulting
			// codes match the inverted branch.
			if (GameScreen.input.getJoystickY() > 0.4 && GameScreen.input.getJoystickX() > 0.4) {
				keyFrame = Assets.PlaneAnimation_Down_Left.getKeyFrame(stateTime, true);
				chopperState = Chopper315;
			}

			else if (GameScreen.input.getJoystickY() < 0.4 && GameScreen.input.getJoystickY() > 0.3
					&& GameScreen.input.getJoystickX() > 0.4) {
				keyFrame = Assets.PlaneAnimation_Down_Left.getKeyFrame(stateTime, true);
				chopperState = Chopper315;
			}

			else if (GameScreen.input.getJoystickY() > 0.4 && GameScreen.input.getJoystickX() > 0.3
					&& GameScreen.input.getJoystickX() < 0.4) {
				keyFrame = Assets.PlaneAnimation_Down_Left.getKeyFrame(stateTime, true);
				chopperState = Chopper315;
			}

			else if (GameScreen.input.getJoystickY() > 0.4 && GameScreen.input.getJoystickX() < -0.4) {
				keyFrame = Assets.PlaneAnimation_Down_Right.getKeyFrame(stateTime, true);
				chopperState = Chopper225;
			}

			else if (GameScreen.input.getJoystickY() < 0.4 && GameScreen.input.getJoystickY() > 0.3
					&& GameScreen.input.getJoystickX() < -0.4) {
				chopperState = Chopper225;
				keyFrame = Assets.PlaneAnimation_Down_Right.getKeyFrame(stateTime, true);
			}

			else if (GameScreen.input.getJoystickY() > 0.4 && GameScreen.input.getJoystickX() < -0.3
					&& GameScreen.input.getJoystickX() > -0.4) {
				chopperState = Chopper225;
				keyFrame = Assets.PlaneAnimation_Down_Right.getKeyFrame(stateTime, true);
			}

			else if (GameScreen.input.getJoystickY() < -0.4 && GameScreen.input.getJoystickX() > 0.4) {
				keyFrame = Assets.PlaneAnimation_UP_Right.getKeyFrame(stateTime, true);
				chopperState = Chopper45;
			}

			else if (GameScreen.input.getJoystickY() > -0.4 && GameScreen.input.getJoystickY() < -0.3
					&& GameScreen.input.getJoystickX() > 0.4) {
				chopperState = Chopper45;
				keyFrame = Assets.PlaneAnimation_UP_Right.getKeyFrame(stateTime, true);

			}

			else if (GameScreen.input.getJoystickY() < -0.4 && GameScreen.input.getJoystickX() > 0.3
					&& GameScreen.input.getJoystickX() < 0.4) {
				chopperState = Chopper45;
				keyFrame = Assets.PlaneAnimation_UP_Right.getKeyFrame(stateTime, true);
			}

			else if (GameScreen.input.getJoystickY() < -0.4 && GameScreen.input.getJoystickX() < -0.4) {
				keyFrame = Assets.PlaneAnimation_UP_Left.getKeyFrame(stateTime, true);
				chopperState = Chopper135;
			}

			else if (GameScreen.input.getJoystickY() > -0.4 && GameScreen.input.getJoystickY() < -0.3
					&& GameScreen.input.getJoystickX() < -0.4) {
				chopperState = Chopper135;
				keyFrame = Assets.PlaneAnimation_UP_Left.getKeyFrame(stateTime, true);
			}

			else if (GameScreen.input.getJoystickY() < -0.4 && GameScreen.input.getJoystickX() < -0.3
					&& GameScreen.input.getJoystickX() > -0.4) {
				chopperState = Chopper135;
				keyFrame = Assets.PlaneAnimation_UP_Left.getKeyFrame(stateTime, true);
			}

			else if (GameScreen.input.getJoystickY() > 0.3 && GameScreen.input.getJoystickX() < 0.3
					&& GameScreen.input.getJoystickX() > -0.3) {
				keyFrame = Assets.PlaneAnimation_Down_Front.getKeyFrame(stateTime, true);
				chopperState = frontChopperDown;
			}

			else if (GameScreen.input.getJoystickY() < -0.3 && GameScreen.input.getJoystickX() < 0.3
					&& GameScreen.input.getJoystickX() > -0.3) {
				keyFrame = Assets.PlaneAnimation_Up_Front.getKeyFrame(stateTime, true);
				chopperState = frontChopperUp;
			}

			else if (GameScreen.input.getJoystickX() == 0) {
				keyFrame = Assets.PlaneAnimationFront.getKeyFrame(stateTime, true);
				chopperState = frontChopper;
			}

			else if (GameScreen.input.getJoystickX() <= 0) {
				keyFrame = Assets.PlaneAnimationLeft.getKeyFrame(stateTime, true);
				chopperState = sideChopper;
			} else if (GameScreen.input.getJoystickX() >= 0) {

				keyFrame = Assets.PlaneAnimationRight.getKeyFrame(stateTime, true);
				chopperState = sideChopper;
			}

		}

		// The box is the frame's size in units minus a trim for each pose. Diagonal poses also get
		// a rotation: Chopper225 135, Chopper45 315, Chopper315 45, Chopper135 225 degrees; the
		// others get 0. Example: a 256x128-pixel frame in sideChopper gives 4 - 1 = 3 by 2 - 1 = 1
		// units.
		switch (chopperState) {
		case frontChopper:

			chopperW = (keyFrame.getRegionWidth() / 64f) - 2f;
			chopperH = (keyFrame.getRegionHeight() / 64f) - 1f;
			chopperAngle = 0;
			break;
		case frontChopperDown:

			chopperW = (keyFrame.getRegionWidth() / 64f) - 2.6f;
			chopperH = (keyFrame.getRegionHeight() / 64f) - 1.4f;
			chopperAngle = 0;
			break;
		case frontChopperUp:

			chopperW = (keyFrame.getRegionWidth() / 64f) - 2f;
			chopperH = (keyFrame.getRegionHeight() / 64f) - 0f;
			chopperAngle = 0;
			break;
		case sideChopper:
			chopperW = (keyFrame.getRegionWidth() / 64f) - 1f;
			chopperH = (keyFrame.getRegionHeight() / 64f) - 1f;
			chopperAngle = 0;
			break;
		case Chopper225:
			chopperW = (keyFrame.getRegionWidth() / 64f) - 3f;
			chopperH = (keyFrame.getRegionHeight() / 64f) - 1.5f;
			chopperAngle = 135;
			break;
		case Chopper45:

			chopperW = (keyFrame.getRegionWidth() / 64f) - 3f;
			chopperH = (keyFrame.getRegionHeight() / 64f) - 0.5f;
			chopperAngle = 315;
			break;
		case Chopper315:

			chopperW = (keyFrame.getRegionWidth() / 64f) - 3f;
			chopperH = (keyFrame.getRegionHeight() / 64f) - 0.8f;
			chopperAngle = 45;
			break;

		case Chopper135:

			chopperW = (keyFrame.getRegionWidth() / 64f) - 3f;
			chopperH = (keyFrame.getRegionHeight() / 64f) - 0.5f;
			chopperAngle = 225;
			break;

		default:

			break;
		}
		// The fixture is replaced only when the pose changes, not every frame, and it takes its
		// size from the frame current at that moment. The position is read before the old fixture
		// is destroyed. The body must have at least one fixture, and only index 0 is swapped.
		if (chopperState != chopperStateBefore) {

			float body_x = world.choppperBody.getPosition().x;
			float body_y = world.choppperBody.getPosition().y;
			world.choppperBody.destroyFixture(world.choppperBody.getFixtureList().get(0));

			world.choppperBody.createFixture(world.createFixturePart(body_x, body_y, chopperW, chopperH, chopperAngle,
					1, 1, 0, -1));
		}
		chopperStateBefore = chopperState;
		// The explosion frame replaces the pose frame for drawing only; the fixture was already
		// sized from the pose. The clock runs until it reaches Baloon_Blast_Animation's length.
		// Then destroyChopper is set and the clock resets, so the explosion plays again next frame
		// if life is still zero or below.
		if (world.ChopperLife <= 0) {
			stateExplode2 += Gdx.graphics.getDeltaTime();
			keyFrame = Assets.Explode_Animation.getKeyFrame(stateExplode2, false);
			if (Assets.Baloon_Blast_Animation.isAnimationFinished(stateExplode2)) {
				GameScreen.destroyChopper = true;
				stateExplode2 = 0;
			}
		}

		// The negative width mirrors the frame, and drawBody keeps it centred because its offset
		// uses the signed width.
		drawBody(world.choppperBody, -keyFrame.getRegionWidth() / 64f,
				keyFrame.getRegionHeight() / 64f, keyFrame);

	}

	/**
	 * For each obstacle, picks a texture by type, draws the extras for that type, handles the
	 * explosion and removal, and then draws the body, mirrored or not depending on stage and which
	 * half of the view it is in.
	 */
	private void renderObstacle() {
		int len = world.obstacleArrList.size();

		for (int i = 0; i < len; i++) {
			Obstacles obstacle = world.obstacleArrList.get(i);

			if (obstacle.type == 1)
				keyFramePlatform = Assets.platform_with_spikes;
			else if (obstacle.type == 2)
				keyFramePlatform = Assets.platform_simple;
			else if (obstacle.type == 3)
				keyFramePlatform = Assets.platform;

			else if (obstacle.type == 4)
				keyFramePlatform = Assets.platform_with_bomb;

			else if (obstacle.type == 5) {
				// The bow is drawn over the branch. When bowBool is set, it plays once on the
				// shared stateBow clock. Otherwise it shows a fixed frame sampled at time 1.
				keyFramePlatform = Assets.Branch;

				if (obstacle.bowBool == true) {
					stateBow += Gdx.graphics.getDeltaTime();
					keyFrameBow = Assets.BowAnimation.getKeyFrame(stateBow, false);
					System.out.println("statebow" + stateBow);
				} else {
					keyFrameBow = Assets.BowAnimation.getKeyFrame(1);

				}

				// The reset lets the next shot start from the first frame. It is checked every
				// frame for each type-5 obstacle.
				if (Assets.BowAnimation.isAnimationFinished(stateBow)) {
					stateBow = 0;

				}
				// Bows left of x 5 rotate by -135 with the arrow at 225. Others are mirrored with
				// a negative width, rotate by 135, and their arrow is at -45. Origins are half the
				// drawn size, so both rotate about their centres.
				if (obstacle.Bow_x < 5) {
					batch.draw(keyFrameBow, obstacle.Bow_x, obstacle.Bow_y, keyFrameBow.getRegionWidth()
							/ 128f, keyFrameBow.getRegionHeight() / 128f,
							keyFrameBow.getRegionWidth() / 64f,
							keyFrameBow.getRegionHeight() / 64f, 1, 1, -135);
					batch.draw(Assets.Arrow, obstacle.Bow_Arrow.x, obstacle.Bow_Arrow.y,
							Assets.Arrow.getRegionWidth() / 128f,
							Assets.Arrow.getRegionHeight() / 128f, Assets.Arrow.getRegionWidth()
									/ 64f, Assets.Arrow.getRegionHeight()
									/ 64f, 1, 1, 225);
				} else {
					batch.draw(keyFrameBow, obstacle.Bow_x, obstacle.Bow_y, keyFrameBow.getRegionWidth()
							/ 128f, keyFrameBow.getRegionHeight() / 128f,
							-keyFrameBow.getRegionWidth() / 64f,
							keyFrameBow.getRegionHeight() / 64f, 1, 1, 135);
					batch.draw(Assets.Arrow, obstacle.Bow_Arrow.x, obstacle.Bow_Arrow.y,
							Assets.Arrow.getRegionWidth() / 128f,
							Assets.Arrow.getRegionHeight() / 128f, Assets.Arrow.getRegionWidth()
									/ 64f, Assets.Arrow.getRegionHeight()
									/ 64f, 1, 1, -45);

				}
			} else if (obstacle.type == 6)
				keyFramePlatform = Assets.balcony;
			else if (obstacle.type == 7)
				keyFramePlatform = Assets.LaserLight;

			// While destroyObstacleFlag is false and the shot is outside CanonCircle, a shield
			// effect is drawn at the shot position. The cannon is hidden while the explosion
			// plays.
			if (obstacle.type == 4) {
				if (world.destroyObstacleFlag == false) {
					if (!obstacle.CanonCircle.contains(obstacle.canon_shot_x, obstacle.canon_shot_y))
						batch.draw(Assets.sheild_effect, obstacle.canon_shot_x, obstacle.canon_shot_y,
								Assets.sheild_effect.getRegionWidth() / 64f,
								Assets.sheild_effect.getRegionHeight() / 64f);
				}

				if (obstacle.showExplodeAnimation == false) {
					drawBody2(obstacle.obstacle_Canon, Assets.canon.getRegionWidth() / 64f,
							Assets.canon.getRegionHeight() / 64f, Assets.canon);
				}

			}

			// The frame comes from Explode_Animation, but the end is timed by
			// Baloon_Blast_Animation's length. At the end, the obstacle's Box2D body is destroyed,
			// plus the cannon body for type 4.
			if (obstacle.showExplodeAnimation == true) {
				stateExplode += Gdx.graphics.getDeltaTime();

				keyFramePlatform = Assets.Explode_Animation.getKeyFrame(stateExplode, false);

				if (Assets.Baloon_Blast_Animation.isAnimationFinished(stateExplode)) {

					WorldCopy.worldbox.destroyBody(obstacle.obstacle_body);
					if (obstacle.type == 4) {
						WorldCopy.worldbox.destroyBody(obstacle.obstacle_Canon);

					}
					// After a removal the bound is refreshed, so get(i) stays within the shrunken
					// list. The body is gone, so nothing more is drawn for it, and the next
					// obstacle, now at i, is drawn in this frame.
					world.obstacleArrList.remove(obstacle);
					len = world.obstacleArrList.size();
					stateExplode = 0;
					i--;
					continue;
				}
			}

			// Balconies with x below 1 or above 13, near the sides of the 15-wide view, get a
			// cloth. Others show a torch only when world.diffValue is below -100 and TorchRandom
			// is above 0.4.
			if (obstacle.type == 6) {
				if (obstacle.obstacle_x < 1 || obstacle.obstacle_x > 13)
					batch.draw(Assets.Cloth, obstacle.cloth_x, obstacle.cloth_y,
							Assets.Cloth.getRegionWidth() / 64f,
							Assets.Cloth.getRegionHeight() / 64f);

				else if (world.diffValue < -100 && obstacle.TorchRandom > 0.4f) {

					// Hysteresis keeps the angle near 30 to 60 degrees: the direction flips only
					// after a bound is crossed. Each step is 0.1 degrees per lit torch per frame,
					// because TorchAngle is shared. Example: falling from 45 takes 150 steps to
					// reach 30, then the angle rises.
					if (TorchAngle > 60)
						TorchBoolean = false;
					if (TorchAngle < 30)
						TorchBoolean = true;

					// the torch stops swinging while the freeze power-up is active
					if (world.FreezeTime < System.currentTimeMillis()) {
						if (TorchBoolean)
							TorchAngle += 0.1f;
						else
							TorchAngle -= 0.1f;

					}

					// The origin is at the bottom-centre, so the torch pivots on its base. Torches
					// left of x 5 tilt by -TorchAngle and the others by +TorchAngle.
					if (obstacle.cloth_x < 5) {
						batch.draw(Assets.Torch, obstacle.cloth_x, obstacle.cloth_y,
								Assets.Torch.getRegionWidth() / 128f, 0f,
								Assets.Torch.getRegionWidth() / 64f,
								Assets.Torch.getRegionHeight() / 64f, 1, 1, -TorchAngle);
					} else {
						batch.draw(Assets.Torch, obstacle.cloth_x, obstacle.cloth_y,
								Assets.Torch.getRegionWidth() / 128f, 0f,
								Assets.Torch.getRegionWidth() / 64f,
								Assets.Torch.getRegionHeight() / 64f, 1, 1, TorchAngle);

					}

				}

			}

			// The laser is drawn Laserwidth units wide and 0.08 units below LaserRec.y. For bodies
			// left of x 5 it starts at a fixed x of 2.35; otherwise it starts at LaserRec.x.
			if (obstacle.type == 7) {

				if (obstacle.obstacle_body.getPosition().x < 5) {
					batch.draw(Assets.Laser, 2.35f, obstacle.LaserRec.y - 0.08f, obstacle.Laserwidth,
							Assets.Laser.getRegionHeight() / 64f);

				} else
					batch.draw(Assets.Laser, obstacle.LaserRec.x, obstacle.LaserRec.y - 0.08f, obstacle.Laserwidth,
							Assets.Laser.getRegionHeight() / 64f);
			}

			// In stage 1, a body right of centre (x above 7.5) is drawn mirrored, with a mirrored
			// flame to its left. Both flame sizes use the region's width.
			if (pref.getCurrentStage() == 1
					&& obstacle.obstacle_body.getPosition().x > FRUSTUM_WIDTH / 2) {
				keyFramepowerFlame = Assets.Flame_Animation.getKeyFrame(stateTime, true);
				batch.draw(keyFramepowerFlame, obstacle.obstacle_body.getPosition().x
						- (keyFramepowerFlame.getRegionWidth() / 64f) - 0.6f,
						obstacle.obstacle_body.getPosition().y
								- ((keyFramepowerFlame.getRegionHeight() / 64f) / 2) - 0.6f,
						-(keyFramepowerFlame.getRegionWidth() / 64f),
						(keyFramepowerFlame.getRegionWidth() / 64f));
				drawBody(obstacle.obstacle_body, -keyFramePlatform.getRegionWidth() / 64f,
						keyFramePlatform.getRegionHeight() / 64f, keyFramePlatform);

			}

			else if (pref.getCurrentStage() == 2 && obstacle.obstacle_body.getPosition().x < FRUSTUM_WIDTH
					/ 2) {
				// In stage 2, bodies left of centre are drawn mirrored, with no flame.
				drawBody(obstacle.obstacle_body, -keyFramePlatform.getRegionWidth() / 64f,
						keyFramePlatform.getRegionHeight() / 64f, keyFramePlatform);

			}

			else {
				// The remaining cases are: stage 1 left of centre, which gets an unmirrored flame
				// on the right; stage 2 right of centre; and any other stage. All are drawn
				// unmirrored.
				if (pref.getCurrentStage() == 1) {
					keyFramepowerFlame = Assets.Flame_Animation.getKeyFrame(stateTime, true);
					batch.draw(keyFramepowerFlame, obstacle.obstacle_body.getPosition().x
							+ (keyFramepowerFlame.getRegionWidth() / 64f) + 0.6f,
							obstacle.obstacle_body.getPosition().y
									- ((keyFramepowerFlame.getRegionHeight() / 64f) / 2) - 0.6f,
							(keyFramepowerFlame.getRegionWidth() / 64f),
							(keyFramepowerFlame.getRegionWidth() / 64f));

				}
				drawBody(obstacle.obstacle_body, keyFramePlatform.getRegionWidth() / 64f,
						keyFramePlatform.getRegionHeight() / 64f, keyFramePlatform);
			}

		}

	}

	/**
	 * Picks a frame for each item by type, or null when nothing should show, and then draws
	 * non-null frames at a position that depends on the stage.
	 */
	private void renderPower() {

		int len = world.powerUpArrList.size();
		for (int i = 0; i < len; i++) {
			PowerUps power = world.powerUpArrList.get(i);

			// Coins 11 to 13 use static jungle textures in stage 1 and animations otherwise.
			if (power.type == 11) {
				if (pref.getCurrentStage() == 1)
					keyFramepower = Assets.Jungle_Gold_Coin;

				else if (pref.getCurrentStage() == 2) {

					keyFramepower = Assets.Gold_Coin_Animation.getKeyFrame(stateTime, true);
				}
			}

			else if (power.type == 12) {
				if (pref.getCurrentStage() == 1)
					keyFramepower = Assets.Jungle_Silver_Coin;

				else if (pref.getCurrentStage() == 2) {

					keyFramepower = Assets.Silver_Coin_Animation.getKeyFrame(stateTime, true);
				}
			}

			else if (power.type == 13) {
				if (pref.getCurrentStage() == 1)
					keyFramepower = Assets.Jungle_Bronze_Coin;

				else

					keyFramepower = Assets.Bronze_Coin_Animation.getKeyFrame(stateTime, true);

			} else if (!world.dontShowPowerUp && power.type == 1) {
				// Types 1 to 7 draw only while world.dontShowPowerUp is false. When it is true,
				// each fails its test and ends in the final else as null, so it is skipped.
				// Example: a type 3 item with the flag set is not drawn.
				keyFramepower = Assets.Bubble_Animation.getKeyFrame(stateTime, true);
			}

			else if (!world.dontShowPowerUp && power.type == 2) {
				if (pref.getCurrentStage() == 1)
					keyFramepower = Assets.Jungle_Health;

				else
					keyFramepower = Assets.Health_Animation.getKeyFrame(stateTime, true);
			} else if (!world.dontShowPowerUp && power.type == 3) {
				if (pref.getCurrentStage() == 1)
					keyFramepower = Assets.Jungle_Sheild;
				else
					keyFramepower = Assets.Sheild_Animation.getKeyFrame(stateTime, true);
			} else if (!world.dontShowPowerUp && power.type == 4) {
				if (pref.getCurrentStage() == 1)
					keyFramepower = Assets.Jungle_Freeze;

				else
					keyFramepower = Assets.Freeze_Animation.getKeyFrame(0);
			} else if (!world.dontShowPowerUp && power.type == 5) {
				keyFramepower = Assets.Magnet_Animation.getKeyFrame(stateTime, true);
			} else if (!world.dontShowPowerUp && power.type == 6) {

				if (pref.getCurrentStage() == 1)
					keyFramepower = Assets.Jungle_Multiplier;
				else
					keyFramepower = Assets.Multipier_Animation.getKeyFrame(stateTime, true);
			}

			else if (!world.dontShowPowerUp && power.type == 7) {
				if (pref.getCurrentStage() == 1)
					keyFramepower = Assets.Jungle_Bomb;
				else
					keyFramepower = Assets.Bomb_Animation.getKeyFrame(stateTime, true);
			} else if (power.type == 8) {
				if (pref.getCurrentStage() == 1)
					keyFramepower = Assets.Green_monster;
				else {

					// A flame is drawn behind the missile, offset left by the missile's width/40
					// and down by its height/64, and rotated -90 about its centre. A looping
					// indicator is drawn at the same x but at pre_missile_y.
					keyFramepower = Assets.MissileCity;
					batch.draw(Assets.Flame_Animation.getKeyFrame(stateTime, true), power.power_x
							- (Assets.MissileCity.getRegionWidth() / 40f),
							power.power_y - (Assets.MissileCity.getRegionHeight() / 64f),
							Assets.Flame_Animation.getKeyFrame(0).getRegionWidth() / 64f / 2,
							Assets.Flame_Animation.getKeyFrame(0).getRegionHeight() / 64f / 2,
							Assets.Flame_Animation.getKeyFrame(0).getRegionWidth() / 64f,
							Assets.Flame_Animation.getKeyFrame(0).getRegionHeight() / 64f, 1,
							1, -90);
					keyFramepowerMissile = Assets.Missile_Indicator_Animation.getKeyFrame(stateTime, true);
					batch.draw(keyFramepowerMissile, power.power_x, power.pre_missile_y,
							keyFramepowerMissile.getRegionWidth() / 64f,
							keyFramepowerMissile.getRegionHeight() / 64f);

				}
			} else if (power.type == 9) {
				if (pref.getCurrentStage() == 1)
					keyFramepower = Assets.Black_monster;
				else
					keyFramepower = Assets.tornado_Animation.getKeyFrame(stateTime, true);
			} else if (power.type == 10) {

				// A balloon loops its normal animation until baloon_Blast is set, then plays the
				// blast once.
				if (power.baloon_Blast == false)
					keyFramepower = Assets.Baloon_Normal_Animation.getKeyFrame(stateTime, true);
				else {

					// One clock is shared by every bursting balloon.
					stateDestroyBaloon += Gdx.graphics.getDeltaTime();

					keyFramepower = Assets.Baloon_Blast_Animation.getKeyFrame(stateDestroyBaloon, false);

					if (Assets.Baloon_Blast_Animation.isAnimationFinished(stateDestroyBaloon)) {
						// The balloon is removed once the blast finishes, and len is refreshed so
						// the loop bound matches the shorter list. The blast frame chosen above is
						// still drawn below for this frame.
						world.powerUpArrList.remove(power);
						len = world.powerUpArrList.size();
						stateDestroyBaloon = 0;
					}
				}
			} else
				keyFramepower = null;
			// In stage 1, type 9 is drawn rotated -45 or 45 about its centre depending on
			// world.moveTornado, and other types at powerUp_Rectangle's corner. Other stages use
			// power_x and power_y.
			if (keyFramepower != null) {
				if (pref.getCurrentStage() == 1) {
					if (power.type == 9) {
						if (world.moveTornado == true)
							batch.draw(
									keyFramepower,
									power.power_x,
									power.power_y,
									keyFramepower.getRegionWidth() / 64f / 2,
									keyFramepower.getRegionHeight() / 64f / 2,
									keyFramepower.getRegionWidth() / 64f,
									keyFramepower.getRegionHeight() / 64f, 1, 1, -45);
						else
							batch.draw(
									keyFramepower,
									power.power_x,
									power.power_y,
									keyFramepower.getRegionWidth() / 64f / 2,
									keyFramepower.getRegionHeight() / 64f / 2,
									keyFramepower.getRegionWidth() / 64f,
									keyFramepower.getRegionHeight() / 64f, 1, 1, 45);

					} else {

						batch.draw(keyFramepower, power.powerUp_Rectangle.x, power.powerUp_Rectangle.y,
								keyFramepower.getRegionWidth() / 64f,
								keyFramepower.getRegionHeight() / 64f);
					}

				}

				else {
					batch.draw(keyFramepower, power.power_x, power.power_y, keyFramepower.getRegionWidth()
							/ 64f, keyFramepower.getRegionHeight() / 64f);

				}
			}
		}
	}

	/**
	 * The size may be negative to mirror. Because the position subtracts half the signed width,
	 * the sprite stays centred either way. Example: width -3 at body x 6 gives position 7.5,
	 * spanning 4.5 to 7.5 mirrored. For the chopper, the bottom sits height/3.5 below the body
	 * instead of half, so with height 2 the image is 0.43 units higher.
	 */
	public void drawBody(Body body, float WidthAdjust, float HeightAdjust, TextureRegion textureRgn) {
		Vector2 localCentroid = new Vector2();
		Sprite sprite = new Sprite();
		sprite.setRegion(textureRgn);
		Vector2 bodyPos = body.getPosition();
		sprite.setSize(WidthAdjust, HeightAdjust);
		sprite.setOrigin(sprite.getWidth() / 2, sprite.getHeight() / 2);
		if (body.getUserData() == "chopper")
			sprite.setPosition(bodyPos.x - sprite.getWidth() / 2, bodyPos.y - sprite.getHeight() / 3.5f);
		else
			sprite.setPosition(bodyPos.x - sprite.getWidth() / 2, bodyPos.y - sprite.getHeight() / 2);
		// Apply the orientation transform
		sprite.setRotation(body.getAngle() * MathUtils.radiansToDegrees);
		// Draw it

		sprite.draw(batch);

	}

	// CANNON
	public void drawBody2(Body body, float WidthAdjust, float HeightAdjust, TextureRegion textureRgn) {
		Vector2 localCentroid = new Vector2();
		// Unlike drawBody, the origin is at the bottom-centre, so the sprite rotates about its
		// base. It is placed with its bottom at the body's y and its left edge 1/3 unit left of
		// the body's x.
		Sprite sprite = new Sprite();
		sprite.setRegion(textureRgn);
		Vector2 bodyPos = body.getPosition();
		sprite.setSize(WidthAdjust, HeightAdjust);
		sprite.setOrigin(sprite.getWidth() / 2, 0);
		sprite.setPosition(bodyPos.x - 1f / 3, bodyPos.y);
		// Apply the orientation transform
		sprite.setRotation(body.getAngle() * MathUtils.radiansToDegrees);
		// Draw it
		sprite.draw(batch);
	}

}
