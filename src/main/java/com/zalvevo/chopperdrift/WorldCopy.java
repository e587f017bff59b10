/*
 * Runs one descending game session on a Box2D world with no gravity, where lower y means deeper.
 * The constructor loads tuning from preferences and builds the welded chopper bodies and two side
 * walls. It then seeds the first obstacle rows, a coin pattern and a batch of power-ups. Each call
 * to update moves the chopper and then the obstacles and power-ups, applies damage and timed
 * effects, and raises difficulty with depth. It generates more content as the camera descends,
 * prunes old occupancy boxes and steps the physics world. The generators share rectangleList to
 * avoid overlap, and timed effects are millisecond deadlines compared with
 * System.currentTimeMillis.
 */
package com.zalvevo.chopperdrift;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Circle;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.Filter;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.MassData;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.physics.box2d.joints.WeldJoint;
import com.badlogic.gdx.physics.box2d.joints.WeldJointDef;

import java.util.Collections;
import java.util.LinkedList;
import java.util.Random;

/**
 * Holds game state in public fields that rendering and screen code read directly, and reads the
 * camera and joystick through WorldRenderer.cam and GameScreen statics during update.
 */
public class WorldCopy {
    public static final float WORLD_WIDTH = 15;
    public static final float WORLD_HEIGHT = 10;
    /**
     * A zero vector, so bodies move only through the velocities and transforms set in this class;
     * every World built here shares it.
     */
    public static final Vector2 gravity = new Vector2(0, 0);

    /**
     * Depth score plus pickup score, recomputed in update whenever the chopper reaches a new
     * lowest point and reset to 0 by the constructor.
     */
    public static int score_final;
    /**
     * Next depth threshold: once chopper_y falls below it, update raises difficulty one step and
     * lowers it by 100, so steps happen at -100, -200, -300 and so on.
     */
    public static float diffValue = -100;
    /**
     * Static, so other classes reach it. Each new instance replaces it with a fresh world and frees
     * the last one, with any bodies an earlier game left in it.
     */
    static World worldbox = new World(gravity, true);
    public static float stopChopperSpeed = .7f; // for bouncing back and stopping
    public static long bounceTime = 400; // time for which chopper stays stopped whey it collides with side
    /**
     * Millisecond deadlines; an effect is active while its deadline is later than now, so the
     * default 0 means inactive.
     */
    public long FreezeTime, BubbleTime, BombTime, MagnetTime, sheildTime;
    /**
     * Whole seconds left on each effect, recomputed per obstacle in updateObstacle; integer
     * division truncates, so 9999 ms left gives 9 and an expired deadline gives 0 or a negative
     * value.
     */
    public long Freeze_time_local, Bubble_time_local, Bomb_time_local, Magnet_time_local, sheild_time_local;
    /**
     * Side reference points are rewritten each frame in updateChopper: x is fixed at 0, 1, 13 and
     * 14 and y follows the camera top.
     */
    public float SideBodyLeft1_x, SideBodyLeft1_y;
    public float SideBodyLeft2_x, SideBodyLeft2_y;
    public float SideBodyRight1_x, SideBodyRight1_y;
    public float SideBodyRight2_x, SideBodyRight2_y;
    /**
     * Lowest chopper y seen so far, starting at 0; used by update to compute score_final.
     */
    private float chopperPositionScore;
    public boolean destroyObstacleFlag,sheildActiveFlag;
    public boolean magnetFlag;
    public int score, numCoins;
    /**
     * stopChopper is the deadline until which joystick input is ignored after a bounce;
     * dontShowPowerUpTime ends the window in which further power-ups have no effect.
     */
    private long stopChopper,dontShowPowerUpTime,heathTime;
    /**
     * y of the next obstacle row; it starts at 0 and drops by obstacleDistance per row, and it
     * carries over between generateLevel calls, so each batch continues below the last.
     */
    float y;
    /**
     * Coin codes 11 to 13 sit above every power-up code, so the checks "type < 11" elsewhere
     * separate power-ups from coins.
     */
    private final int COINS_GOLD = 11, COINS_SILVER = 12, COINS_BRONZE = 13;
    /**
     * Power-up codes 1 to 10 match the values generateDifferentPower shuffles into powerTimeList.
     */
    private final int BUBBLEPOWER = 1, HEALTHPOWER = 2, SHEILD = 3, TIMEPOWER = 4,
            MAGNET = 5, MULTIPLIER = 6, BOMB = 7, MISSILE = 8, TORNADO = 9,BALLOON=10;
    /**
     * One direction flag shared by every tornado outside stage 2, so they all turn together when
     * any of them reaches an edge.
     */
    public boolean moveTornado = true;
    public final int WORLD_STATE_RUNNING = 0;
    public final int WORLD_STATE_NEXT_LEVEL = 1;
    public final int WORLD_STATE_GAME_OVER = 2;
    public int stopplat = -50;
    /**
     * Camera-depth threshold for the next coin pattern; update lowers it by 50 each time the
     * camera passes it.
     */
    private int Powerstopplat = -50;
    /**
     * y of the next coin pattern, set from Powerstopplat in update before generateCoin runs.
     */
    private int coinY = -20;
    private double chopperTheta;
    private float joystickTheta;
    /**
     * Life is measured in pixels of the health bar texture region, so a full bar equals full life
     * and damage is expressed as fractions of that width.
     */
    public float ChopperLife = Assets.babyHealthBar.getRegionWidth();
    /**
     * Divisor in every damage and heal formula; a larger value makes each hit smaller. Overwritten
     * from preferences in the constructor.
     */
    private int ChopperStrength = 8;
    public int multiplierCurrent = 1;
    /**
     * Distance moved per frame by cannon shots and magnetised coins toward the chopper.
     */
    private double Object_Velocity = 0.06f;
    /**
     * y of the next power-up row; generateDifferentPower lowers it by 40 before its first row and
     * again after each row, so the first batch lies at -70, -110, down to -430.
     */
    private int poY = -30;
    /**
     * Vertical gap between obstacle rows; update shrinks it by 0.5 per difficulty step while it is
     * above 6, so from 14 it reaches 6 after 16 steps.
     */
    private float obstacleDistance = 14;
    public double difficultyTime = (System.currentTimeMillis() + 30000);
    /**
     * Multiplier on joystick input for the chopper's velocity; update adds 5 per difficulty step
     * while it is below 150.
     */
    private float chopperSpeed = 70f;
    /**
     * Copy of dontShowPowerUp as it stood after the previous pickup; the removal test in
     * updatePower reads it before it is refreshed.
     */
    private boolean dontShowPowerUp2;
    private boolean increaseDifficulty;
    /**
     * Set by a timed power-up pickup; while true, further power-up pickups have no effect until
     * dontShowPowerUpTime has passed and the flag is cleared.
     */
    public boolean dontShowPowerUp;
    public final Chopper chopper;
    /**
     * Obstacles still in play; each owns a Box2D body, and a cannon obstacle also owns
     * obstacle_Canon. Both are destroyed when the obstacle scrolls above the camera.
     */
    public final LinkedList<Obstacles> obstacleArrList;
    /**
     * Coins and power-ups still in play, in the order they were generated.
     */
    public final LinkedList<PowerUps> powerUpArrList;
    /**
     * Occupancy boxes for placed items, 2 by 2 units except 4 by 4 for bombs, tested by
     * isLocationOccupied and pruned in update once above the camera top.
     */
    public final LinkedList<Rectangle> rectangleList;
    /**
     * Power-up types waiting to be placed; picked or scrolled-off types are removed, and each
     * generateDifferentPower call appends a fresh 1 to 10.
     */
    public final LinkedList<Integer> powerTimeList;
    /**
     * y of each power-up row that recorded a position; the last entry is the deepest, and update
     * starts a new batch once the chopper passes below it.
     */
    public final LinkedList<Integer> powerTimeList_Y_Position;
    PrefrencesLevel pref = new PrefrencesLevel();
    public final WorldListener listener;
    public final Random rand;
    public int state;
    /**
     * Group -1 matches the chopper's group, and Box2D never lets fixtures with the same negative
     * group collide, so obstacles given this filter are passed through while the shield is up.
     */
    Filter filter;
    /**
     * Group -2 matches the side walls, so obstacles given this filter still collide with the
     * chopper, whose group is different.
     */
    private Filter filter2;
    public CollisionDetection collisionDet;


