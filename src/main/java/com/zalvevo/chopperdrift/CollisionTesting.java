package com.zalvevo.chopperdrift;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Box2DDebugRenderer;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.MassData;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.TimeUtils;

/**
 * Screen that moves two Box2D test bodies with the arrow keys and shows them only through the
 * debug renderer.
 */
public class CollisionTesting implements Screen {

	// Reference to the game
	Game game;

	// Background Image
	Texture helpImage;
	
	// Camera For painting
	OrthographicCamera guiCam;

	// Batcher
	SpriteBatch batcher;

	// For Touch Input Dont Delete
	Vector3 touchPoint;

	// For the button access
	Rectangle nextButton;

	//Box2d world
	public static CollisionDetection collisionDet;

	/**
	 * Zero gravity, so a body moves only by the velocity set in update.
	 */
	public final static Vector2 gravity = new Vector2(0f, 0f);
	/**
	 * This world is static, so every CollisionTesting built adds its two bodies to this one shared
	 * world; dispose takes them out again.
	 */
	static World worldbox = new World(gravity, true);

	//Test Bodies
	Body testBody1;
	Body testBody2;

	// Box2d Debug
	Box2DDebugRenderer debugRender;

	/**
	 * Constructor Method
	 * @param game
	 */
	public CollisionTesting(Game game) {
		this.game = game;

		// Camera units are used directly as Box2D units, so the bodies here are hundreds of units
		// wide.
		this.guiCam = new OrthographicCamera(682, 1024);
		this.guiCam.position.set(341, 512, 0);
		this.batcher = new SpriteBatch();
		this.touchPoint = new Vector3();
		collisionDet = new CollisionDetection(worldbox, 0l);
		worldbox.setContactListener(collisionDet);

		// Two Test Bodies
		testBody1 = createRectangleBodyPart(300, 900, 100, 100, 0f, 10000,
				10,0, 1);
		// Type 1 makes this body static. Both bodies use group index 1, and Box2D always collides
		// bodies that share a positive group index.
		testBody2 = createRectangleBodyPart(300, 300, 300, 300, 0f, 10000, 10,
				1, 1);
		testBody1.setUserData("chopper");
		testBody2.setUserData("obstacle");

		// Box2D Debugger
		debugRender = new Box2DDebugRenderer(true, true, true, true, true, true);

		if (Resolver.myActionResolver != null) {
			Resolver.myActionResolver.showAds(false);
		}
	}

	/**
	 * Clears and draws the screen, then updates it; the debug view drawn in update stays on top.
	 * 
	 * @param deltaTime
	 */
	@Override
	public void render(float deltaTime) {
		draw(deltaTime);
		update(deltaTime);
	}

	public void update(float deltaTime) {
		// MainMenuScreen.time is a shared cooldown. Pushing it 400 ms ahead stops a held back key
		// from switching screens again on the next frames.
		if ((Gdx.input.isKeyPressed(Keys.BACK) && MainMenuScreen.time < TimeUtils
				.millis())) {
			MainMenuScreen.time = TimeUtils.millis() + 400;
			game.setScreen(new MainMenuScreen(game));
		}

		// Setting angular damping 0
		testBody1.setAngularDamping(0);

		// Moving Bodies
		if (Gdx.input.isKeyPressed(Keys.LEFT)) {
			// Each key check replaces the whole velocity, so the last matching key wins. With no
			// key held the velocity stays, since the default linear damping is zero.
			testBody1.setLinearVelocity(-100, 0);
		}

		if (Gdx.input.isKeyPressed(Keys.RIGHT)) {
			testBody1.setLinearVelocity(100, 0);
		}

		if (Gdx.input.isKeyPressed(Keys.UP)) {
			testBody1.setLinearVelocity(0, 100);
		}

		if (Gdx.input.isKeyPressed(Keys.DOWN)) {
			testBody1.setLinearVelocity(0, -100);
		}
		// DEBUG Box2d Renderer
		worldbox.clearForces();

		debugRender.render(worldbox, guiCam.combined);

		// Step
		worldbox.step(Gdx.graphics.getDeltaTime(), 8, 2);

		// Keeps the dynamic body from falling asleep when it comes to rest.
		testBody1.setAwake(true);
		testBody2.setAwake(true);
	}