    /**
     * Two bodies welded by chopperFan: a circle and a thin box. Both carry "chopper" as user data,
     * and the side walls carry "obstacleSide" for the damage checks.
     */
    Body choppperBody, choppperBody2, SideBodyLeft, SideBodyRight;
    WeldJoint chopperFan;


    /**
     * Sound callbacks the world fires on pickups, hits and blasts; the world only calls them and
     * leaves playback to the implementer.
     */
    public interface WorldListener {
        public void Coin_Sound();

        public void bubble_Sound();

        public void health_Sound();

        public void sheild_Sound();

        public void freeze_Sound();

        public void magnet_Sound();

        public void multiplier_Sound();

        public void bomb_blast_Sound();

        public void missile_hit_Sound();

        public void tornado_Sound();

        public void obstacle_Sound();

        public void baloon_blast_Sound();
    }


    /**
     * The static world, speeds, bounce time, score and difficulty threshold are reset here because
     * they outlive instances.
     */
    public WorldCopy(WorldListener listener) {

        this.listener = listener;

        rand = new Random();
        state = WORLD_STATE_RUNNING;

        score_final = 0;
        // The old world must be disposed and replaced before any body is created, because every
        // body below is created in worldbox.
        worldbox.dispose();
        worldbox = new World(gravity, true);

        stopChopperSpeed = pref.getStopChopperSpeed(); // for bouncing back and stopping

        chopperSpeed = pref.getChopperSpeed();


        bounceTime = pref.getBounceTime(); // time for which chopper stays stopped whey it collides with side
        ChopperStrength = pref.getChopperStrength();
        diffValue = -100;
        // The chopper model starts at (5, -10), while its physics body starts at (5, 5);
        // updateChopper copies the body position into the model each frame.
        chopper = new Chopper(5, -10);
        obstacleArrList = new LinkedList<Obstacles>();
        powerUpArrList = new LinkedList<PowerUps>();
        rectangleList = new LinkedList<Rectangle>();
        powerTimeList = new LinkedList<Integer>();
        powerTimeList_Y_Position = new LinkedList<Integer>();

        //implements collision now
        filter = new Filter();
        // Group -1 is the chopper's own group.
        filter.groupIndex = -1;

        filter2 = new Filter();
        filter2.groupIndex = -2;

        // Collision Detection Class
        collisionDet = new CollisionDetection(worldbox, 0);
        worldbox.setContactListener(collisionDet);


        // Dynamic circle of radius CHOPPER_WIDTH / 3.5 in group -1, so it never collides with
        // obstacles that carry filter.
        choppperBody = createCirlceBodyPart(5, 5, Chopper.CHOPPER_WIDTH, Chopper.CHOPPER_HEIGHT, 0, 1, 1, 0, -1);
        choppperBody.setUserData("chopper");
        choppperBody.setActive(true);
        choppperBody.setAwake(true);
        // Thin dynamic box welded below the circle; its height is CHOPPER_HEIGHT / 3.25.
        choppperBody2 = createRectangleBodyPart(5, 5, Chopper.CHOPPER_WIDTH - .6f, Chopper.CHOPPER_HEIGHT / 3.25f, 0, 1, 1, 0, -1);
        // Static 1 by 10 walls in group -2; updateChopper moves them to the camera's left and
        // right edges every frame.
        SideBodyLeft = createRectangleBodyPart(0, 0, 1f, 10f, 0, 1, 1, 1, -2);
        SideBodyLeft.setUserData("obstacleSide");
        SideBodyRight = createRectangleBodyPart(0, 0, 1f, 10f, 0, 1, 1, 1, -2);
        SideBodyRight.setUserData("obstacleSide");
        choppperBody2.setUserData("chopper");
        // Bullet mode makes Box2D use continuous collision for this body, so it does not tunnel
        // through thin bodies at high speed.
        choppperBody2.setBullet(true);
        // Local anchor (0, 0.5) on the circle meets (0, 0) on the box; passing false keeps the two
        // welded parts from colliding with each other.
        chopperFan = joinBodyParts(choppperBody, choppperBody2, new Vector2(0, .5f),
                new Vector2(0, 0), 0, 0, false);


        // Order matters: generateLevel reads choppperBody's position, so the bodies must exist
        // first, and obstacles are placed before coins and power-ups so those avoid obstacle
        // boxes.
        generateLevel();
        generateCoin();
        generateDifferentPower();

    }

    /**
     * Appends ten obstacle rows below the field y, choosing x and type by stage and by chopper
     * depth; a row whose spot is occupied is skipped but still uses up its y.
     */
    private void generateLevel() {

        for (int i = 0; i < 10; i++) {
            float x;
            // Stages other than 1 and 2 place obstacles at an integer x from 4 to 12; stages 1 and
            // 2 place them at the left or right edge with equal chance.
            if (pref.getCurrentStage() != 1 && pref.getCurrentStage() != 2) {
                x = MathUtils.random(4, 12);
            } else {
                if (MathUtils.random(0, 1) == 0) {

                    // Above depth -100 the edge band is narrow (x -2 to 0, or 13 to 15); deeper it
                    // widens to 2.7 on the left and 11 on the right.
                    if (choppperBody.getPosition().y > -100) {
                        x = MathUtils.random(-2.0f, 0);
                    } else {
                        x = MathUtils.random(-2.0f, 2.7f);
                    }

                } else {
                    if (choppperBody.getPosition().y > -100) {
                        // MathUtils.random(start, end) returns start + random * (end - start), so
                        // the reversed bounds still give a value between 13 and 15.
                        x = MathUtils.random(15f, 13f);
                    } else {
                        x = MathUtils.random(15f, 11f);
                    }
                }
            }
            int obstacleType;
            if (pref.getCurrentStage() == 1) {
                // only moving bow and arrow
                 obstacleType = 5;


            } else {
                if (pref.getCurrentStage() == 2) {
                    // With a uniform draw in 0.1 to 0.9, values above 0.2 cover 0.7 of the 0.8
                    // range, so 87.5 percent are type 6 and 12.5 percent type 7.
                    if (MathUtils.random(.1f, .9f) > 0.2f) {
                        obstacleType = 6;
                    } else {
                        obstacleType = 7;

                    }


                } else {
                    if (pref.getCurrentStage() == 3) {
                        // Stage 3 widens the type range with depth: types 1 to 2 above -100, 1 to
                        // 3 down to -200, then 1 to 4. Depths of exactly -100 or -200 fall through
                        // to the last branch.
                        if (choppperBody.getPosition().y < 10 && choppperBody.getPosition().y > -100) {
                            obstacleType = MathUtils.random(1, 2);
                            System.out.println("this is easy generation");
                        } else if (choppperBody.getPosition().y < -100 && choppperBody.getPosition().y > -200) {
                            obstacleType = MathUtils.random(1, 3);
                            System.out.println("this is medium generation");

                        } else if (choppperBody.getPosition().y < -200 && choppperBody.getPosition().y > -300) {
                            obstacleType = MathUtils.random(1, 4);
                            System.out.println("this is Hard generation");
                        } else {
                            obstacleType = MathUtils.random(1, 4);
                        }
                    } else {
                        obstacleType = MathUtils.random(1, 4);


                    }
                }
            }
            // Type 7 is pinned to a side wall: right-aligned using the laser region width at 64
            // pixels per world unit, or at x 0.3, each with probability one half.
            if (obstacleType==7){
                if (MathUtils.random(.1f, .9f)>.5f) {
                    x=WORLD_WIDTH-Assets.LaserLight.getRegionWidth()/64f;
                }else{
                    x=.3f;
                }
            }

            // y here is the field, not a local, so rows continue from where the previous batch
            // stopped.
            if (!isLocationOccupied(x, y)) {
                Obstacles obstacle = new Obstacles(x, y, obstacleType);
                // The box is registered only for placed rows, so coins and power-ups avoid
                // obstacles.
                rectangleList.add(new Rectangle(x, y, 2, 2));
                obstacleArrList.add(obstacle);
            }
            y -= obstacleDistance;

        }
    }

    private void generateCoin() {
        // Runs while coinY is above the threshold and lowers coinY by 100 per pass. With the
        // initial coinY = -20 and threshold -50, that is a single pattern at y = -20.
        while (coinY > Powerstopplat) {
            // Integer start column 5 to 8; each case builds its shape around (x, coinY).
            float x = MathUtils.random(5, 8);
            // About 90 percent of passes place a pattern; the rest place nothing but still lower
            // coinY.
            if (rand.nextFloat() > 0.1) {

                // select one of 3 traits of coins
                int COINS = MathUtils.random(COINS_GOLD, COINS_BRONZE);

                // Picks one of seven shapes with equal chance; the bounds are inclusive.
                int coinTy = MathUtils.random(1, 7);

                switch (coinTy) {

                    // Triangle: row coinY + i holds columns x + 2 to x + i - 1, from seven coins
                    // at i = 9 down to none at i = 2, 28 coins in all. Only this case records a
                    // box per coin, at (x, coinY + i).
                    case 1:
                        for (int i = 9; i > 1; i--) {
                            //loop for length
                            for (int j = 2; j < i; j++) {
                                // loop for width
                                if (!isLocationOccupied(j + x, coinY + i)) {
                                    PowerUps power = new PowerUps(j + x, coinY + i, COINS);
                                    rectangleList.add(new Rectangle(x, coinY + i, 2, 2));
                                    powerUpArrList.add(power);
                                }
                            }
                        }
                        break;

                    // Zigzag of ten rows: even rows use columns x and x + 1, odd rows x and x - 1,
                    // 20 coins. These boxes are not recorded, so coins avoid other items but not
                    // each other.
                    case 2:
                        for (int i = 0; i < 10; i++) {
                            //loop for length
                            for (int j = 0; j < 2; j++) {
                                // loop for width
                                if (i % 2 == 0) {
                                    if (!isLocationOccupied(j + x, coinY + i)) {
                                        PowerUps power = new PowerUps(j + x, coinY + i, COINS);
                                        powerUpArrList.add(power);
                                    }

                                } else {
                                    if (!isLocationOccupied(x - j, coinY + i)) {
                                        PowerUps power = new PowerUps(x - j, coinY + i, COINS);
                                        powerUpArrList.add(power);
                                    }

                                }

                            }
                        }
                        break;

                    // Mirrored rows around x: row coinY + i spans x - (i - 1) to x + (i - 1), widest
                    // (9 columns) at i = 5.
                    case 3: {
                        //==================make inverter nested loop
                        for (int i = 5; i > 0; i--) {
                            //loop for length
                            for (int j = 0; j < i; j++) {
                                // loop for width
                                if (!isLocationOccupied(x - j, coinY + i)) {
                                    PowerUps power = new PowerUps(x - j, coinY + i, COINS);
                                    powerUpArrList.add(power);
                                }
                                if (!isLocationOccupied(j + x, coinY + i)) {
                                    PowerUps power2 = new PowerUps(j + x, coinY + i, COINS);
                                    powerUpArrList.add(power2);
                                }
                            }
                        }
                        break;
                    }


                    // Two arms of three, two and one coins: the left arm at x - i rises with j,
                    // the right arm at x + i falls with j. For j = 0 the columns are 3, 2 and 1
                    // away from x; for j = 3 the inner loop does not run. 12 coins in all.
                    case 4:
                        //==================make inverted V nested loop
                        for (int j = 0; j < 4; j++) {
                            //loop for length
                            for (int i = 3; i > j; i--) {
                                // loop for width
                                if (!isLocationOccupied(x - i, coinY + j)) {
                                    PowerUps power = new PowerUps(x - i, coinY + j, COINS);
                                    powerUpArrList.add(power);
                                }
                                if (!isLocationOccupied(i + x, coinY - j)) {
                                    PowerUps power2 = new PowerUps(i + x, coinY - j, COINS);
                                    powerUpArrList.add(power2);
                                }
                            }
                        }

                        break;

                    // Vertical column of ten coins from coinY to coinY + 9 at column x.
                    case 5:
                        //==================make line nested loop
                        for (int i = 0; i < 10; i++) {
                            //loop for length
                            if (!isLocationOccupied(x, coinY + i)) {
                                PowerUps power = new PowerUps(x, coinY + i, COINS);
                                powerUpArrList.add(power);
                            }
                        }

                        break;


                    // Two-wide chevron: rows 0 to 4 shift left by i (x at row 0, x - 4 at row 4),
                    // and rows 5 to 9 start at x + i - 10 (x - 5 at row 5, back to x - 1 at row
                    // 9), 20 coins.
                    case 6:


                        //==================make vertical V nested loop
                        for (int i = 0; i < 10; i++) {
                            //loop for length
                            for (int j = 0; j < 2; j++) {
                                // loop for width
                                // make arrow



                                if (i < 5) {

                                    if (!isLocationOccupied(j + x - i, coinY + i)) {
                                        PowerUps power = new PowerUps(j + x - i, coinY + i, COINS);
                                        powerUpArrList.add(power);
                                    }

                                } else {

                                    if (!isLocationOccupied(j + x + i - 10, coinY + i)) {
                                        PowerUps power = new PowerUps(j + x + i - 10, coinY + i, COINS);
                                        powerUpArrList.add(power);
                                    }

                                }
                            }


                        }
                        break;

                    // 12 coins on a circle of radius 2 around (x, coinY), one every 30 degrees.
                    case 7:
                        //==================make circle nested loop

                        for (int angle = 0; angle < 360; angle += 30) {
                            float x_r = x + 2 * MathUtils.cosDeg(angle), y_r = coinY + 2 * MathUtils.sinDeg(angle);

                            if (!isLocationOccupied(x_r, y_r)) {
                                PowerUps power = new PowerUps(x_r, y_r, COINS);
                                powerUpArrList.add(power);
                            }
                        }

                        break;

                }
            }
            // Lowering coinY by 100 ends the loop after one pass whenever the threshold is less
            // than 100 below coinY.
            coinY -= 100;
        }

    }