	/**
	 * Clears the screen and sets up the batcher.
	 * 
	 * @param deltaTime
	 */
	public void draw(float deltaTime) {

		GL20 gl = Gdx.gl;
		gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		guiCam.update();
		batcher.setProjectionMatrix(guiCam.combined);

		batcher.disableBlending();

		batcher.begin();

		batcher.end();
		batcher.enableBlending();
		gl.glDisable(GL20.GL_BLEND);
	}

	/**
	 * To draw the physical body on to the screen. Input arguments are
	 * Positional arguments followed by TexttureRegion.
	 * 
	 * @param body
	 * @param WidthAdjust
	 * @param HeightAdjust
	 * @param textureRgn
	 */
	public void drawBody(Body body, float WidthAdjust, float HeightAdjust,
			TextureRegion textureRgn) {
		Vector2 localCentroid = new Vector2();
		Sprite sprite = new Sprite();
		sprite.setRegion(textureRgn);
		Vector2 pos = body.getPosition();
		sprite.setSize(WidthAdjust, HeightAdjust);
		// A centre origin makes the sprite rotate about the body position.
		sprite.setOrigin(sprite.getWidth() / 2.0f, sprite.getHeight() / 2.0f);
		sprite.setPosition(pos.x - sprite.getWidth() / 2.0f, pos.y
				- sprite.getHeight() / 2.0f);
		// radians to degrees
		sprite.setRotation(body.getAngle() * MathUtils.radiansToDegrees);
		// This opens its own batch, so it must not be called between batcher.begin and
		// batcher.end.
		batcher.begin();
		sprite.draw(batcher);
		batcher.enableBlending();
		batcher.end();
	}

	/***********************************************************************************************************
	 * Takes the XYPOsitions of the Origin of the rectangle, Dimensions of the
	 * rectangle Mention the properties of the body like Dynamic etc.. Kind of
	 * XYbodies etc. Type-0- DynamicBody 1-StaticBody 2-KinematicBody
	 ***********************************************************************************************************/

	private Body createRectangleBodyPart(float x, float y, float width, float height,
			float RotationAngle, int mass, int density, int type,
			int FilterIndex) {

		PolygonShape shape = new PolygonShape();
		shape.setAsBox(width, height);

		// This replaces the shape set just above. width and height are full sizes while setAsBox
		// takes half sizes, so width = 100 gives a box 100 wide centred on the body.
		shape.setAsBox(width / 2.0f, height / 2.0f, new Vector2(0.0f, 0.0f), (float) (Math
				.toRadians(RotationAngle)));

		MassData mData = new MassData();
		mData.mass = mass;
		BodyDef def = new BodyDef();

		// Any other type value keeps the BodyDef default, a static body.
		if (type == 0)
			def.type = BodyDef.BodyType.DynamicBody;
		if (type == 1)
			def.type = BodyDef.BodyType.StaticBody;
		if (type == 2)
			def.type = BodyDef.BodyType.KinematicBody;

		def.position.y = y;
		def.position.x = x;
		Body body = worldbox.createBody(def);
		body.setMassData(mData);

		FixtureDef fd = new FixtureDef();
		fd.shape = shape;
		fd.density = density;
		// The cast to short wraps values outside the short range.
		fd.filter.groupIndex = (short) FilterIndex;

		body.createFixture(fd);
		// The fixture keeps its own copy of the shape, so the native shape can be freed here.
		shape.dispose();
		return body;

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
		if (new PrefrencesLevel().getMusic())
			Assets.music_BG.pause();
	}

	@Override
	public void resume() {
		if (new PrefrencesLevel().getMusic())
			Assets.music_BG.play();
	}

	@Override
	public void dispose() {
		worldbox.destroyBody(testBody1);
		worldbox.destroyBody(testBody2);
		batcher.dispose();
		debugRender.dispose();
	}

}