    /**
     * Places up to ten power-ups, one per row 40 units apart, with types taken in shuffled order;
     * the first row lies 40 below the previous batch's last row, which leaves 80 between batches.
     */
    public void generateDifferentPower() {
        for (int i = 1; i <= 10; i++) {
            powerTimeList.add(i);
        }
        // The whole list is shuffled and its first ten entries are used, so leftovers from earlier
        // batches mix in and a type can appear twice in one batch.
        Collections.shuffle(powerTimeList);
        poY -= 40;


        for (int i = 0; i < 10; i++) {
            // Integer column 4 to 12; occupied spots are skipped without recording a y.
            float x = MathUtils.random(4, 12);
            int powerType;
            if (!isLocationOccupied(x, poY)) {
                powerType = powerTimeList.get(i);
                switch (powerType) {
                    // Each case places the power-up, records a 2 by 2 box and its row y; bomb
                    // records 4 by 4, and missile and tornado depend on depth.
                    case BUBBLEPOWER: {
                        PowerUps power = new PowerUps(x, poY, powerType);
                        rectangleList.add(new Rectangle(x, poY, 2, 2));
                        powerTimeList_Y_Position.add(poY);
                        powerUpArrList.add(power);
                        //bubble
                        break;
                    }
                    case HEALTHPOWER:
                        //heath
                    {
                        PowerUps power = new PowerUps(x, poY, powerType);
                        rectangleList.add(new Rectangle(x, poY, 2, 2));
                        powerTimeList_Y_Position.add(poY);
                        powerUpArrList.add(power);
                        break;
                    }
                    case SHEILD:
                        //sheild
                    {
                        PowerUps power = new PowerUps(x, poY, powerType);
                        rectangleList.add(new Rectangle(x, poY, 2, 2));
                        powerTimeList_Y_Position.add(poY);
                        powerUpArrList.add(power);
                        break;
                    }
                    case TIMEPOWER:
                        //time
                    {
                        PowerUps power = new PowerUps(x, poY, powerType);
                        rectangleList.add(new Rectangle(x, poY, 2, 2));
                        powerTimeList_Y_Position.add(poY);
                        powerUpArrList.add(power);
                        break;
                    }
                    case MAGNET:
                        //magnet
                    {
                        PowerUps power = new PowerUps(x, poY, powerType);
                        rectangleList.add(new Rectangle(x, poY, 2, 2));
                        powerTimeList_Y_Position.add(poY);
                        powerUpArrList.add(power);
                        break;
                    }
                    case MULTIPLIER:
                        //multiplier
                    {
                        PowerUps power = new PowerUps(x, poY, powerType);
                        rectangleList.add(new Rectangle(x, poY, 2, 2));
                        powerTimeList_Y_Position.add(poY);
                        powerUpArrList.add(power);
                        break;
                    }
                    case BOMB:
                        //bomb
                    {
                        PowerUps power = new PowerUps(x, poY, powerType);
                        rectangleList.add(new Rectangle(x, poY, 4, 4));
                        powerTimeList_Y_Position.add(poY);
                        powerUpArrList.add(power);
                        break;
                    }

                    case MISSILE://missile
                    {
                        // Below depth -100 a missile is placed; above it only the row y is
                        // recorded, so the regeneration trigger in update still sees the row.
                        if (choppperBody.getPosition().y < -100) {
                            PowerUps power = new PowerUps(x, poY, powerType);
                            rectangleList.add(new Rectangle(x, poY, 2, 2));
                            powerTimeList_Y_Position.add(poY);
                            powerUpArrList.add(power);
                        } else {
                            powerTimeList_Y_Position.add(poY);
                        }
                        break;
                    }
                    case TORNADO: // tornado
                        // Tornadoes appear only below depth -200 and always start at x 0; above
                        // that depth the row records nothing.
                        if (choppperBody.getPosition().y < -200) {
                            PowerUps power = new PowerUps(0, poY, powerType);
                            rectangleList.add(new Rectangle(0, poY, 2, 2));
                            powerTimeList_Y_Position.add(poY);
                            powerUpArrList.add(power);
                        }
                        break;

                    case BALLOON: // base balloon
                    {
                        PowerUps power = new PowerUps(x, poY, powerType);
                        rectangleList.add(new Rectangle(x, poY, 2, 2));
                        powerTimeList_Y_Position.add(poY);
                        powerUpArrList.add(power);
                        break;
                    }


                }
            }
            poY -= 40;
        }

    }


    /**
     * Builds a 2 by 2 box with its lower-left corner at (x, y) and tests it against every recorded
     * box in turn, returning true at the first overlap; an empty list gives false.
     */
    private boolean isLocationOccupied(float x, float y) {
        int i;
        Rectangle rectTemp = new Rectangle(x, y, 2, 2);
        for (i = 0; i < rectangleList.size(); i++) {
            if (OverlapTester.overlapRectangles(rectangleList.get(i), rectTemp)) {
                return true;
            }
        }
        return false;
    }


    /**
     * Frame step: chopper first so obstacles and power-ups test against its updated rectangle,
     * then difficulty, score, content generation, pruning and finally the physics step.
     */
    public void update(float deltaTime, float accelX, float accelY) {
        updateChopper(deltaTime, accelX, accelY);
        updateObstacle(deltaTime, accelX, accelY);
        updatePower(deltaTime);

        // increase the difficulty of the chopper
        if (chopper.chopper_y < diffValue) {
            if (obstacleDistance > 6) {
                obstacleDistance -= 0.5f;
            }
            if (chopperSpeed < 150) {
                chopperSpeed += 5f;
            }
            diffValue -= 100;
            System.err.println("the difficulty is increased");
        }

        // The score uses the previous minimum, truncated to int before the multiply: a minimum of
        // -23.7 gives 23 * 10 = 230 plus pickup score. The new minimum takes effect on the next
        // descent.
        if (chopper.chopper_y < chopperPositionScore) {
            score_final = Math.abs((int) chopperPositionScore * 10) + score;
            chopperPositionScore = chopper.chopper_y;

        }
        // When only two obstacles remain, ten more rows are appended below the field y.
        if (obstacleArrList.size() == 2) {
            generateLevel();

        }
        // This places one coin pattern per 50 units of camera descent. With the camera at y = -31,
        // -51 < -50, so coinY becomes -50 and the threshold moves to -100. generateCoin's loop then
        // runs once, because coinY -= 100 leaves coinY below the new threshold.
        if (WorldRenderer.cam!=null && WorldRenderer.cam.position.y-20 < Powerstopplat) {
            coinY = Powerstopplat;
            Powerstopplat -= 50;
            generateCoin();
            // Only asks the JVM to collect garbage; it may ignore the request.
            System.gc();
        }
        // Plays the blast sound on every frame while life is negative; state is not changed here.
        if (ChopperLife < 0) {
            listener.bomb_blast_Sound();
        }

        // Boxes whose lower edge is above the camera top (camera y + 5, half of WORLD_HEIGHT) are
        // dropped, so placement checks scan fewer boxes.
        for (int i = 0; i < rectangleList.size(); i++) {
            if (rectangleList.get(i).y > WorldRenderer.cam.position.y + 5) {
                rectangleList.remove(rectangleList.get(i));
            }
        }


        // When the chopper goes below the deepest recorded power-up row, the positions are cleared
        // and a new batch is placed further down.
        if ((powerTimeList_Y_Position.get(powerTimeList_Y_Position.size() - 1)) > chopper.chopper_y) {
            powerTimeList_Y_Position.clear();
            generateDifferentPower();
            System.err.println("last element generating" + powerTimeList_Y_Position.get(powerTimeList_Y_Position.size() - 1));
        }

        // Steps with the graphics frame time rather than the deltaTime argument, using 8 velocity
        // and 2 position iterations.
        worldbox.step(Gdx.graphics.getDeltaTime(), 8, 2);
    }

    /**
     * Syncs the chopper model, keeps the walls on the camera edges, wraps horizontally, applies
     * contact damage and bounce lockout, clamps to the camera top, then sets velocity from input
     * or damps it.
     */
    private void updateChopper(float deltaTime, float accelX, float accelY) {
        chopper.update(deltaTime, choppperBody.getPosition().x, choppperBody.getPosition().y);
        choppperBody.setActive(true);
        choppperBody.setAwake(true);
        // Stage 1 puts the wall centres at camera x plus or minus 7.5, half the world width; other
        // stages pull each wall in by 0.4.
        if (pref.getCurrentStage() == 1) {

            SideBodyLeft.setTransform(WorldRenderer.cam.position.x - 7.5f,
                    WorldRenderer.cam.position.y, 0);

            SideBodyRight.setTransform(WorldRenderer.cam.position.x + 7.5f,
                    WorldRenderer.cam.position.y, 0);
        } else {
            SideBodyLeft.setTransform(WorldRenderer.cam.position.x - 7.5f + .4f,
                    WorldRenderer.cam.position.y, 0);

            SideBodyRight.setTransform(WorldRenderer.cam.position.x + 7.5f - .4f,
                    WorldRenderer.cam.position.y, 0);
        }


        SideBodyRight1_x = 14;
        SideBodyRight2_x = 13;
        SideBodyLeft1_x = 0;
        SideBodyLeft2_x = 1;
        SideBodyRight1_y = WorldRenderer.cam.position.y + 5;
        SideBodyRight2_y = WorldRenderer.cam.position.y + 5;
        SideBodyLeft1_y = WorldRenderer.cam.position.y + 5;
        SideBodyLeft2_y = WorldRenderer.cam.position.y + 5;

        double xDiff = GameScreen.touchpad.getKnobPercentX() - GameScreen.touchpad.getOriginX();
        double yDiff = GameScreen.touchpad.getKnobPercentY() - GameScreen.touchpad.getOriginY();

        joystickTheta = (float) Math.atan2(yDiff, xDiff);
        // Reapplies the current position with angle 0, so the chopper body is always upright.
        choppperBody.setTransform(new Vector2(choppperBody.getPosition().x, choppperBody.getPosition().y), 0);

        // wrap around the horizontal edges of the world
        if (choppperBody.getPosition().x < 0) {
            choppperBody.setTransform(WORLD_WIDTH, choppperBody.getPosition().y, 0);
            choppperBody2.setTransform(WORLD_WIDTH, choppperBody.getPosition().y, 0);
        }
        if (choppperBody.getPosition().x > WORLD_WIDTH) {
            choppperBody.setTransform(0, choppperBody.getPosition().y, 0);
            choppperBody2.setTransform(0, choppperBody.getPosition().y, 0);

        }

        // Contact damage applies on every frame with a recorded collision while neither freeze nor
        // bubble is active. With a 200-pixel bar and strength 8, an obstacle costs 200 / 80 = 2.5
        // per frame and a side wall 200 / 120, about 1.67.
        if (collisionDet.Colliding) {

            // checking contact with traps
            if ((collisionDet.fixtureA.getBody().getUserData() != null && collisionDet.fixtureA.getBody().getUserData().equals("obstacle"))
                    || (collisionDet.fixtureB.getBody().getUserData() != null && collisionDet.fixtureB.getBody().getUserData().equals("obstacle"))) {
                if (FreezeTime < System.currentTimeMillis()
                        && BubbleTime < System.currentTimeMillis()
                        && worldbox.getContactCount() != 0) {
                    ChopperLife -= ((Assets.babyHealthBar.getRegionWidth())) * 1 / (ChopperStrength * 10f);
                }
            } else if (collisionDet.fixtureA.getBody().getUserData() != null && collisionDet.fixtureA.getBody().getUserData().equals("obstacleSide")
                    || (collisionDet.fixtureB.getBody().getUserData() != null && collisionDet.fixtureB.getBody().getUserData().equals("obstacleSide"))) {
                if (FreezeTime < System.currentTimeMillis()
                        && BubbleTime < System.currentTimeMillis()
                        && worldbox.getContactCount() != 0) {
                    ChopperLife -= ((Assets.babyHealthBar.getRegionWidth())) * 1 / (ChopperStrength * 15f);
                }
            }
        }

        // Only contacts while both velocity components exceed 0.5 start a bounce, and the deadline
        // is set only once it has expired, so joystick input is ignored for bounceTime ms.
        if (worldbox.getContactCount() != 0 &&( choppperBody.getLinearVelocity().x > .5 && choppperBody.getLinearVelocity().y > .5) && collisionDet.Colliding) {

            // when colliding with an object
            if (stopChopper < System.currentTimeMillis()) {
                stopChopper = System.currentTimeMillis() + (bounceTime);
            }
        }

        // Clearing spin each frame keeps the chopper from rotating off contacts.
        choppperBody.setAngularVelocity(0);


        // Above the camera top the chopper is moved to 1 unit below it, so the branch below then
        // sees it within view.
        if (choppperBody.getPosition().y > WorldRenderer.cam.position.y + 5) {
            choppperBody.setTransform(new Vector2(choppperBody.getPosition().x,
                    WorldRenderer.cam.position.y + 5 - 1), 0);
        }
        if (choppperBody.getPosition().y < WorldRenderer.cam.position.y + 5) {
            // Input needs both joystick axes to be non-zero; with either axis at exactly zero, or
            // during a bounce, the chopper coasts and slows.
            if (GameScreen.input.getJoystickX() != 0 && GameScreen.input.getJoystickY() != 0
                    && stopChopper < System.currentTimeMillis()) {
                if (pref.getInvertJoystick()) {
                    choppperBody.setLinearVelocity(chopperSpeed * accelX, chopperSpeed * accelY);
                } else {
                    // Without inversion the vertical input is negated, so pushing up drives the
                    // chopper toward lower y.
                    choppperBody.setLinearVelocity(chopperSpeed * accelX, -accelY * (chopperSpeed));
                }
            } else {
                // no joystick input or still bouncing: slow the chopper down
                choppperBody.setLinearVelocity(choppperBody.getLinearVelocity().x * stopChopperSpeed,
                        choppperBody.getLinearVelocity().y * stopChopperSpeed);
                choppperBody2.setLinearVelocity(choppperBody2.getLinearVelocity().x * stopChopperSpeed,
                        choppperBody2.getLinearVelocity().y * stopChopperSpeed);
            }

        } else {
            // keep the chopper below the top of the camera
            choppperBody.setTransform(new Vector2(choppperBody.getPosition().x,
                    WorldRenderer.cam.position.y + 5 - 1), 0);
        }
    }


    /**
     * For each obstacle: advance it, apply its type's damage or firing, play the contact sound,
     * apply bomb and shield effects, refresh effect flags and timers, and remove it once above the
     * camera.
     */
    private void updateObstacle(float deltaTime, float accelX, float accelY) {
        // len is refreshed after each removal so the loop bound follows the shrinking list.
        int len = obstacleArrList.size();
        for (int i = 0; i < len; i++) {
            Obstacles obstacle = obstacleArrList.get(i);

            obstacle.update(deltaTime, obstacle.obstacle_x, obstacle.obstacle_y, obstacle.type);
            obstacle.updateCanon(obstacle.canon_shot_x, obstacle.canon_shot_y);

            // Bow obstacle: touching the arrow costs 10 life and moves the arrow to y 10. Within 5
            // vertical units and with no protective effect, the arrow flies 0.2 per frame upward
            // and toward the middle; once the chopper is below the arrow, it is reset to (-10.2,
            // 20.2).
            if (obstacle.type == 5) {

                if (OverlapTester.overlapRectangles(obstacle.Bow_Arrow, chopper.chopper_rectangle)) {
                    ChopperLife = ChopperLife - 10;
                    obstacle.Bow_Arrow.y = 10;
                }

                if (Math.abs(choppperBody.getPosition().y - obstacle.Bow_Arrow.y) < 5 && FreezeTime < System.currentTimeMillis() &&
                        BubbleTime < System.currentTimeMillis() && BombTime < System.currentTimeMillis() && !sheildActiveFlag) {

                    System.out.println("in the world class" + obstacle.bowBool);

                    obstacle.bowBool = true;

                    if (obstacle.obstacle_body.getPosition().x < 5) {

                        obstacle.Bow_Arrow.x += .2f;
                        obstacle.Bow_Arrow.y += .2f;

                    } else {
                        obstacle.Bow_Arrow.x -= .2f;
                        obstacle.Bow_Arrow.y += .2f;
                    }

                } else if (choppperBody.getPosition().y < obstacle.Bow_Arrow.y) {

                    obstacle.bowBool = false;
                    obstacle.Bow_Arrow.x = -10.2f;
                    obstacle.Bow_Arrow.y = 20.2f;


                }

            }


            // Laser contact drains 1 life per frame unless freeze, bubble, bomb or shield is
            // active.
            if (obstacle.type == 7) {
                // decrease the chopper helth whenever it collides with the Laser
                if (OverlapTester.overlapRectangles(obstacle.LaserRec, chopper.chopper_rectangle) && FreezeTime < System.currentTimeMillis() &&
                        BubbleTime < System.currentTimeMillis() && BombTime < System.currentTimeMillis() && !sheildActiveFlag) {
                    ChopperLife = ChopperLife - 1;
                }


            }

            // Cannons fire only while time is not frozen; when frozen the shot is held 0.2 left of
            // the cannon.
            if (obstacle.type == 4) {
                if (FreezeTime < System.currentTimeMillis()) {
                    // call fire method
                    fire_Canon(obstacle);
                } else {
                    obstacle.canon_shot_x = (obstacle.obstacle_Canon.getPosition().x) - 0.2f;
                    obstacle.canon_shot_y = obstacle.obstacle_Canon.getPosition().y;
                }
            }

            if (obstacle.type == 6) {

                // decrease the chopper health whenever it touches the torch
                if (OverlapTester.overlapRectangles(obstacle.torchRec, chopper.chopper_rectangle) && FreezeTime < System.currentTimeMillis() &&
                        BubbleTime < System.currentTimeMillis() && BombTime < System.currentTimeMillis() && !sheildActiveFlag) {
                    ChopperLife = ChopperLife - 1;
                }
            }

            // Contact count is world-wide, so every obstacle whose flag is set plays its sound on
            // the first frame with any contact, and the flag is re-armed on a frame with none.
            if (worldbox.getContactCount() != 0) {
                if (obstacle.blowObstcleSound) {
                    listener.obstacle_Sound();
                    obstacle.blowObstcleSound = false;
                }
            } else {
                obstacle.blowObstcleSound = true;

            }
            if (destroyObstacleFlag) {
                destroyObstacle(obstacle);
            }
            // The shield switches obstacle fixtures to the chopper's group so the chopper passes
            // through; otherwise they return to the wall group and collide. Only the first fixture
            // of each body is changed.
            if (sheildActiveFlag) {
                obstacle.obstacle_body.getFixtureList().get(0).setFilterData(WorldCopy.this.filter);
                if (obstacle.obstacle_Canon != null) {
                    obstacle.obstacle_Canon.getFixtureList().get(0).setFilterData(WorldCopy.this.filter);
                }

            } else {

                obstacle.obstacle_body.getFixtureList().get(0).setFilterData(WorldCopy.this.filter2);
                if (obstacle.obstacle_Canon != null) {
                    obstacle.obstacle_Canon.getFixtureList().get(0).setFilterData(WorldCopy.this.filter2);
                }
            }

            // Rotation advances 0.02 per frame unless time is frozen or the obstacle is exploding.
            if( FreezeTime < System.currentTimeMillis() &&  !obstacle.showExplodeAnimation) {
                obstacle.angle += .02;
            }

            // These flags are recomputed inside the per-obstacle loop, so they change only on
            // frames with at least one obstacle.
            if (MagnetTime > System.currentTimeMillis()) {
                magnetFlag = true;
            } else {
                magnetFlag = false;
            }
            if (BombTime > System.currentTimeMillis()) {
                destroyObstacleFlag = true;
            } else {
                destroyObstacleFlag = false;
            }
            if (sheildTime < System.currentTimeMillis()) {
                sheildActiveFlag = false;

            }

            sheild_time_local = (sheildTime - System.currentTimeMillis()) / 1000;

            Magnet_time_local = (MagnetTime - System.currentTimeMillis()) / 1000;

            Bomb_time_local = (BombTime - System.currentTimeMillis()) / 1000;

            Freeze_time_local = (FreezeTime - System.currentTimeMillis()) / 1000;

            Bubble_time_local = (BubbleTime - System.currentTimeMillis()) / 1000;

            // Above the camera's top, the body (and a cannon's own body) is destroyed and the
            // obstacle dropped; len follows the shrinking list.
            if (obstacle.obstacle_y > WorldRenderer.cam.position.y + 5) {
                worldbox.destroyBody(obstacle.obstacle_body);
                if (obstacle.obstacle_Canon != null) {
                    worldbox.destroyBody(obstacle.obstacle_Canon);
                }
                obstacleArrList.remove(obstacle);
                len = obstacleArrList.size();
            }
        }
    }


    /**
     * For each power-up: move it by type, attract coins under magnet, apply the pickup effect on
     * overlap with the chopper, and remove it when picked or above the camera.
     */
    private void updatePower(float deltaTime) {
        int len = powerUpArrList.size();
        for (int i = 0; i < len; i++) {
            PowerUps poweUps = powerUpArrList.get(i);
            poweUps.update(deltaTime, poweUps.power_x, poweUps.power_y, poweUps.type);

            // Missiles rise 0.07 per frame in stage 2 unless time is frozen.
            if (poweUps.type == MISSILE && FreezeTime < System.currentTimeMillis() && pref.getCurrentStage() == 2) {
                poweUps.power_y += .07f;
            }

            if (poweUps.type == TORNADO && FreezeTime < System.currentTimeMillis()) {
                // Stage 2 tornadoes drift right and wrap back to x 0 past the world width;
                // elsewhere they move between x 1 and 13 using the shared direction flag.
                if (pref.getCurrentStage() == 2) {
                    poweUps.power_x += .07f;
                    if (poweUps.power_x > WORLD_WIDTH) {
                        poweUps.power_x = 0;
                    }
                } else {
                    if (poweUps.power_x > 13) {

                        moveTornado = false;
                    } else if (poweUps.power_x < 1) {
                        moveTornado = true;

                    }
                    if (moveTornado) {
                        poweUps.power_x += .07f;
                    } else {
                        poweUps.power_x -= .07f;
                    }
                }

            }

            // Balloons rise 0.02 per frame unless time is frozen.
            if (poweUps.type == BALLOON && FreezeTime < System.currentTimeMillis()) {
                poweUps.power_y += .02;
            }

            if (poweUps.type == MISSILE) {
                // pre_missile_y is capped at the camera bottom (camera y - 5) and set to 50 once
                // the missile's top, measured with the first frame's height at 64 pixels per unit,
                // passes that bottom.
                if (poweUps.pre_missile_y > WorldRenderer.cam.position.y - 5) {

                    poweUps.pre_missile_y = WorldRenderer.cam.position.y - 5;
                }
                if ((poweUps.power_y + Assets.Missile_Animation.getKeyFrame(0).getRegionHeight() / 64f) > (WorldRenderer.cam.position.y - 5)) {
                    poweUps.pre_missile_y = 50;
                }
            }
            if (magnetFlag) {
                applyMagnetOnCoins(poweUps);
            }


            // To not show any power up again

            if (choppperBody.getPosition().y - poweUps.power_y < 10) {
                if (dontShowPowerUpTime > System.currentTimeMillis()
                        && dontShowPowerUpTime < (System.currentTimeMillis() + 2000) && poweUps.type < 11) {
                    poweUps.power_y = 0;
                }
            }

            // chopper and power up collision
            if (OverlapTester.overlapRectangles(poweUps.powerUp_Rectangle, chopper.chopper_rectangle)) {
                // Coins add the current multiplier to numCoins and 100, 50 or 30 to score for
                // gold, silver and bronze.
                if (poweUps.type == COINS_GOLD) {
                    numCoins += multiplierCurrent;
                    score += 100;
                    listener.Coin_Sound();
                } else if (poweUps.type == COINS_SILVER) {
                    numCoins += multiplierCurrent;
                    score += 50;
                    listener.Coin_Sound();
                } else if (poweUps.type == COINS_BRONZE) {
                    numCoins += multiplierCurrent;
                    score += 30;
                    listener.Coin_Sound();
                } else if (poweUps.type == BUBBLEPOWER) {
                    // Bubble, shield, freeze, magnet and bomb each start a 10-second effect and
                    // open the 10-second window that blocks further power-ups.
                    if (!dontShowPowerUp) {
                        listener.bubble_Sound();
                        dontShowPowerUp = true;
                        dontShowPowerUpTime = (System.currentTimeMillis() + (10000));
                        BubbleTime = System.currentTimeMillis() + (10000);
                    }
                } else if (poweUps.type == HEALTHPOWER) {
                    if (!dontShowPowerUp) {
                        listener.health_Sound();
                        // Heal only below full width minus 20. Width times 1 divided by strength /
                        // 2 uses int division: a 200-pixel bar with strength 8 or 9 divides by 4
                        // and adds 50.
                        if (ChopperLife < Assets.babyHealthBar.getRegionWidth() - 20) {
                            ChopperLife += ((Assets.babyHealthBar.getRegionWidth())) * 1 / (ChopperStrength / 2);
                        }
                    }
                } else if (poweUps.type == SHEILD) {
                    if (!dontShowPowerUp) {
                        listener.sheild_Sound();
                        dontShowPowerUp = true;
                        dontShowPowerUpTime = (System.currentTimeMillis() + (10000));
                        sheildActiveFlag = true;
                        sheildTime = System.currentTimeMillis() + (10000);
                    }
                } else if (poweUps.type == TIMEPOWER) {
                    if (!dontShowPowerUp) {
                        listener.freeze_Sound();

                        dontShowPowerUp = true;
                        dontShowPowerUpTime = (System.currentTimeMillis() + (10000));
                        FreezeTime = System.currentTimeMillis() + (10000);
                    }
                } else if (poweUps.type == MAGNET) {
                    if (!dontShowPowerUp) {
                        listener.magnet_Sound();
                        dontShowPowerUp = true;
                        dontShowPowerUpTime = (System.currentTimeMillis() + (10000));
                        MagnetTime = System.currentTimeMillis() + (10000);
                    }
                } else if (poweUps.type == MULTIPLIER) {
                    if (!dontShowPowerUp) {
                        listener.multiplier_Sound();
                        // Each multiplier pickup raises the coin multiplier by one, with no upper
                        // bound here.
                        multiplierCurrent += 1;
                    }
                } else if (poweUps.type == BOMB) {
                    if (!dontShowPowerUp) {
                        dontShowPowerUp = true;
                        dontShowPowerUpTime = (System.currentTimeMillis() + (10000));
                        BombTime = System.currentTimeMillis() + (10000);
                        // A bomb also raises the shield for 10 seconds, so nearby obstacles are
                        // cleared while the chopper passes through.
                        sheildActiveFlag = true;
                        sheildTime = System.currentTimeMillis() + (10000);
                        listener.bomb_blast_Sound();
                    }
                } else if (poweUps.type == MISSILE) {
                    // Missile and tornado hits use int division: a 200-pixel bar with strength 8
                    // loses 25. Bomb, shield, freeze or bubble block the damage.
                    if (!destroyObstacleFlag && !sheildActiveFlag
                            && FreezeTime < System.currentTimeMillis()
                            && BubbleTime < System.currentTimeMillis()) {
                        ChopperLife -= ((Assets.babyHealthBar.getRegionWidth())) * 1 / (ChopperStrength);
                        listener.missile_hit_Sound();
                    }
                } else if (poweUps.type == TORNADO) {
                    if (!destroyObstacleFlag && !sheildActiveFlag
                            && FreezeTime < System.currentTimeMillis()
                            && BubbleTime < System.currentTimeMillis()) {
                        ChopperLife -= ((Assets.babyHealthBar.getRegionWidth())) * 1 / (ChopperStrength);
                        listener.tornado_Sound();
                    }
                } else if (poweUps.type == BALLOON) {
                    // Each balloon pays 1000 only once; it stays in the list and is marked to
                    // burst.
                    if (poweUps.baloon_Score_Increase) {
                        score += 1000;
                        poweUps.baloon_Score_Increase = false;
                        listener.baloon_blast_Sound();
                    }
                    poweUps.baloon_Blast = true;

                }


                // some power ups doesnot get destroyed from screen
                if (poweUps.type < 11) {
                    for (int o = 0; o < powerTimeList.size(); o++) {
                        if (powerTimeList.get(o) == poweUps.type) {
                            powerTimeList.remove(o);
                        }

                    }
                }
                // Balloons always stay. If the previous pickup left the block window open,
                // power-ups other than tornadoes, and missiles only while shielded, also stay;
                // coins, tornadoes and unshielded missiles are always removed.
                if (poweUps.type != BALLOON && !(dontShowPowerUp2 && poweUps.type < 11 && poweUps.type != TORNADO && !(poweUps.type == MISSILE && !sheildActiveFlag))) {
                    powerUpArrList.remove(poweUps);
                }
                // The block flag is cleared only on a pickup after its window has passed, and the
                // copy below feeds the next pickup's removal test.
                if (dontShowPowerUpTime < System.currentTimeMillis()) {
                    dontShowPowerUp = false;
                }
                dontShowPowerUp2 = dontShowPowerUp;
                len = powerUpArrList.size();
            }
            // Power-ups above the camera top are removed, and their type leaves powerTimeList as
            // on pickup.
            if (poweUps.power_y > WorldRenderer.cam.position.y + 5) {
                if (poweUps.type < 11) {
                    for (int o = 0; o < powerTimeList.size(); o++) {
                        if (powerTimeList.get(o) == poweUps.type) {
                            powerTimeList.remove(o);
                        }

                    }
                }
                powerUpArrList.remove(poweUps);
                len = powerUpArrList.size();
            }
        }
    }

    /**
     * Advances a cannon shot while the shot and the chopper are both within 10 units of the cannon
     * and the chopper is above the obstacle's y; in every other case the shot is reset beside the
     * cannon.
     */
    private void fire_Canon(Obstacles obstacle) {
        final Obstacles obstc = obstacle;

        Circle myObstCircle = new Circle(new Vector2(obstc.obstacle_Canon.getPosition().x,
                obstc.obstacle_Canon.getPosition().y), 10);

        if (myObstCircle.contains(obstacle.canon_shot_x, obstacle.canon_shot_y)
                && myObstCircle.contains(choppperBody.getPosition().x, choppperBody.getPosition().y)
                && choppperBody.getPosition().y > obstc.obstacle_y) {

            double xDiff = choppperBody.getPosition().x - obstacle.obstacle_Canon.getPosition().x;
            double yDiff = choppperBody.getPosition().y - obstacle.obstacle_Canon.getPosition().y;

            // chopperTheta is shared with applyMagnetOnCoins; each sets it just before reading it.
            chopperTheta = Math.atan2(yDiff, xDiff);


            // The angle to the chopper minus pi/2 must lie within plus or minus 1.5 rad. Directly
            // above gives pi/2 - pi/2 = 0, accepted; directly to the right gives -1.57, rejected.
            // So only chopper positions roughly above the cannon are tracked.
            if (MathUtils.atan2((choppperBody.getPosition().y - obstc.obstacle_Canon.getPosition().y)
                    , (choppperBody.getPosition().x - obstc.obstacle_Canon.getPosition().x)) - (float) Math.PI / 2 > -1.5f
                    && MathUtils.atan2((choppperBody.getPosition().y - obstc.obstacle_Canon.getPosition().y)
                    , (choppperBody.getPosition().x - obstc.obstacle_Canon.getPosition().x)) - (float) Math.PI / 2 < 1.5f) {
                // Moves the shot 0.06 along the angle to the chopper and rotates the cannon body
                // to that angle less pi/2.
                obstacle.canon_shot_x += Object_Velocity * Math.cos(chopperTheta);

                obstacle.canon_shot_y += Object_Velocity * Math.sin(chopperTheta);
                obstc.obstacle_Canon.setTransform(new Vector2(obstc.obstacle_Canon.getPosition().x
                        , obstc.obstacle_Canon.getPosition().y), (MathUtils.atan2((choppperBody.getPosition().y
                        - obstc.obstacle_Canon.getPosition().y), (choppperBody.getPosition().x - obstc.obstacle_Canon.getPosition().x))) - (float) Math.PI / 2);
            } else {
                obstacle.canon_shot_x = (obstacle.obstacle_Canon.getPosition().x) - 0.2f;
                obstacle.canon_shot_y = obstacle.obstacle_Canon.getPosition().y;

            }


            if (!sheildActiveFlag) {
                // Damage needs the chopper rectangle to contain obstacle_rectangle entirely; the
                // shot then restarts 0.45 left of the cannon.
                if (chopper.chopper_rectangle.contains(obstc.obstacle_rectangle)) {
                    if (!destroyObstacleFlag && !sheildActiveFlag
                            && BubbleTime < System.currentTimeMillis()) {
                        ChopperLife -= ((Assets.babyHealthBar.getRegionWidth())) * 1 / (ChopperStrength);
                    }
                    obstc.canon_shot_x = (obstacle.obstacle_Canon.getPosition().x) - 0.45f;
                    obstc.canon_shot_y = obstacle.obstacle_Canon.getPosition().y;
                }
            }


        } else {

            obstc.canon_shot_x = (obstacle.obstacle_Canon.getPosition().x) - 0.45f;
            obstc.canon_shot_y = obstacle.obstacle_Canon.getPosition().y;

        }
    }

    /**
     * Within 7 units of the chopper, an obstacle body starts its explosion and plays the blast
     * sound once; otherwise a cannon body in range is made dynamic and moved 30 units along both
     * axes.
     */
    private void destroyObstacle(Obstacles obstacle) {

        final Obstacles myObstacle = obstacle;

        Circle chopperCircle = new Circle(choppperBody.getPosition().x, choppperBody.getPosition().y, 7);

        if (chopperCircle.contains(myObstacle.obstacle_body.getPosition())) {

            myObstacle.showExplodeAnimation = true;

            if (myObstacle.blowExplodeSound) {
                listener.bomb_blast_Sound();
                myObstacle.blowExplodeSound = false;
            }


        } else if (myObstacle.obstacle_Canon != null && chopperCircle.contains(myObstacle.obstacle_Canon.getPosition())) {
            myObstacle.obstacle_Canon.setType(BodyDef.BodyType.DynamicBody);
            myObstacle.obstacle_Canon.setTransform(myObstacle.obstacle_Canon.getPosition().x + 30,
                    myObstacle.obstacle_Canon.getPosition().y + 30, 0);
        }

    }

    /**
     * Coins within 5 units of the chopper and below the camera top move 0.06 per frame straight
     * toward the chopper.
     */
    private void applyMagnetOnCoins(PowerUps poweUps) {


        final PowerUps myPowerUps = poweUps;

        Circle chopperCircle = new Circle(choppperBody.getPosition().x, choppperBody.getPosition().y, 5);

        if ((myPowerUps.type == COINS_BRONZE || myPowerUps.type == COINS_SILVER || myPowerUps.type == COINS_GOLD) &&
                chopperCircle.contains(poweUps.power_x, poweUps.power_y) && myPowerUps.power_y < WorldRenderer.cam.position.y + 5) {

            double xDiff = choppperBody.getPosition().x - myPowerUps.power_x;
            double yDiff = choppperBody.getPosition().y - myPowerUps.power_y;

            chopperTheta = Math.atan2(yDiff, xDiff);

            myPowerUps.power_x += Object_Velocity * Math.cos(chopperTheta);

            myPowerUps.power_y += Object_Velocity * Math.sin(chopperTheta);


        }


    }


    /**
     * Builds a box body; type 0, 1 and 2 select dynamic, static and kinematic, and any other value
     * keeps BodyDef's default, static.
     */
    private Body createRectangleBodyPart(float x, float y, float width, float height, float angle, int mass, int density, int type, int groupIndex) {
        PolygonShape shape = new PolygonShape();
        shape.setAsBox(width, height);
        // setAsBox takes half extents, so this call, which replaces the one above, yields a full
        // width by height box centred on the body and rotated by angle degrees.
        shape.setAsBox(width / 2, height / 2, new Vector2(0, 0), (float) Math.toRadians(angle));
        // Setting a mass data in the object
        MassData massData = new MassData();
        massData.mass = mass;

        BodyDef bodyDef = new BodyDef();
        if (type == 0)
            bodyDef.type = BodyDef.BodyType.DynamicBody;
        if (type == 1)
            bodyDef.type = BodyDef.BodyType.StaticBody;
        if (type == 2)
            bodyDef.type = BodyDef.BodyType.KinematicBody;

        bodyDef.position.y = y;
        bodyDef.position.x = x;
        Body body = worldbox.createBody(bodyDef);
        // Box2D recomputes mass from fixture density when a fixture with positive density is
        // added, so for a dynamic body density sets the final mass.
        body.setMassData(massData);

        // Create a fixture definition to apply our shape to
        FixtureDef fixtureDef = new FixtureDef();
        fixtureDef.shape = shape;
        fixtureDef.density = density;
        // Restitution above 1 makes bodies leave a contact faster than they arrived.
        fixtureDef.restitution = 10;
        fixtureDef.filter.groupIndex = (short) groupIndex;
        body.createFixture(fixtureDef);

        // The fixture keeps its own copy of the shape, so the shape can be disposed once the
        // fixture exists.
        shape.dispose();
        return body;
    }

    /**
     * Welds bodyB to bodyA at the given local anchors; the angle arguments are not read.
     */
    private WeldJoint joinBodyParts(Body bodyA, Body bodyB, Vector2 anchorA, Vector2 anchorB, float lowerAngle, float upperAngle, boolean collideConnected) {
        // Setting the properties of the joint
        WeldJointDef jointDef = new WeldJointDef();
        jointDef.bodyA = bodyA;
        jointDef.bodyB = bodyB;

        jointDef.localAnchorA.set(anchorA.x, anchorA.y);
        jointDef.localAnchorB.set(anchorB.x, anchorB.y);
        jointDef.collideConnected = collideConnected;
        // create a joint in the world with joint definition object
        return (WeldJoint) worldbox.createJoint(jointDef);
    }

    /**
     * Adds a body to worldbox as a side effect but attaches no fixture to it; the returned
     * definition still references an undisposed shape, which the caller attaches and disposes.
     */
    public FixtureDef createFixturePart(float x, float y, float width, float height, float angle, int mass, int density, int type, int groupIndex) {
        PolygonShape shape = new PolygonShape();
        shape.setAsBox(width, height);
        shape.setAsBox(width / 2, height / 2, new Vector2(0, 0), (float) Math.toRadians(angle));
        // Setting a mass data in the object
        MassData massData = new MassData();
        massData.mass = mass;

        BodyDef bodyDef = new BodyDef();
        if (type == 0)
            bodyDef.type = BodyDef.BodyType.DynamicBody;
        if (type == 1)
            bodyDef.type = BodyDef.BodyType.StaticBody;
        if (type == 2)
            bodyDef.type = BodyDef.BodyType.KinematicBody;

        bodyDef.position.y = y;
        bodyDef.position.x = x;
        Body body = worldbox.createBody(bodyDef);
        body.setMassData(massData);

        // Create a fixture definition to apply our shape to
        FixtureDef fixtureDef = new FixtureDef();
        fixtureDef.shape = shape;
        fixtureDef.density = density;
        fixtureDef.filter.groupIndex = (short) groupIndex;
        fixtureDef.restitution = 10;
        return fixtureDef;
    }



    /**
     * Builds a circle body whose radius is width / 3.5; height and angle are not read, and the
     * type codes match createRectangleBodyPart.
     */
    private Body createCirlceBodyPart(float x, float y, float width, float height, float angle, int mass, int density, int type, int groupIndex) {
        CircleShape shape = new CircleShape();
        shape.setRadius(width / 3.5f);
        // Setting a mass data in the object
        MassData massData = new MassData();
        massData.mass = mass;

        BodyDef bodyDef = new BodyDef();
        if (type == 0)
            bodyDef.type = BodyDef.BodyType.DynamicBody;
        if (type == 1)
            bodyDef.type = BodyDef.BodyType.StaticBody;
        if (type == 2)
            bodyDef.type = BodyDef.BodyType.KinematicBody;

        bodyDef.position.y = y;
        bodyDef.position.x = x;
        Body body = worldbox.createBody(bodyDef);
        body.setMassData(massData);

        // Create a fixture definition to apply our shape to
        FixtureDef fixtureDef = new FixtureDef();
        fixtureDef.shape = shape;
        fixtureDef.density = density;
        // Restitution of 18, higher than the boxes' 10, so the chopper circle rebounds hard from
        // contacts.
        fixtureDef.restitution = 18;
        fixtureDef.filter.groupIndex = (short) groupIndex;
        body.createFixture(fixtureDef);

        shape.dispose();

        return body;
    }

}
