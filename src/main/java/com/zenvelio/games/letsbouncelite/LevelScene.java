/*
 * Runs one game session of a ball-and-paddle game on a Box2D world. GenerateLevel queues the level
 * build on the update thread: it clears the old level, then builds background, walls and paddles,
 * the main ball, blocks and undestructibles. The player then taps the launch sprite to release the
 * ball stuck to a paddle. One update handler drives each frame: it advances levelTime and
 * gameTime, rebuilds resizing paddles, ticks balls, drops and shots, and ends the level when no
 * block is visible. It also fires the respawn, speed-up, spawn-ball and shooting timers. Contacts
 * reach Hitable objects through beginContact, and lives, score and GUI texts are shared state
 * changed by LifeLost, AddScore and ChangeLives.
 */
package com.zenvelio.games.letsbouncelite;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactFilter;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.zenvelio.games.letsbouncelite.Drop.DropType;
import com.zenvelio.games.letsbouncelite.Paddle.PaddleSize;
import com.zenvelio.games.letsbouncelite.Paddle.PaddleType;

import java.io.IOException;
import java.util.ArrayList;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.audio.music.MusicFactory;
import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.audio.sound.SoundFactory;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.entity.scene.CameraScene;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.sensor.accelerometer.AccelerometerData;
import org.anddev.andengine.sensor.accelerometer.IAccelerometerListener;
import org.anddev.andengine.util.Debug;

/**
 * The scene is itself the callback target for Box2D contacts and accelerometer readings, so every
 * effect of a hit or a tilt lands in the fields below. Per-frame work happens only in the update
 * handler registered in the constructor.
 */
public class LevelScene extends CameraScene implements ContactListener, ContactFilter, IAccelerometerListener {
	
	@Override
	public void onAccelerometerChanged(AccelerometerData pAccelerometerData) {
		// The sensor's Y reading becomes the paddles' x argument and its X reading the y argument,
		// each scaled by Sensitivity. With Sensitivity 1.5 and a Y reading of 2, every paddle
		// receives 3 as x.
		MovePaddles(pAccelerometerData.getY() * Sensitivity, pAccelerometerData.getX() * Sensitivity);
	}
	
	// Sounds and music
	public Sound ballBounce, ballBouncePaddle, ballBounceBlock, ballSpawn, blockRespawn, ballDeath, dropLife, shot, shotBlock, shotWall,
			gameOver, levelComplete, drop, dropPoints;
	/**
	 * Filled by LoadResources. Each load group sits in its own try block, so an IOException leaves
	 * the field that failed, and every later field in the same block, null after the error is
	 * logged.
	 */
	public Music music;
	
	public TiledTextureRegion fireballRegion;
	/**
	 * A side's paddle is null when that side holds a wall or after ClearLevel. The update handler
	 * replaces these objects with new ones whenever a paddle changes size, so other code must not
	 * keep its own reference to a paddle across frames.
	 */
	public Paddle NorthPaddle = null, SouthPaddle = null, EastPaddle = null, WestPaddle = null;
	/**
	 * True when that side got a paddle and false when it got a wall; CreatePaddle and CreateWall
	 * set them. CreateBlocks and CreateUndestructibles read them to widen the play area, and
	 * CreateDrop reads them to choose the direction a drop falls.
	 */
	private boolean paddleNorth, paddleSouth, paddleEast, paddleWest;
	public Wall NorthWall = null, SouthWall = null, EastWall = null, WestWall = null;
	/**
	 * Destroyed blocks are expected to stay in this list as invisible entries. CheckGameEnd tests
	 * visibility, not list size, and RespawnBlock re-shows the first hidden entry.
	 */
	public ArrayList<BasicBlock> blocks = new ArrayList<BasicBlock>();
	/**
	 * Pickups falling toward a paddle. The update handler removes them all in one batch once none
	 * is visible.
	 */
	private ArrayList<Drop> drops = new ArrayList<Drop>();
	public ArrayList<Ball> balls = new ArrayList<Ball>();
	/**
	 * Laser shots from shooting paddles or FireInTheHole, cleared in the same batch way as drops.
	 */
	private ArrayList<LaserShot> shots = new ArrayList<LaserShot>();
	public ArrayList<Undestructible> undestructibles = new ArrayList<Undestructible>();
	/**
	 * finalLevel, finalScore and finalGameTime are snapshots taken in LifeLost on game over, just
	 * before ResetLevel zeroes the live counters. This lets the game-over screen still read the
	 * results.
	 */
	public int level = 0, finalLevel = 0; // level counters
	/**
	 * Written only by AccelerometerData. Paddle movement goes through onAccelerometerChanged and
	 * MovePaddles instead.
	 */
	public Vector2 accel = new Vector2(0, 0);
	/**
	 * Starts at 5 and is restored to 5 by ResetLevel. When it reaches 0 in LifeLost the game ends.
	 */
	private int lives = 5; // Life counter
	public int score = 0, finalScore = 0; // Score counter
	/**
	 * The size each paddle returns to after a lost life. ClearLevel resets these to Normal, and
	 * only CreatePaddles lowers them to Small, so a base size is never Large.
	 */
	private PaddleSize northBaseSize = PaddleSize.Normal, southBaseSize = PaddleSize.Normal, eastBaseSize = PaddleSize.Normal, westBaseSize = PaddleSize.Normal;
	/**
	 * gameTime of the most recent block hit. While the cannon is off and the main ball is loose,
	 * nine seconds without a hit make the update handler spawn a laser-gun drop.
	 */
	public float lastBlockHit = 0;
	/**
	 * Set to the number of blocks generated for the level and zeroed by ClearLevel.
	 */
	public int blocksCount = 0;
	
	// Controller
	public boolean paused = false;
	/**
	 * Touch sprites for launching the ball and for the pause menu. They are added to and removed
	 * from layer 1 as the state changes.
	 */
	private Sprite launchBall, resumePlay, leaveGame;
	/**
	 * True from ShowLaunchBall until the launch sprite is tapped. Pause and Unpause use it to hide
	 * and re-show the launch sprite.
	 */
	private boolean waitingToLaunch = false;

	// Time related
	public float timerMultiplier = 1;
	/**
	 * levelTime and gameTime only grow while not paused. All the interval timers below compare
	 * against gameTime, so they freeze during a pause.
	 */
	public float levelTime = 0, gameTime = 0, finalGameTime = 0;
	/**
	 * Each timer holds the gameTime at which it last fired or was last re-armed, and an interval
	 * of -1 disables it. A timer fires on the first frame where timer + interval < gameTime. For
	 * example, timer 10 with interval 15 first fires at a gameTime just past 25.
	 */
	private float BlockRespawnTimer = 0, BallSpeedUpTimer = 0;
	public float SpawnBallTimer = 0;
	private float BlockRespawnInterval = -1, BallSpeedUpInterval = -1;
	public float SpawnBallInterval = -1;
	/**
	 * The whole number of seconds currently shown in the spawn countdown. It is kept so the text
	 * is rewritten only when that number changes, not on every frame.
	 */
	private int ballspawn = 0;
	/**
	 * Set by LaunchBall and cleared by LifeLost. The speed-up, spawn-ball and shooting timers only
	 * run while it is true and otherwise keep re-arming to the current gameTime.
	 */
	private boolean balllaunched = false;
	/**
	 * The ball that costs a life. It is stuck to a paddle at level start and after each lost life.
	 * Extra spawned balls live in balls instead.
	 */
	public Ball MainBall;
	/**
	 * ShootInterval -1 means no paddle cannon is active. That same value switches on the idle
	 * check that hands out a laser-gun drop.
	 */
	public float ShootTimer = 0, ShootInterval = -1;
	public float Sensitivity = 1;

	// GUI related
	private ChangeableText guiLevel, guiBalls, guiScore, guiTimer, menuinfo;

	/**
	 * Builds the GUI texts and hooks into the world's contacts and the accelerometer. It then
	 * loads every texture and sound before registering the frame handler. guiTimer and menuinfo
	 * are created here but only shown later, by GenerateLevel and Pause.
	 */
	public LevelScene(int pLayerCount, Camera pCamera) {
		super(pLayerCount, pCamera);
		// Add in game GUI
		guiBalls = new ChangeableText(0, 0, GameActivity.instance.font,
				String.format("Balls: %d", lives), "Balls: 000".length());
		guiBalls.setColor(0.0f, 0.0f, 1.0f);
		getTopLayer().addEntity(guiBalls);
		guiLevel = new ChangeableText(0, 0, GameActivity.instance.font,
				"Level: 0", "Level: 0000".length());
		guiLevel.setColor(0.7f, 0.0f, 0.7f);
		guiLevel.setPosition(150, 0);
		getTopLayer().addEntity(guiLevel);
		guiScore = new ChangeableText(0, 0, GameActivity.instance.font,
				"Score: 0", "Score: 0000000".length());
		guiScore.setColor(0.0f, 0.7f, 0.0f);
		guiScore.setPosition(300, 0);
		getTopLayer().addEntity(guiScore);
		guiTimer = new ChangeableText(0, 0, GameActivity.instance.font,
				"Spawn ball: 0", "Spawn ball: 0000".length());
		guiTimer.setColor(0.7f, 0.0f, 0.0f);
		guiTimer.setPosition(500, 0);
		menuinfo = new ChangeableText(130, 350, GameActivity.instance.font,
				"Press menu button to access game menu.",
				"Press menu button to access game menu.".length());

		// Add contact listener
		GameActivity.instance.world.setContactListener(this);
		// Enable accelerometer listener
		GameActivity.instance.SetAccListener(this);
		// Set sensitivity
		Sensitivity = AppConfig.GetSensitivity();

		LoadResources();

		// The single per-frame loop for the scene. Order matters: paddles are rebuilt before balls
		// think, so a ball stuck to a resized paddle follows the new body. Entities are updated
		// before CheckGameEnd, and the timers run last on the updated gameTime.
		this.registerUpdateHandler(new IUpdateHandler() {

			@Override
			public void onUpdate(float pSecondsElapsed) {
				// Update level, game timers
				if (!paused) {
					levelTime += pSecondsElapsed;
					gameTime += pSecondsElapsed;
				}
				// Update paddles size if needed
				if (NorthPaddle != null) {
					// A negative IsChangingSize shrinks one step (Normal to Small, Small or Large
					// to Normal) and a positive one grows one step (Normal to Large, otherwise
					// Normal). The old paddle's body is removed first. Its position, stuck ball,
					// shooting flag and reversed state are carried over into the replacement.
					if (NorthPaddle.IsChangingSize() < 0) {
						// Instantly make paddle smaller
						boolean shooting = NorthPaddle.shooting;
						boolean reversed = NorthPaddle.IsReversed();
						Ball sticked = NorthPaddle.stickedBall;
						Vector2 pos = new Vector2(NorthPaddle.getX(),
								NorthPaddle.getY());
						PaddleSize currSize = NorthPaddle.currentSize;
						NorthPaddle.RemoveFromWorld();
						if (currSize == PaddleSize.Normal)
							NorthPaddle = ChangePaddleSize(PaddleSize.Small,
									PaddleType.North, pos, sticked, shooting,
									reversed);
						else
							NorthPaddle = ChangePaddleSize(PaddleSize.Normal,
									PaddleType.North, pos, sticked, shooting,
									reversed);
					} else if (NorthPaddle.IsChangingSize() > 0) {
						// Instantly make paddle bigger
						boolean shooting = NorthPaddle.shooting;
						boolean reversed = NorthPaddle.IsReversed();
						Ball sticked = NorthPaddle.stickedBall;
						Vector2 pos = new Vector2(NorthPaddle.getX(),
								NorthPaddle.getY());
						PaddleSize currSize = NorthPaddle.currentSize;
						NorthPaddle.RemoveFromWorld();
						if (currSize == PaddleSize.Normal)
							NorthPaddle = ChangePaddleSize(PaddleSize.Large,
									PaddleType.North, pos, sticked, shooting,
									reversed);
						else
							NorthPaddle = ChangePaddleSize(PaddleSize.Normal,
									PaddleType.North, pos, sticked, shooting,
									reversed);
					}
				}
				// Same one-step rebuild as the north paddle, for the south side.
				if (SouthPaddle != null) {
					if (SouthPaddle.IsChangingSize() < 0) {
						// Instantly make paddle smaller
						boolean shooting = SouthPaddle.shooting;
						boolean reversed = SouthPaddle.IsReversed();
						Ball sticked = SouthPaddle.stickedBall;
						Vector2 pos = new Vector2(SouthPaddle.getX(),
								SouthPaddle.getY());
						PaddleSize currSize = SouthPaddle.currentSize;
						SouthPaddle.RemoveFromWorld();
						if (currSize == PaddleSize.Normal)
							SouthPaddle = ChangePaddleSize(PaddleSize.Small,
									PaddleType.South, pos, sticked, shooting,
									reversed);
						else
							SouthPaddle = ChangePaddleSize(PaddleSize.Normal,
									PaddleType.South, pos, sticked, shooting,
									reversed);
					} else if (SouthPaddle.IsChangingSize() > 0) {
						// Instantly make paddle bigger
						boolean shooting = SouthPaddle.shooting;
						boolean reversed = SouthPaddle.IsReversed();
						Ball sticked = SouthPaddle.stickedBall;
						Vector2 pos = new Vector2(SouthPaddle.getX(),
								SouthPaddle.getY());
						PaddleSize currSize = SouthPaddle.currentSize;
						SouthPaddle.RemoveFromWorld();
						if (currSize == PaddleSize.Normal)
							SouthPaddle = ChangePaddleSize(PaddleSize.Large,
									PaddleType.South, pos, sticked, shooting,
									reversed);
						else
							SouthPaddle = ChangePaddleSize(PaddleSize.Normal,
									PaddleType.South, pos, sticked, shooting,
									reversed);
					}
				}
				// Same one-step rebuild as the north paddle, for the east side.
				if (EastPaddle != null) {
					if (EastPaddle.IsChangingSize() < 0) {
						// Instantly make paddle smaller
						boolean shooting = EastPaddle.shooting;
						boolean reversed = EastPaddle.IsReversed();
						Ball sticked = EastPaddle.stickedBall;
						Vector2 pos = new Vector2(EastPaddle.getX(),
								EastPaddle.getY());
						PaddleSize currSize = EastPaddle.currentSize;
						EastPaddle.RemoveFromWorld();
						if (currSize == PaddleSize.Normal)
							EastPaddle = ChangePaddleSize(PaddleSize.Small,
									PaddleType.East, pos, sticked, shooting,
									reversed);
						else
							EastPaddle = ChangePaddleSize(PaddleSize.Normal,
									PaddleType.East, pos, sticked, shooting,
									reversed);
					} else if (EastPaddle.IsChangingSize() > 0) {
						// Instantly make paddle bigger
						boolean shooting = EastPaddle.shooting;
						boolean reversed = EastPaddle.IsReversed();
						Ball sticked = EastPaddle.stickedBall;
						Vector2 pos = new Vector2(EastPaddle.getX(),
								EastPaddle.getY());
						PaddleSize currSize = EastPaddle.currentSize;
						EastPaddle.RemoveFromWorld();
						if (currSize == PaddleSize.Normal)
							EastPaddle = ChangePaddleSize(PaddleSize.Large,
									PaddleType.East, pos, sticked, shooting,
									reversed);
						else
							EastPaddle = ChangePaddleSize(PaddleSize.Normal,
									PaddleType.East, pos, sticked, shooting,
									reversed);
					}
				}
				// Same one-step rebuild as the north paddle, for the west side.
				if (WestPaddle != null) {
					if (WestPaddle.IsChangingSize() < 0) {
						// Instantly make paddle smaller
						boolean shooting = WestPaddle.shooting;
						boolean reversed = WestPaddle.IsReversed();
						Ball sticked = WestPaddle.stickedBall;
						Vector2 pos = new Vector2(WestPaddle.getX(),
								WestPaddle.getY());
						PaddleSize currSize = WestPaddle.currentSize;
						WestPaddle.RemoveFromWorld();
						if (currSize == PaddleSize.Normal)
							WestPaddle = ChangePaddleSize(PaddleSize.Small,
									PaddleType.West, pos, sticked, shooting,
									reversed);
						else
							WestPaddle = ChangePaddleSize(PaddleSize.Normal,
									PaddleType.West, pos, sticked, shooting,
									reversed);
					} else if (WestPaddle.IsChangingSize() > 0) {
						// Instantly make paddle bigger
						boolean shooting = WestPaddle.shooting;
						boolean reversed = WestPaddle.IsReversed();
						Ball sticked = WestPaddle.stickedBall;
						Vector2 pos = new Vector2(WestPaddle.getX(),
								WestPaddle.getY());
						PaddleSize currSize = WestPaddle.currentSize;
						WestPaddle.RemoveFromWorld();
						if (currSize == PaddleSize.Normal)
							WestPaddle = ChangePaddleSize(PaddleSize.Large,
									PaddleType.West, pos, sticked, shooting,
									reversed);
						else
							WestPaddle = ChangePaddleSize(PaddleSize.Normal,
									PaddleType.West, pos, sticked, shooting,
									reversed);
					}
				}
				// Update balls
				if (MainBall != null)
					MainBall.Think(pSecondsElapsed);
				if (!balls.isEmpty()) {
					// Iterates over a copy, so a ball's Think may add to or remove from balls
					// during the loop without breaking the iteration.
					for (Ball ball : new ArrayList<Ball>(balls))
						ball.Think(pSecondsElapsed);
				}
				if (!drops.isEmpty()) {
					// Only visible drops are ticked. Caught or expired drops stay in the list
					// until no drop is visible at all; then every drop body is removed and the
					// list emptied in one step.
					boolean isAlive = false;
					for (Drop drop : new ArrayList<Drop>(drops)) {
						if (drop.IsVisible()) {
							drop.Think(pSecondsElapsed);
							isAlive = true;
						}
					}
					if (!isAlive) {
						for (Drop drop : drops)
							drop.RemoveFromWorld();
						drops.clear();
					}
				}
				if (!shots.isEmpty()) {
					boolean isAlive = false;
					// Shots follow the same rule as drops: they linger invisible until none is
					// left visible, then all are removed together.
					for (LaserShot shot : shots) {
						if (shot.IsVisible()) {
							shot.Think(pSecondsElapsed);
							isAlive = true;
						}
					}
					if (!isAlive) {
						for (LaserShot shot : shots)
							shot.RemoveFromWorld();
						shots.clear();
					}
				}
				
				// Runs every frame after the entities have moved, so a level ends on the same
				// frame its last visible block disappears.
				CheckGameEnd();
				
				// Check timers if they need to be triggered
				if (BlockRespawnInterval > -1 && !paused) {
					// Brings back one hidden block per interval, counted from the last respawn.
					if (BlockRespawnTimer + BlockRespawnInterval < gameTime) {
						BlockRespawnTimer = gameTime;
						RespawnBlock();
					}
				}
				if (BallSpeedUpInterval > -1 && !paused) {
					// The speed-up only accumulates time while a ball is in play. Before launch
					// the timer is pulled along to gameTime, so after each launch a full interval
					// passes before the first speed-up.
					if (balllaunched) {
						if (BallSpeedUpTimer + BallSpeedUpInterval < gameTime) {
							BallSpeedUpTimer = gameTime;
							SpeedUpBalls();
						}
					} else
						BallSpeedUpTimer = gameTime;

				}
				if (SpawnBallInterval > -1 && !paused) {
					if (balllaunched) {
						// When the interval elapses an extra auto-starting ball is spawned on a
						// random paddle, and timerMultiplier is reset to 1.
						if (SpawnBallTimer + SpawnBallInterval < gameTime) {
							SpawnBallTimer = gameTime;
							SpawnBall(false, true);
							timerMultiplier = 1;
							ballSpawn.play();
						}
						// The countdown is the absolute whole-second distance to the next spawn.
						// For timer 10, interval 20 and gameTime 14.6, it is |(int)(14.6 - 30)| =
						// |-15| = 15. The text is only rewritten when this number changes.
						if (ballspawn != Math.abs((int) (gameTime
								- (SpawnBallTimer + SpawnBallInterval)))) {
							ballspawn = Math.abs((int) (gameTime - (SpawnBallTimer + SpawnBallInterval)));
							guiTimer.setText("Spawn ball: "
									+ String.valueOf(ballspawn));
						}
					} else
						SpawnBallTimer = gameTime;
				}
				// While no cannon is active, a loose main ball that has hit no block for more than
				// nine seconds gets a laser-gun drop at (360, 240). While the ball is stuck,
				// lastBlockHit keeps tracking gameTime, so waiting to launch never counts as idle
				// time.
				if (ShootInterval == -1 && !paused) {
					if(MainBall != null) {
						if(!MainBall.sticked) {
							if(gameTime - lastBlockHit > 9) {
								lastBlockHit = gameTime;
								CreateDrop(new Vector2(360, 240), false, true, false);
							}
						} else
							lastBlockHit = gameTime;
					}
				}
				// Each volley gives every shooting paddle two shots, from GetShot(false) and
				// GetShot(true). The shots go onto layer 0 and into shots, so they are ticked,
				// paused and cleared with the rest.
				if (ShootInterval > -1 && !paused) {
					if(balllaunched) {
						if(ShootTimer + ShootInterval < gameTime) {
							ShootTimer = gameTime;
							
							LaserShot shoot;
							boolean shooters = false;
							if(NorthPaddle != null && NorthPaddle.shooting) {
								shoot = NorthPaddle.GetShot(false);
								shots.add(shoot);
								getLayer(0).addEntity(shoot);
								shoot = NorthPaddle.GetShot(true);
								shots.add(shoot);
								getLayer(0).addEntity(shoot);
								shot.play();
								shooters = true;
							}
							if(SouthPaddle != null && SouthPaddle.shooting) {
								shoot = SouthPaddle.GetShot(false);
								shots.add(shoot);
								getLayer(0).addEntity(shoot);
								shoot = SouthPaddle.GetShot(true);
								shots.add(shoot);
								getLayer(0).addEntity(shoot);
								shot.play();
								shooters = true;
							}
							if(EastPaddle != null && EastPaddle.shooting) {
								shoot = EastPaddle.GetShot(false);
								shots.add(shoot);
								getLayer(0).addEntity(shoot);
								shoot = EastPaddle.GetShot(true);
								shots.add(shoot);
								getLayer(0).addEntity(shoot);
								shot.play();
								shooters = true;
							}
							if(WestPaddle != null && WestPaddle.shooting) {
								shoot = WestPaddle.GetShot(false);
								shots.add(shoot);
								getLayer(0).addEntity(shoot);
								shoot = WestPaddle.GetShot(true);
								shots.add(shoot);
								getLayer(0).addEntity(shoot);
								shot.play();
								shooters = true;
							}
							// Stop cannon if no paddle is shooting
							if(!shooters) {
								// Once no paddle is shooting, the cannon turns off. The idle-drop
								// clock and ShootTimer restart from now, so the next idle drop
								// waits a full nine seconds.
								ShootInterval = -1;
								lastBlockHit = gameTime;
								ShootTimer = gameTime;
							}
						}
					} else
						ShootTimer = gameTime;
				}
			}

			@Override
			public void reset() {
			}

		});
	}

	/**
	 * Loads every image into its own power-of-two texture and stores the region in
	 * GameActivity.texLib under an integer key. The rest of the scene reads images by these keys:
	 * 3 to 6 in DrawBackground, 7 and 61 for the block probes in CreateBlocks, and 57 in
	 * CreateUndestructibles. It also builds the launch and pause-menu touch sprites and loads the
	 * music and sounds.
	 */
	public void LoadResources() {
		// Load resources (textures etc.)
		// Background textures
		Texture background1Texture = new Texture(1024,
				512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		TextureRegion texRegion = TextureRegionFactory
				.createFromAsset(background1Texture, GameActivity.instance,
						"background1.png", 0, 0);
		GameActivity.instance.getEngine().getTextureManager()
				.loadTextures(background1Texture);
		// Keys 3 to 6 are the four backgrounds that DrawBackground picks from at random.
		GameActivity.instance.texLib
				.put(3, texRegion);
		Texture background2Texture = new Texture(1024,
				512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		texRegion = TextureRegionFactory.createFromAsset(
				background2Texture, GameActivity.instance, "background2.png",
				0, 0);
		GameActivity.instance.getEngine().getTextureManager()
				.loadTextures(background2Texture);
		GameActivity.instance.texLib
				.put(4, texRegion);
		Texture background3Texture = new Texture(1024,
				512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		texRegion = TextureRegionFactory.createFromAsset(
				background3Texture, GameActivity.instance, "background3.png",
				0, 0);
		GameActivity.instance.getEngine().getTextureManager()
				.loadTextures(background3Texture);
		GameActivity.instance.texLib
				.put(5, texRegion);
		Texture background4Texture = new Texture(1024,
				512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		texRegion = TextureRegionFactory.createFromAsset(
				background4Texture, GameActivity.instance, "background4.png",
				0, 0);
		GameActivity.instance.getEngine().getTextureManager()
				.loadTextures(background4Texture);
		GameActivity.instance.texLib
				.put(6, texRegion);

		// Blocks textures
		Texture blockTexture = new Texture(64, 32,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		texRegion = TextureRegionFactory.createFromAsset(
				blockTexture, GameActivity.instance, "block.png", 0, 0);
		GameActivity.instance.getEngine().getTextureManager()
				.loadTextures(blockTexture);
		// Key 7 is the square block image. CreateBlocks uses it to build overlap probes for square
		// blocks.
		GameActivity.instance.texLib
				.put(7, texRegion);
		Texture block1Texture = new Texture(64, 32,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		texRegion = TextureRegionFactory.createFromAsset(
				block1Texture, GameActivity.instance, "block_1.png", 0, 0);
		GameActivity.instance.getEngine().getTextureManager()
				.loadTextures(block1Texture);
		GameActivity.instance.texLib
				.put(8, texRegion);
		Texture block2Texture = new Texture(64, 32,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		texRegion = TextureRegionFactory.createFromAsset(
				block2Texture, GameActivity.instance, "block_2.png", 0, 0);
		GameActivity.instance.getEngine().getTextureManager()
				.loadTextures(block2Texture);
		GameActivity.instance.texLib
				.put(9, texRegion);
		Texture block3Texture = new Texture(64, 32,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		texRegion = TextureRegionFactory.createFromAsset(
				block3Texture, GameActivity.instance, "block_3.png", 0, 0);
		GameActivity.instance.getEngine().getTextureManager()
				.loadTextures(block3Texture);
		GameActivity.instance.texLib
				.put(10, texRegion);
		Texture block4Texture = new Texture(64, 32,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		texRegion = TextureRegionFactory.createFromAsset(
				block4Texture, GameActivity.instance, "block_4.png", 0, 0);
		GameActivity.instance.getEngine().getTextureManager()
				.loadTextures(block4Texture);
		GameActivity.instance.texLib
				.put(11, texRegion);
		// Red blocks
		Texture blockRedTexture = new Texture(64, 32,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		texRegion = TextureRegionFactory.createFromAsset(
				blockRedTexture, GameActivity.instance, "block_red.png", 0, 0);
		GameActivity.instance.getEngine().getTextureManager()
				.loadTextures(blockRedTexture);
		GameActivity.instance.texLib.put(
				12, texRegion);
		Texture blockRed1Texture = new Texture(64, 32,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		texRegion = TextureRegionFactory.createFromAsset(
				blockRed1Texture, GameActivity.instance, "block_red_1.png", 0,
				0);
		GameActivity.instance.getEngine().getTextureManager()
				.loadTextures(blockRed1Texture);
		GameActivity.instance.texLib.put(
				13, texRegion);
		Texture blockRed2Texture = new Texture(64, 32,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		texRegion = TextureRegionFactory.createFromAsset(
				blockRed2Texture, GameActivity.instance, "block_red_2.png", 0,
				0);
		GameActivity.instance.getEngine().getTextureManager()
				.loadTextures(blockRed2Texture);
		GameActivity.instance.texLib.put(
				14, texRegion);
		Texture blockRed3Texture = new Texture(64, 32,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		texRegion = TextureRegionFactory.createFromAsset(
				blockRed3Texture, GameActivity.instance, "block_red_3.png", 0,
				0);
		GameActivity.instance.getEngine().getTextureManager()
				.loadTextures(blockRed3Texture);
		GameActivity.instance.texLib.put(
				15, texRegion);
		Texture blockRed4Texture = new Texture(64, 32,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		texRegion = TextureRegionFactory.createFromAsset(
				blockRed4Texture, GameActivity.instance, "block_red_4.png", 0,
				0);
		GameActivity.instance.getEngine().getTextureManager()
				.loadTextures(blockRed4Texture);
		GameActivity.instance.texLib.put(
				16, texRegion);
		// Blue blocks
		Texture blockBlueTexture = new Texture(64, 32,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		texRegion = TextureRegionFactory.createFromAsset(
				blockBlueTexture, GameActivity.instance, "block_blue.png", 0,
				0);
		GameActivity.instance.getEngine().getTextureManager()
				.loadTextures(blockBlueTexture);
		GameActivity.instance.texLib.put(
				17, texRegion);
		Texture blockBlue1Texture = new Texture(64, 32,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		texRegion = TextureRegionFactory.createFromAsset(
				blockBlue1Texture, GameActivity.instance, "block_blue_1.png",
				0, 0);
		GameActivity.instance.getEngine().getTextureManager()
				.loadTextures(blockBlue1Texture);
		GameActivity.instance.texLib.put(
				18, texRegion);
		Texture blockBlue2Texture = new Texture(64, 32,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		texRegion = TextureRegionFactory.createFromAsset(
				blockBlue2Texture, GameActivity.instance, "block_blue_2.png",
				0, 0);
		GameActivity.instance.getEngine().getTextureManager()
				.loadTextures(blockBlue2Texture);
		GameActivity.instance.texLib.put(
				19, texRegion);
		Texture blockBlue3Texture = new Texture(64, 32,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		texRegion = TextureRegionFactory.createFromAsset(
				blockBlue3Texture, GameActivity.instance, "block_blue_3.png",
				0, 0);
		GameActivity.instance.getEngine().getTextureManager()
				.loadTextures(blockBlue3Texture);
		GameActivity.instance.texLib.put(
				20, texRegion);
		Texture blockBlue4Texture = new Texture(64, 32,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		texRegion = TextureRegionFactory.createFromAsset(
				blockBlue4Texture, GameActivity.instance, "block_blue_4.png",
				0, 0);
		GameActivity.instance.getEngine().getTextureManager()
				.loadTextures(blockBlue4Texture);
		GameActivity.instance.texLib.put(
				21, texRegion);
		// Purple blocks
		Texture blockPurpleTexture = new Texture(64, 32,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		texRegion = TextureRegionFactory.createFromAsset(
				blockPurpleTexture, GameActivity.instance, "block_purple.png",
				0, 0);
		GameActivity.instance.getEngine().getTextureManager()
				.loadTextures(blockPurpleTexture);
		GameActivity.instance.texLib.put(
				22, texRegion);
		Texture blockPurple1Texture = new Texture(64, 32,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		texRegion = TextureRegionFactory.createFromAsset(
				blockPurple1Texture, GameActivity.instance,
				"block_purple_1.png", 0, 0);
		GameActivity.instance.getEngine().getTextureManager()
				.loadTextures(blockPurple1Texture);
		GameActivity.instance.texLib.put(
				23, texRegion);
		Texture blockPurple2Texture = new Texture(64, 32,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		texRegion = TextureRegionFactory.createFromAsset(
				blockPurple2Texture, GameActivity.instance,
				"block_purple_2.png", 0, 0);
		GameActivity.instance.getEngine().getTextureManager()
				.loadTextures(blockPurple2Texture);
		GameActivity.instance.texLib.put(
				24, texRegion);
		Texture blockPurple3Texture = new Texture(64, 32,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		texRegion = TextureRegionFactory.createFromAsset(
				blockPurple3Texture, GameActivity.instance,
				"block_purple_3.png", 0, 0);
		GameActivity.instance.getEngine().getTextureManager()
				.loadTextures(blockPurple3Texture);
		GameActivity.instance.texLib.put(
				25, texRegion);
		Texture blockPurple4Texture = new Texture(64, 32,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		texRegion = TextureRegionFactory.createFromAsset(
				blockPurple4Texture, GameActivity.instance,
				"block_purple_4.png", 0, 0);
		GameActivity.instance.getEngine().getTextureManager()
				.loadTextures(blockPurple4Texture);
		GameActivity.instance.texLib.put(
				26, texRegion);
		// Blocks of death
		Texture blockDeathTexture = new Texture(64, 32,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		texRegion = TextureRegionFactory.createFromAsset(
				blockDeathTexture, GameActivity.instance, "block_death.png", 0,
				0);
		GameActivity.instance.getEngine().getTextureManager()
				.loadTextures(blockDeathTexture);
		GameActivity.instance.texLib.put(
				27, texRegion);
		
		// Round block textures
		// Green
		Texture blockRoundGreen0Texture = new Texture(32, 32,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		texRegion = TextureRegionFactory.createFromAsset(
				blockRoundGreen0Texture, GameActivity.instance, "block_round_green_0.png", 0,
				0);
		GameActivity.instance.getEngine().getTextureManager()
				.loadTextures(blockRoundGreen0Texture);
		GameActivity.instance.texLib.put(
				61, texRegion);
		Texture blockRoundGreen1Texture = new Texture(32, 32,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		texRegion = TextureRegionFactory.createFromAsset(
				blockRoundGreen1Texture, GameActivity.instance, "block_round_green_1.png", 0,
				0);
		GameActivity.instance.getEngine().getTextureManager()
				.loadTextures(blockRoundGreen1Texture);
		GameActivity.instance.texLib.put(
				62, texRegion);
		Texture blockRoundGreen2Texture = new Texture(32, 32,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		texRegion = TextureRegionFactory.createFromAsset(
				blockRoundGreen2Texture, GameActivity.instance, "block_round_green_2.png", 0,
				0);
		GameActivity.instance.getEngine().getTextureManager()
				.loadTextures(blockRoundGreen2Texture);
		GameActivity.instance.texLib.put(
				63, texRegion);
		Texture blockRoundGreen3Texture = new Texture(32, 32,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		texRegion = TextureRegionFactory.createFromAsset(
				blockRoundGreen3Texture, GameActivity.instance, "block_round_green_3.png", 0,
				0);
		GameActivity.instance.getEngine().getTextureManager()
				.loadTextures(blockRoundGreen3Texture);
		GameActivity.instance.texLib.put(
				64, texRegion);
		Texture blockRoundGreen4Texture = new Texture(32, 32,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		texRegion = TextureRegionFactory.createFromAsset(
				blockRoundGreen4Texture, GameActivity.instance, "block_round_green_4.png", 0,
				0);
		GameActivity.instance.getEngine().getTextureManager()
				.loadTextures(blockRoundGreen4Texture);
		GameActivity.instance.texLib.put(
				65, texRegion);
		// Red
		Texture blockRoundRed0Texture = new Texture(32, 32,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		texRegion = TextureRegionFactory.createFromAsset(
				blockRoundRed0Texture, GameActivity.instance, "block_round_red_0.png", 0,
				0);
		GameActivity.instance.getEngine().getTextureManager()
				.loadTextures(blockRoundRed0Texture);
		GameActivity.instance.texLib.put(
				66, texRegion);
		Texture blockRoundRed1Texture = new Texture(32, 32,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		texRegion = TextureRegionFactory.createFromAsset(
				blockRoundRed1Texture, GameActivity.instance, "block_round_red_1.png", 0,
				0);
		GameActivity.instance.getEngine().getTextureManager()
				.loadTextures(blockRoundRed1Texture);
		GameActivity.instance.texLib.put(
				67, texRegion);
		Texture blockRoundRed2Texture = new Texture(32, 32,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		texRegion = TextureRegionFactory.createFromAsset(
				blockRoundRed2Texture, GameActivity.instance, "block_round_red_2.png", 0,
				0);
		GameActivity.instance.getEngine().getTextureManager()
				.loadTextures(blockRoundRed2Texture);
		GameActivity.instance.texLib.put(
				68, texRegion);
		Texture blockRoundRed3Texture = new Texture(32, 32,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		texRegion = TextureRegionFactory.createFromAsset(
				blockRoundRed3Texture, GameActivity.instance, "block_round_red_3.png", 0,
				0);
		GameActivity.instance.getEngine().getTextureManager()
				.loadTextures(blockRoundRed3Texture);
		GameActivity.instance.texLib.put(
				69, texRegion);
		Texture blockRoundRed4Texture = new Texture(32, 32,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		texRegion = TextureRegionFactory.createFromAsset(
				blockRoundRed4Texture, GameActivity.instance, "block_round_red_4.png", 0,
				0);
		GameActivity.instance.getEngine().getTextureManager()
				.loadTextures(blockRoundRed4Texture);
		GameActivity.instance.texLib.put(
				70, texRegion);
		// Blue
		Texture blockRoundBlue0Texture = new Texture(32, 32,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		texRegion = TextureRegionFactory.createFromAsset(
				blockRoundBlue0Texture, GameActivity.instance, "block_round_blue_0.png", 0,
				0);
		GameActivity.instance.getEngine().getTextureManager()
				.loadTextures(blockRoundBlue0Texture);
		GameActivity.instance.texLib.put(
				71, texRegion);
		Texture blockRoundBlue1Texture = new Texture(32, 32,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		texRegion = TextureRegionFactory.createFromAsset(
				blockRoundBlue1Texture, GameActivity.instance, "block_round_blue_1.png", 0,
				0);
		GameActivity.instance.getEngine().getTextureManager()
				.loadTextures(blockRoundBlue1Texture);
		GameActivity.instance.texLib.put(
				72, texRegion);
		Texture blockRoundBlue2Texture = new Texture(32, 32,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		texRegion = TextureRegionFactory.createFromAsset(
				blockRoundBlue2Texture, GameActivity.instance, "block_round_blue_2.png", 0,
				0);
		GameActivity.instance.getEngine().getTextureManager()
				.loadTextures(blockRoundBlue2Texture);
		GameActivity.instance.texLib.put(
				73, texRegion);
		Texture blockRoundBlue3Texture = new Texture(32, 32,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		texRegion = TextureRegionFactory.createFromAsset(
				blockRoundBlue3Texture, GameActivity.instance, "block_round_blue_3.png", 0,
				0);
		GameActivity.instance.getEngine().getTextureManager()
				.loadTextures(blockRoundBlue3Texture);
		GameActivity.instance.texLib.put(
				74, texRegion);
		Texture blockRoundBlue4Texture = new Texture(32, 32,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		texRegion = TextureRegionFactory.createFromAsset(
				blockRoundBlue4Texture, GameActivity.instance, "block_round_blue_4.png", 0,
				0);
		GameActivity.instance.getEngine().getTextureManager()
				.loadTextures(blockRoundBlue4Texture);
		GameActivity.instance.texLib.put(
				75, texRegion);

		// Wall textures
		Texture wallLongTexture = new Texture(1024, 16,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		texRegion = TextureRegionFactory.createFromAsset(
				wallLongTexture, GameActivity.instance, "walllong.png", 0, 0);
		GameActivity.instance.getEngine().getTextureManager()
				.loadTextures(wallLongTexture);
		GameActivity.instance.texLib
				.put(28, texRegion);
		Texture wallShortTexture = new Texture(16, 512,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		texRegion = TextureRegionFactory.createFromAsset(
				wallShortTexture, GameActivity.instance, "wallshort.png", 0, 0);
		GameActivity.instance.getEngine().getTextureManager()
				.loadTextures(wallShortTexture);
		GameActivity.instance.texLib.put(
				29, texRegion);
		// Paddle textures
		Texture paddleSmallTexture = new Texture(128, 16,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		texRegion = TextureRegionFactory.createFromAsset(
				paddleSmallTexture, GameActivity.instance, "paddlesmall.png", 0,
				0);
		GameActivity.instance.getEngine().getTextureManager()
				.loadTextures(paddleSmallTexture);
		GameActivity.instance.texLib.put(
				30, texRegion);
		Texture paddleTexture = new Texture(128, 16,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		texRegion = TextureRegionFactory.createFromAsset(
				paddleTexture, GameActivity.instance, "paddle.png", 0, 0);
		GameActivity.instance.getEngine().getTextureManager()
				.loadTextures(paddleTexture);
		GameActivity.instance.texLib.put(31,
				texRegion);
		Texture paddleLargeTexture = new Texture(256, 16,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		texRegion = TextureRegionFactory.createFromAsset(
				paddleLargeTexture, GameActivity.instance, "paddlelarge.png",
				0, 0);
		GameActivity.instance.getEngine().getTextureManager()
				.loadTextures(paddleLargeTexture);
		GameActivity.instance.texLib.put(
				32, texRegion);
		// Ball texture
		Texture ballTexture = new Texture(16, 16,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		texRegion = TextureRegionFactory.createFromAsset(
				ballTexture, GameActivity.instance, "ball.png", 0, 0);
		GameActivity.instance.getEngine().getTextureManager()
				.loadTextures(ballTexture);
		GameActivity.instance.texLib.put(33,
				texRegion);
		// Launch ball
		Texture launchTexture = new Texture(512, 128,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		texRegion = TextureRegionFactory.createFromAsset(
				launchTexture, GameActivity.instance, "launch.png", 0, 0);
		GameActivity.instance.getEngine().getTextureManager()
				.loadTextures(launchTexture);
		GameActivity.instance.texLib.put(40,
				texRegion);
		// Tapping this sprite removes it, clears waitingToLaunch and releases the ball. The work
		// runs on the update thread so entity and physics changes happen between frames. Taps
		// while paused are ignored, and the touch is reported as consumed.
		launchBall = new Sprite(219, 193, texRegion) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				GameActivity.instance.runOnUpdateThread(new Runnable() {
					@Override
					public void run() {
						if (!paused) {
							getLayer(1).removeEntity(launchBall);
							waitingToLaunch = false;
							LaunchBall();
						}
					}
				});
				return true;
			}
		};
		// Registered once for the whole scene. Showing and hiding the launch prompt only adds the
		// sprite to layer 1 or removes it.
		registerTouchArea(launchBall);
		// Resume and quit buttons
		Texture resumeTexture = new Texture(512, 128,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		texRegion = TextureRegionFactory.createFromAsset(
				resumeTexture, GameActivity.instance, "resume.png", 0, 0);
		GameActivity.instance.getEngine().getTextureManager()
				.loadTextures(resumeTexture);
		GameActivity.instance.texLib.put(43,
				texRegion);
		// Removes the three menu entities and unregisters both menu touch areas before Unpause.
		// This keeps the hidden buttons from reacting to taps during play.
		resumePlay = new Sprite(219, 150, texRegion) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				GameActivity.instance.runOnUpdateThread(new Runnable() {
					@Override
					public void run() {
						getLayer(1).removeEntity(resumePlay);
						getLayer(1).removeEntity(leaveGame);
						getLayer(1).removeEntity(menuinfo);
						unregisterTouchArea(resumePlay);
						unregisterTouchArea(leaveGame);
						// Unpause game
						Unpause();
					}
				});
				return true;
			}
		};
		Texture leaveGameTexture = new Texture(512, 128,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		texRegion = TextureRegionFactory.createFromAsset(
				leaveGameTexture, GameActivity.instance, "leavegame.png", 0, 0);
		GameActivity.instance.getEngine().getTextureManager()
				.loadTextures(leaveGameTexture);
		GameActivity.instance.texLib.put(44,
				texRegion);
		// Tears down the menu and stops the music. It then resets counters and difficulty with
		// ResetLevel and returns to the main menu. The level's entities are not cleared here; that
		// is left to the next GenerateLevel, which calls ClearLevel first.
		leaveGame = new Sprite(219, 250, texRegion) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				GameActivity.instance.runOnUpdateThread(new Runnable() {
					@Override
					public void run() {
						getLayer(1).removeEntity(resumePlay);
						getLayer(1).removeEntity(leaveGame);
						getLayer(1).removeEntity(menuinfo);
						unregisterTouchArea(resumePlay);
						unregisterTouchArea(leaveGame);
						// Stop music and return to menu
						music.stop();
						ResetLevel();
						GameActivity.instance.ShowMenu(true);
					}
				});
				// Returns false, so this touch is not reported as handled, unlike the other two
				// buttons.
				return false;
			}
		};
		// With binding on, a touch that starts on an area keeps reporting its later move and up
		// events to that area, even if the finger slides off it.
		this.setTouchAreaBindingEnabled(true);
		// Point particle
		Texture particlePointTexture = new Texture(32, 32,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		texRegion = TextureRegionFactory.createFromAsset(
				particlePointTexture, GameActivity.instance,
				"particle_point.png", 0, 0);
		GameActivity.instance.getEngine().getTextureManager()
				.loadTextures(particlePointTexture);
		GameActivity.instance.texLib.put(
				42, texRegion);
		// Bonus points sprite
		Texture dropBonusPointsTexture = new Texture(64,
				64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		texRegion = TextureRegionFactory.createFromAsset(
				dropBonusPointsTexture, GameActivity.instance,
				"dropbonuspoints.png", 0, 0);
		GameActivity.instance.getEngine().getTextureManager()
				.loadTextures(dropBonusPointsTexture);
		// Keys 45 to 60 hold drop icons and the laser and undestructible images. The key numbers
		// need not follow the load order (decrease speed is 48, increase speed is 47).
		GameActivity.instance.texLib.put(45,
				texRegion);
		// Dropdeath sprite
		Texture dropDeathTexture = new Texture(64, 64,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		texRegion = TextureRegionFactory.createFromAsset(
				dropDeathTexture, GameActivity.instance, "dropdeath.png", 0, 0);
		GameActivity.instance.getEngine().getTextureManager()
				.loadTextures(dropDeathTexture);
		GameActivity.instance.texLib
				.put(46, texRegion);
		// Drop decreasepeed sprite
		Texture dropDecreaseSpeedTexture = new Texture(64,
				64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		texRegion = TextureRegionFactory.createFromAsset(
				dropDecreaseSpeedTexture, GameActivity.instance,
				"dropdecreasepeed.png", 0, 0);
		GameActivity.instance.getEngine().getTextureManager()
				.loadTextures(dropDecreaseSpeedTexture);
		GameActivity.instance.texLib.put(
				48, texRegion);
		// Drop increasespeed sprite
		Texture dropIncreaseSpeedTexture = new Texture(
				64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		texRegion = TextureRegionFactory.createFromAsset(
				dropIncreaseSpeedTexture, GameActivity.instance,
				"dropincreasespeed.png", 0, 0);
		GameActivity.instance.getEngine().getTextureManager()
				.loadTextures(dropIncreaseSpeedTexture);
		GameActivity.instance.texLib.put(
				47, texRegion);
		// Drop laser gun
		Texture dropLaserGunTexture = new Texture(64, 64,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		texRegion = TextureRegionFactory.createFromAsset(
				dropLaserGunTexture, GameActivity.instance, "droplasergun.png",
				0, 0);
		GameActivity.instance.getEngine().getTextureManager()
				.loadTextures(dropLaserGunTexture);
		GameActivity.instance.texLib.put(49,
				texRegion);
		// Drop lives sprite
		Texture dropLifeTexture = new Texture(64, 64,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		texRegion = TextureRegionFactory.createFromAsset(
				dropLifeTexture, GameActivity.instance, "droplife.png", 0, 0);
		GameActivity.instance.getEngine().getTextureManager()
				.loadTextures(dropLifeTexture);
		GameActivity.instance.texLib.put(50,
				texRegion);
		// Longer paddle sprite
		Texture dropLongerPaddleTexture = new Texture(64,
				64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		texRegion = TextureRegionFactory.createFromAsset(
				dropLongerPaddleTexture, GameActivity.instance,
				"droplongerpaddle.png", 0, 0);
		GameActivity.instance.getEngine().getTextureManager()
				.loadTextures(dropLongerPaddleTexture);
		GameActivity.instance.texLib.put(
				51, texRegion);
		// Shorter sprite
		Texture dropShorterPaddleTexture = new Texture(64,
				64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		texRegion = TextureRegionFactory.createFromAsset(
				dropShorterPaddleTexture, GameActivity.instance,
				"dropshorterpaddle.png", 0, 0);
		GameActivity.instance.getEngine().getTextureManager()
				.loadTextures(dropShorterPaddleTexture);
		GameActivity.instance.texLib.put(
				52, texRegion);
		// Drop slowdowntimer sprite
		Texture dropSlowDownTimerTexture = new Texture(64,
				64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		texRegion = TextureRegionFactory.createFromAsset(
				dropSlowDownTimerTexture, GameActivity.instance,
				"dropslowdowntimer.png", 0, 0);
		GameActivity.instance.getEngine().getTextureManager()
				.loadTextures(dropSlowDownTimerTexture);
		GameActivity.instance.texLib.put(
				53, texRegion);
		// Drop speeduptimer sprite
		Texture dropSpeedUpTimerTexture = new Texture(64,
				64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		texRegion = TextureRegionFactory.createFromAsset(
				dropSpeedUpTimerTexture, GameActivity.instance,
				"dropspeeduptimer.png", 0, 0);
		GameActivity.instance.getEngine().getTextureManager()
				.loadTextures(dropSpeedUpTimerTexture);
		GameActivity.instance.texLib.put(
				54, texRegion);
		// Drop grenade multi shoot
		Texture dropGrenadeTexture = new Texture(64, 64,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		texRegion = TextureRegionFactory.createFromAsset(
				dropGrenadeTexture, GameActivity.instance, "dropgrenade.png",
				0, 0);
		GameActivity.instance.getEngine().getTextureManager()
				.loadTextures(dropGrenadeTexture);
		GameActivity.instance.texLib.put(
				58, texRegion);
		// Drop reverse
		Texture dropReverseTexture = new Texture(64, 64,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		texRegion = TextureRegionFactory.createFromAsset(
				dropReverseTexture, GameActivity.instance, "dropreverse.png",
				0, 0);
		GameActivity.instance.getEngine().getTextureManager()
				.loadTextures(dropReverseTexture);
		GameActivity.instance.texLib.put(60,
				texRegion);
		// Laser sprite
		Texture laserTexture = new Texture(4, 16,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		texRegion = TextureRegionFactory.createFromAsset(
				laserTexture, GameActivity.instance, "laser.png", 0, 0);
		GameActivity.instance.getEngine().getTextureManager()
				.loadTextures(laserTexture);
		GameActivity.instance.texLib
				.put(55, texRegion);
		// Undestructible sprite
		Texture undestructibleTexture = new Texture(16,
				16, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		texRegion = TextureRegionFactory.createFromAsset(
				undestructibleTexture, GameActivity.instance,
				"undestructible.png", 0, 0);
		GameActivity.instance.getEngine().getTextureManager()
				.loadTextures(undestructibleTexture);
		// Key 57 is also CreateUndestructibles' probe image for overlap tests.
		GameActivity.instance.texLib.put(
				57, texRegion);

		// Load music
		try {
			// The music loops until stopped or paused. GenerateLevel plays it and pauses it at
			// once when music is disabled in the config.
			music = MusicFactory.createMusicFromAsset(GameActivity.instance
					.getEngine().getMusicManager(), GameActivity.instance,
					"music.ogg");
			music.setLooping(true);
		} catch (IOException e) {
			Debug.e("Error", e);
		}
		// Load sounds
		try {
			ballBounce = SoundFactory.createSoundFromAsset(GameActivity.instance
					.getEngine().getSoundManager(), GameActivity.instance,
					"ballbounce.ogg");
			ballBounceBlock = SoundFactory.createSoundFromAsset(
					GameActivity.instance.getEngine().getSoundManager(),
					GameActivity.instance, "ballbounceblock.ogg");
			ballBouncePaddle = SoundFactory.createSoundFromAsset(
					GameActivity.instance.getEngine().getSoundManager(),
					GameActivity.instance, "ballbouncepaddle.ogg");
			ballDeath = SoundFactory.createSoundFromAsset(GameActivity.instance
					.getEngine().getSoundManager(), GameActivity.instance,
					"balldeath.ogg");
			ballSpawn = SoundFactory.createSoundFromAsset(GameActivity.instance
					.getEngine().getSoundManager(), GameActivity.instance,
					"ballspawn.ogg");
			blockRespawn = SoundFactory.createSoundFromAsset(
					GameActivity.instance.getEngine().getSoundManager(),
					GameActivity.instance, "blockrespawn.ogg");
			dropLife = SoundFactory.createSoundFromAsset(GameActivity.instance
					.getEngine().getSoundManager(), GameActivity.instance,
					"droplife.ogg");
			dropPoints = SoundFactory.createSoundFromAsset(GameActivity.instance
					.getEngine().getSoundManager(), GameActivity.instance,
					"droppoints.ogg");
			drop = SoundFactory.createSoundFromAsset(GameActivity.instance
					.getEngine().getSoundManager(), GameActivity.instance,
					"dropstandard.ogg");
			gameOver = SoundFactory.createSoundFromAsset(GameActivity.instance
					.getEngine().getSoundManager(), GameActivity.instance,
					"gameover.ogg");
			levelComplete = SoundFactory.createSoundFromAsset(
					GameActivity.instance.getEngine().getSoundManager(),
					GameActivity.instance, "levelcomplete.ogg");
			shot = SoundFactory.createSoundFromAsset(GameActivity.instance
					.getEngine().getSoundManager(), GameActivity.instance,
					"shot.ogg");
			shotBlock = SoundFactory.createSoundFromAsset(
					GameActivity.instance.getEngine().getSoundManager(),
					GameActivity.instance, "shotbrick.ogg");
			shotWall = SoundFactory.createSoundFromAsset(
					GameActivity.instance.getEngine().getSoundManager(),
					GameActivity.instance, "shotwall.ogg");
		} catch (IOException e) {
			Debug.e("Error", e);
		}
	}

	/**
	 * Advances to the next level. It updates the counters and GUI and raises the difficulty right
	 * away, but the entity build is queued on the update thread. The respawn and speed-up
	 * intervals set below therefore take effect before the new level's bodies exist.
	 */
	public void GenerateLevel() {
		level++;
		guiLevel.setText("Level: " + String.valueOf(level));
		guiBalls.setText("Balls: " + String.valueOf(lives));
		guiScore.setText("Score: " + String.valueOf(score));
		// Increase and draw difficulties
		Difficulties.IncreaseDifficultie();
		Difficulties.DifficultiesDraw();
		// Generate level needed stuff
		GameActivity.instance.runOnUpdateThread(new Runnable() {
			// Order inside this block matters. ClearLevel must run first because it empties layers
			// 0 and 1 and resets the world. Paddles come before the ball, because SpawnBall sticks
			// it to an existing paddle, and before blocks, because the paddle flags set the block
			// area. Undestructibles come after blocks so they can avoid them.
			@Override
			public void run() {
				// Clear previous level entities
				ClearLevel();
				// Draw background
				DrawBackground();
				// Create paddles and walls
				CreatePaddles();
				// Spawn main ball, for later use
				SpawnBall(false, false);
				// Create blocks
				CreateBlocks();
				// Enable spawning balls if activated
				// Balls are stored in balls container
				if (Difficulties.spawningBalls.GetSelectedValue() > SpawningBalls.Off) {
					// The selected value is used directly as the spawn interval in seconds of
					// gameTime, and the countdown text is shown at once.
					SpawnBallInterval = Difficulties.spawningBalls
							.GetSelectedValue();
					guiTimer.setText(String.format("Spawn ball: %d",
							(Math.abs((int) (gameTime - (SpawnBallTimer + SpawnBallInterval))))));
					getTopLayer().addEntity(guiTimer);
				} else
					SpawnBallInterval = -1;
				// Create undestructibles
				if (Difficulties.undestructibles.SelectedIndex != -1)
					CreateUndestructibles();
				// Show launch ball sprite
				ShowLaunchBall();
				// Add gui and controller back
				getTopLayer().addEntity(guiLevel);
				// The GUI texts are re-added here because ClearLevel emptied the layers they were
				// on.
				getTopLayer().addEntity(guiBalls);
				getTopLayer().addEntity(guiScore);
			}
		});
		// Level & game timers
		// Block respawning
		if (Difficulties.respawningBlocks.GetSelectedValue() > RespawningBlocks.Off)
			BlockRespawnInterval = Difficulties.respawningBlocks
					.GetSelectedValue();
		else
			BlockRespawnInterval = -1;
		// Ball speeding up
		if (Difficulties.ballSpeedup.SelectedIndex != -1)
			BallSpeedUpInterval = Difficulties.ballSpeedup.GetSelectedValue();
		else
			BallSpeedUpInterval = -1;
		// Start music playback if enabled in config
		music.play();
		if (!AppConfig.GetMusic())
			music.pause();
	}

	/**
	 * Removes every body the level created and empties both entity layers and all entity lists. It
	 * also hides the pause menu and spawn countdown, and sets the paddle and wall references to
	 * null. The paddle side flags are not touched; the next CreatePaddles rewrites them.
	 */
	void ClearLevel() {
		// Remove paddles
		if (NorthPaddle != null)
			NorthPaddle.RemoveFromWorld();
		if (SouthPaddle != null)
			SouthPaddle.RemoveFromWorld();
		if (EastPaddle != null)
			EastPaddle.RemoveFromWorld();
		if (WestPaddle != null)
			WestPaddle.RemoveFromWorld();
		// Remove walls
		if (NorthWall != null)
			NorthWall.RemoveFromWorld();
		if (SouthWall != null)
			SouthWall.RemoveFromWorld();
		if (EastWall != null)
			EastWall.RemoveFromWorld();
		if (WestWall != null)
			WestWall.RemoveFromWorld();
		// Remove main ball
		if (MainBall != null)
			MainBall.RemoveFromWorld();
		
		// Reset paddle sizes
		northBaseSize = PaddleSize.Normal;
		southBaseSize = PaddleSize.Normal;
		eastBaseSize = PaddleSize.Normal;
		westBaseSize = PaddleSize.Normal;

		// Clear layers
		getLayer(0).clear();
		getLayer(1).clear();
		
		// Reset touch areas
		unregisterTouchArea(resumePlay);
		unregisterTouchArea(leaveGame);
		getTopLayer().removeEntity(guiTimer);
		
		// Reset the physics world
		GameActivity.instance.world.reset();

		Debug.i(String.format(
				"Layer entitys = %d, BODY COUNT = %d",
				getLayer(0).getEntityCount(), GameActivity.instance.world
						.getBodyCount()));

		// Nulling the references makes the null checks elsewhere treat every side as empty until
		// CreatePaddles runs again.
		blocksCount = 0;
		NorthPaddle = null;
		SouthPaddle = null;
		EastPaddle = null;
		WestPaddle = null;
		NorthWall = null;
		SouthWall = null;
		EastWall = null;
		WestWall = null;
		MainBall = null;
		
		// Clear blocks
		if (!blocks.isEmpty()) {
			for (BasicBlock block : blocks)
				block.RemoveFromWorld();
			blocks.clear();
		}
		// Clear balls
		if (!balls.isEmpty()) {
			for (Ball ball : balls)
				ball.RemoveFromWorld();
			balls.clear();
		}
		// Clear drops (if any)
		if (!drops.isEmpty()) {
			for (Drop drop : drops)
				drop.RemoveFromWorld();
			drops.clear();
		}
		// Clear shots
		if (!shots.isEmpty()) {
			for (LaserShot shot : shots)
				shot.RemoveFromWorld();
			shots.clear();
		}
		// Clear undestructibles
		if (!undestructibles.isEmpty()) {
			for (Undestructible undes : undestructibles)
				undes.RemoveFromWorld();
			undestructibles.clear();
		}
	}

	/**
	 * A drop may touch only a paddle: a drop meeting a wall, block, ball or another drop returns
	 * false. Two balls, or a ball and a block, collide normally. Contacts where either fixture has
	 * no body are also allowed.
	 */
	@Override
	public boolean shouldCollide(Fixture fixtureA, Fixture fixtureB) {
		// Drops only collide with paddles
		if (fixtureA.getBody() != null && fixtureB.getBody() != null) {
			if ((Drop.class.isInstance(fixtureA.getBody().getUserData()) && !Paddle.class
					.isInstance(fixtureB.getBody().getUserData()))
					|| (Drop.class.isInstance(fixtureB.getBody().getUserData()) && !Paddle.class
							.isInstance(fixtureA.getBody().getUserData())))
				return false;
		}
		return true;
	}

	/**
	 * Handles only contacts where one side's body data is a Ball, checking fixture A first. If the
	 * other side is Hitable, its HittedBy decides whether the default bounce still applies. When
	 * the default bounce runs, the generic bounce sound plays except against a Block.
	 */
	@Override
	public void beginContact(Contact contact) {
		// Check if valid contact
		if (contact.getFixtureA().getBody() != null && contact.getFixtureB().getBody() != null) {
			boolean standardBounce = true;
			// When both bodies are balls, only this branch runs, so only the ball on fixture A
			// bounces here.
			if (Ball.class.isInstance(contact.getFixtureA().getBody().getUserData())) {
				// Check if fixture B is hittable
				if (Hitable.class.isInstance(contact.getFixtureB().getBody().getUserData())) {
					standardBounce = ((Hitable) contact.getFixtureB().getBody().getUserData()).HittedBy(contact, 
							(Ball) contact.getFixtureA().getBody().getUserData());
				}
				// Proceed with standard ball bouncing
				if(standardBounce) {
					((Ball) contact.getFixtureA().getBody().getUserData()).BounceBall(contact);
					if (!(Block.class.isInstance(contact.getFixtureB().getBody().getUserData())))
						ballBounce.play();
				}
			} else if (Ball.class.isInstance(contact.getFixtureB().getBody().getUserData())) {
				// Check if fixture A is hittable
				if (Hitable.class.isInstance(contact.getFixtureA().getBody().getUserData())) {
					standardBounce = ((Hitable) contact.getFixtureA().getBody().getUserData()).HittedBy(contact, 
									(Ball) contact.getFixtureB().getBody().getUserData());
				}
				// Proceed with standard ball bouncing
				if (standardBounce) {
					((Ball) contact.getFixtureB().getBody().getUserData()).BounceBall(contact);
					if (!(Block.class.isInstance(contact.getFixtureA().getBody().getUserData())))
						ballBounce.play();
				}
			}
		}
	}

	/**
	 * The remaining ContactListener callbacks are left empty; all contact handling happens at
	 * begin.
	 */
	@Override
	public void endContact(Contact contact) {
	}

	@Override
	public void preSolve(Contact contact, Manifold oldManifold) {
	}

	@Override
	public void postSolve(Contact contact, ContactImpulse impulse) {
	}

	/**
	 * Turns the MultiplePaddles setting into one paddle or wall per side, drawing randomly between
	 * opposite sides where the setting allows. The final else puts a single south paddle inside
	 * three walls. Every branch creates at least one paddle, which SpawnBall and CreateDrop depend
	 * on.
	 */
	private void CreatePaddles() {
		// Generate walls and paddles
		if (Difficulties.multiplePaddles.GetSelectedValue() == MultiplePaddles.Short) {
			int which = Utils.GetRandomValue(0, 1);
			if(which == 0) {
				CreatePaddle(PaddleType.East, PaddleSize.Normal, true);
				CreateWall(PaddleType.West);
			}
			else {
				CreatePaddle(PaddleType.West, PaddleSize.Normal, true);
				CreateWall(PaddleType.East);
			}
			CreateWall(PaddleType.North);
			CreateWall(PaddleType.South);
		}
		else if (Difficulties.multiplePaddles.GetSelectedValue() == MultiplePaddles.Long) {
			CreateWall(PaddleType.East);
			CreateWall(PaddleType.West);
			
			int which = Utils.GetRandomValue(0, 1);
			if (which == 0) {
				CreatePaddle(PaddleType.North, PaddleSize.Normal, true);
				CreateWall(PaddleType.South);
			} else {
				CreatePaddle(PaddleType.South, PaddleSize.Normal, true);
				CreateWall(PaddleType.North);
			}
		} 
		else if (Difficulties.multiplePaddles.GetSelectedValue() == MultiplePaddles.Short2) {
			CreatePaddle(PaddleType.East, PaddleSize.Normal, true);
			CreatePaddle(PaddleType.West, PaddleSize.Normal, true);
			CreateWall(PaddleType.North);
			CreateWall(PaddleType.South);	
		}
		else if (Difficulties.multiplePaddles.GetSelectedValue() == MultiplePaddles.Long2) {
			CreateWall(PaddleType.East);
			CreateWall(PaddleType.West);
			CreatePaddle(PaddleType.North, PaddleSize.Normal, true);
			CreatePaddle(PaddleType.South, PaddleSize.Normal, true);
		}
		else if (Difficulties.multiplePaddles.GetSelectedValue() == MultiplePaddles.ShortLong) {
			// North gets the paddle only when its draw is exactly 0; otherwise the south side gets
			// it.
			if (Utils.GetRandomValue(0, 10) < 5) { // EAST
				CreatePaddle(PaddleType.East, PaddleSize.Normal, true);
				CreateWall(PaddleType.West);
			} else { // WEST
				CreatePaddle(PaddleType.West, PaddleSize.Normal, true);
				CreateWall(PaddleType.East);
			}
			if (Utils.GetRandomValue(0, 10) == 0) { // NORTH
				CreatePaddle(PaddleType.North, PaddleSize.Normal, true);
				CreateWall(PaddleType.South);
			} else { // SOUTH
				CreatePaddle(PaddleType.South, PaddleSize.Normal, true);
				CreateWall(PaddleType.North);
			}
		}
		else if (Difficulties.multiplePaddles.GetSelectedValue() == MultiplePaddles.Short2Long) {
			CreatePaddle(PaddleType.East, PaddleSize.Normal, true);
			CreatePaddle(PaddleType.West, PaddleSize.Normal, true);
			int which = Utils.GetRandomValue(0, 1);
			if (which == 0) {
				CreatePaddle(PaddleType.North, PaddleSize.Normal, true);
				CreateWall(PaddleType.South);
			} else {
				CreatePaddle(PaddleType.South, PaddleSize.Normal, true);
				CreateWall(PaddleType.North);
			}
		} 
		else if (Difficulties.multiplePaddles.GetSelectedValue() == MultiplePaddles.ShortLong2) {
			if (Utils.GetRandomValue(0, 10) < 5) { // EAST
				CreatePaddle(PaddleType.East, PaddleSize.Normal, true);
				CreateWall(PaddleType.West);
			} else { // WEST
				CreatePaddle(PaddleType.West, PaddleSize.Normal, true);
				CreateWall(PaddleType.East);
			}
			CreatePaddle(PaddleType.North, PaddleSize.Normal, true); //NORTH
			CreatePaddle(PaddleType.South, PaddleSize.Normal, true); //SOUTH
		} 
		else if (Difficulties.multiplePaddles.GetSelectedValue() == MultiplePaddles.Short2Long2) {
			CreatePaddle(PaddleType.East, PaddleSize.Normal, true);
			CreatePaddle(PaddleType.West, PaddleSize.Normal, true);
			CreatePaddle(PaddleType.North, PaddleSize.Normal, true);
			CreatePaddle(PaddleType.South, PaddleSize.Normal, true);	
		}
		else {
			CreateWall(PaddleType.East);
			CreateWall(PaddleType.West);
			CreateWall(PaddleType.North);
			CreatePaddle(PaddleType.South, PaddleSize.Normal, true);
		}
		// Reduce paddle size
		float shorts = Difficulties.paddleLength.GetSelectedValue();
		if (shorts != PaddleLength.None) {
			if (NorthPaddle != null && this.northBaseSize != PaddleSize.Small) {
				// ChangeSize only marks the paddle; the update handler swaps in the smaller body
				// on the next frame.
				NorthPaddle.ChangeSize(-1);
				northBaseSize = PaddleSize.Small;
				shorts -= 1;
			}
			if (shorts > 0 && SouthPaddle != null && southBaseSize != PaddleSize.Small) {
				SouthPaddle.ChangeSize(-1);
				southBaseSize = PaddleSize.Small;
				shorts -= 1;
			}
			if (shorts > 0 && EastPaddle != null && eastBaseSize != PaddleSize.Small) {
				EastPaddle.ChangeSize(-1);
				eastBaseSize = PaddleSize.Small;
				shorts -= 1;
			}
			if (shorts > 0 && WestPaddle != null && westBaseSize != PaddleSize.Small) {
				WestPaddle.ChangeSize(-1);
				westBaseSize = PaddleSize.Small;
				shorts -= 1;
			}
		}
	}

	/**
	 * Builds a paddle of the requested size at its side's default spot and stores it in that
	 * side's field. It sets the side flag and adds the paddle to layer 0. Horizontal paddles sit
	 * at y 30 or 464. The SetLimits pair narrows as the paddle grows: 1.9–20.5, 2.5–20.0 and
	 * 3.0–19.3 on the horizontal sides.
	 */
	public Paddle CreatePaddle(PaddleType type, PaddleSize size, boolean addDirect) {
		Paddle paddle = null;
		switch (type) {
		case North:
			switch (size) {
			case Small:
				paddle = new ShortPaddle(310, 30, 0.0f);
				paddle.SetLimits(1.9f, 20.5f);
				break;
			case Normal:
				paddle = new NormalPaddle(310, 30, 0.0f);
				paddle.SetLimits(2.5f, 20.0f);
				break;
			case Large:
				paddle = new LongPaddle(310, 30, 0.0f);
				paddle.SetLimits(3.0f, 19.3f);
				break;
			default:
				paddle = new NormalPaddle(310, 30, 0.0f);
				paddle.SetLimits(2.5f, 20.0f);
				break;
			}
			paddle.SetPaddleType(PaddleType.North);
			NorthPaddle = paddle;
			paddleNorth = true;
			break;
		case South:
			switch (size) {
			case Small:
				paddle = new ShortPaddle(310, 464, 0.0f);
				paddle.SetLimits(1.9f, 20.5f);
				break;
			case Normal:
				paddle = new NormalPaddle(310, 464, 0.0f);
				paddle.SetLimits(2.5f, 20.0f);
				break;
			case Large:
				paddle = new LongPaddle(310, 464, 0.0f);
				paddle.SetLimits(3.0f, 19.3f);
				break;
			default:
				paddle = new NormalPaddle(310, 464, 0.0f);
				paddle.SetLimits(2.5f, 20.0f);
				break;
			}
			paddle.SetPaddleType(PaddleType.South);
			SouthPaddle = paddle;
			paddleSouth = true;
			break;
		case West:
			switch (size) {
			case Small:
				// Vertical paddles are rotated 90 degrees. Their x shifts by 19 per size step, in
				// the same direction on both sides: west -37/-56/-75, east 666/647/628.
				paddle = new ShortPaddle(-37, 240, 90.0f);
				paddle.SetLimits(2.9f, 13.0f);
				break;
			case Normal:
				paddle = new NormalPaddle(-56, 240, 90.0f);
				paddle.SetLimits(3.5f, 12.5f);
				break;
			case Large:
				paddle = new LongPaddle(-75, 240, 90.0f);
				paddle.SetLimits(4.0f, 11.9f);
				break;
			default:
				paddle = new NormalPaddle(-56, 240, 90.0f);
				paddle.SetLimits(3.5f, 12.5f);
				break;
			}
			paddle.SetPaddleType(PaddleType.West);
			WestPaddle = paddle;
			paddleWest = true;
			break;
		case East:
			switch (size) {
			case Small:
				paddle = new ShortPaddle(666, 240, 90.0f);
				paddle.SetLimits(2.9f, 13.0f);
				break;
			case Normal:
				paddle = new NormalPaddle(647, 240, 90.0f);
				paddle.SetLimits(3.5f, 12.5f);
				break;
			case Large:
				paddle = new LongPaddle(628, 240, 90.0f);
				paddle.SetLimits(4.0f, 11.9f);
				break;
			default:
				paddle = new NormalPaddle(647, 240, 90.0f);
				paddle.SetLimits(3.5f, 12.5f);
				break;
			}
			paddle.SetPaddleType(PaddleType.East);
			EastPaddle = paddle;
			paddleEast = true;
			break;
		default:
			return null;
		}
		getLayer(0).addEntity(paddle);
		return paddle;
	}
	/**
	 * Same as the other CreatePaddle, but keeps the given coordinate along the paddle's line of
	 * travel: x for north and south, y for east and west. The fixed coordinate for that side is
	 * still used, so a resized paddle stays where it was along its rail.
	 */
	public Paddle CreatePaddle(PaddleType type, PaddleSize size, boolean addDirect, float x, float y) {
		Paddle paddle = null;
		switch (type) {
		case North:
			switch (size) {
			case Small:
				paddle = new ShortPaddle(x, 30, 0.0f);
				paddle.SetLimits(1.9f, 20.5f);
				break;
			case Normal:
				paddle = new NormalPaddle(x, 30, 0.0f);
				paddle.SetLimits(2.5f, 20.0f);
				break;
			case Large:
				paddle = new LongPaddle(x, 30, 0.0f);
				paddle.SetLimits(3.0f, 19.3f);
				break;
			default:
				paddle = new NormalPaddle(x, 30, 0.0f);
				paddle.SetLimits(2.5f, 20.0f);
				break;
			}
			paddle.SetPaddleType(PaddleType.North);
			NorthPaddle = paddle;
			paddleNorth = true;
			break;
		case South:
			switch (size) {
			case Small:
				paddle = new ShortPaddle(x, 464, 0.0f);
				paddle.SetLimits(1.9f, 20.5f);
				break;
			case Normal:
				paddle = new NormalPaddle(x, 464, 0.0f);
				paddle.SetLimits(2.5f, 20.0f);
				break;
			case Large:
				paddle = new LongPaddle(x, 464, 0.0f);
				paddle.SetLimits(3.0f, 19.3f);
				break;
			default:
				paddle = new NormalPaddle(x, 464, 0.0f);
				paddle.SetLimits(2.5f, 20.0f);
				break;
			}
			paddle.SetPaddleType(PaddleType.South);
			SouthPaddle = paddle;
			paddleSouth = true;
			break;
		case West:
			switch (size) {
			case Small:
				paddle = new ShortPaddle(-37, y, 90.0f);
				paddle.SetLimits(2.9f, 13.0f);
				break;
			case Normal:
				paddle = new NormalPaddle(-56, y, 90.0f);
				paddle.SetLimits(3.5f, 12.5f);
				break;
			case Large:
				paddle = new LongPaddle(-75, y, 90.0f);
				paddle.SetLimits(4.0f, 11.9f);
				break;
			default:
				paddle = new NormalPaddle(-56, y, 90.0f);
				paddle.SetLimits(3.5f, 12.5f);
				break;
			}
			paddle.SetPaddleType(PaddleType.West);
			WestPaddle = paddle;
			paddleWest = true;
			break;
		case East:
			switch (size) {
			case Small:
				paddle = new ShortPaddle(666, y, 90.0f);
				paddle.SetLimits(2.9f, 13.0f);
				break;
			case Normal:
				paddle = new NormalPaddle(647, y, 90.0f);
				paddle.SetLimits(3.5f, 12.5f);
				break;
			case Large:
				paddle = new LongPaddle(628, y, 90.0f);
				paddle.SetLimits(4.0f, 11.9f);
				break;
			default:
				paddle = new NormalPaddle(647, y, 90.0f);
				paddle.SetLimits(3.5f, 12.5f);
				break;
			}
			paddle.SetPaddleType(PaddleType.East);
			EastPaddle = paddle;
			paddleEast = true;
			break;
		default:
			return null;
		}
		getLayer(0).addEntity(paddle);
		return paddle;
	}
	
	/**
	 * Builds the replacement at the old position and copies over the stuck ball, shooting flag and
	 * reversed state. It then records newSize as currentSize, which the next size step and
	 * LifeLost read. The caller must remove the old paddle's body first, as the update handler
	 * does.
	 */
	private Paddle ChangePaddleSize(PaddleSize newSize, PaddleType type, Vector2 position, Ball sticked, boolean shooting, boolean reversed) {
		Paddle resized = CreatePaddle(type, newSize, false, position.x, position.y);
		if(sticked != null)
			resized.StickBall(sticked);
		resized.shooting = shooting;
		resized.currentSize = newSize;
		resized.SetReversed(reversed);

		return resized;
	}

	/**
	 * Adds the wall for one side and clears that side's paddle flag, so blocks may spread toward
	 * it. The east and west walls are short walls at x 704 and 0, both starting at y 30 below the
	 * north wall's line.
	 */
	private void CreateWall(PaddleType type) {
		Wall wall = null;
		switch (type) {
		case North:
			wall = new LongWall(0, 30, 0);
			NorthWall = wall;
			paddleNorth = false;
			break;
		case South:
			wall = new LongWall(0, 464, 0);
			SouthWall = wall;
			paddleSouth = false;
			break;
		case West:
			wall = new ShortWall(0, 30, 0);
			WestWall = wall;
			paddleWest = false;
			break;
		case East:
			wall = new ShortWall(704, 30, 0);
			EastWall = wall;
			paddleEast = false;
			break;
		default:
			return;
		}
		getLayer(0).addEntity(wall);
	}

	private void DrawBackground() {
		// Picks one of the four backgrounds at random. If the draw falls outside 1 to 4, the first
		// one is used.
		switch (Utils.GetRandomValue(1, 4)) {
		case 1:
			this.setBackground(new SpriteBackground(new Sprite(0f, 0f,
					GameActivity.instance.texLib
							.get(3))));
			break;
		case 2:
			this.setBackground(new SpriteBackground(new Sprite(0f, 0f,
					GameActivity.instance.texLib
							.get(4))));
			break;
		case 3:
			this.setBackground(new SpriteBackground(new Sprite(0f, 0f,
					GameActivity.instance.texLib
							.get(5))));
			break;
		case 4:
			this.setBackground(new SpriteBackground(new Sprite(0f, 0f,
					GameActivity.instance.texLib
							.get(6))));
			break;
		default:
			// Fall back to the first background
			this.setBackground(new SpriteBackground(new Sprite(0f, 0f,
					GameActivity.instance.texLib
							.get(3))));
			break;
		}
	}

	/**
	 * Stores a sensitivity-scaled reading in accel without moving anything.
	 */
	public void AccelerometerData(float x, float y) {
		accel.x = Sensitivity * x;
		accel.y = Sensitivity * y;
	}

	/**
	 * Three uses. (false, false) creates the level's main ball; (false, true) creates an extra
	 * ball that auto-starts after 3 and joins balls; respawn true resets the existing main ball in
	 * place. Both new kinds start aimed straight up, (0, -1).
	 */
	private void SpawnBall(boolean respawn, boolean autostart) {
		// Create new ball
		Ball ball = new Ball(1, 1);
		if (!respawn) {
			ball.SetDirection(new Vector2(0, -1).nor());
			if (autostart)
				ball.SetAutostart(3);
			getLayer(0).addEntity(ball);
			if (!autostart)
				MainBall = ball;
			else
				balls.add(ball);
		} else {
			MainBall.sticked = true;
			MainBall.ResetBall();
		}

		// Stick ball to random paddle
		boolean sticked = false;
		// Draws sides 1 to 4 until the drawn side has a paddle. The loop only ends because every
		// CreatePaddles layout puts at least one paddle in place.
		while (!sticked) {
			switch (Utils.GetRandomValue(1, 4)) {
			case 1:
				if (NorthPaddle != null) {
					if (!autostart)
						NorthPaddle.StickBall(MainBall);
					else
						NorthPaddle.StickBall(ball);
					sticked = true;
				}
				break;
			case 2:
				if (SouthPaddle != null) {
					if (!autostart)
						SouthPaddle.StickBall(MainBall);
					else
						SouthPaddle.StickBall(ball);
					sticked = true;
				}
				break;
			case 3:
				if (WestPaddle != null) {
					if (!autostart)
						WestPaddle.StickBall(MainBall);
					else
						WestPaddle.StickBall(ball);
					sticked = true;
				}
				break;
			case 4:
				if (EastPaddle != null) {
					if (!autostart)
						EastPaddle.StickBall(MainBall);
					else
						EastPaddle.StickBall(ball);
					sticked = true;
				}
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Only shown while not paused. If a life is lost during a pause, Unpause shows the prompt
	 * later because waitingToLaunch is already set.
	 */
	private void ShowLaunchBall() {
		if (!paused) {
			getLayer(1).addEntity(launchBall);
			waitingToLaunch = true;
		}
	}

	/**
	 * Asks every present paddle to release, since the stuck ball may be on any side. balllaunched
	 * then starts the play-time timers.
	 */
	private void LaunchBall() {
		if (NorthPaddle != null)
			NorthPaddle.ReleaseBall();
		if (SouthPaddle != null)
			SouthPaddle.ReleaseBall();
		if (EastPaddle != null)
			EastPaddle.ReleaseBall();
		if (WestPaddle != null)
			WestPaddle.ReleaseBall();
		balllaunched = true;
	}

	/**
	 * Places blocks by rejection sampling inside a rectangle that grows toward walled sides. Each
	 * walled side adds 3 blocks and extends the area. With the default layout (south paddle, three
	 * walls) that gives 34 blocks, x from 40 to 650 and y from 60 to 370.
	 */
	private void CreateBlocks() {
		boolean areSquare = false;
		int count = 25; // Total count of blocks to genereate
		float minPosX = 100, maxPosX = 600;
		float minPosY = 110, maxPosY = 370;
		if (!paddleNorth) {
			count += 3;
			minPosY -= 50;
		}
		if (!paddleSouth) {
			count += 3;
			maxPosY += 50;
		}
		if (!paddleWest) {
			count += 3;
			minPosX -= 60;
		}
		if (!paddleEast) {
			count += 3;
			maxPosX += 50;
		}
		float x = 0, y = 0;
		float rotation = 0;
		boolean isRound = false, onlySquare = false, onlyRound = false;
		float fixedRotation = -1;
		
		// On draws below 60 the level gets a style: a shared colour, one fixed angle, or a single
		// block shape. Each is drawn separately on a draw below 25 out of 100.
		if(Utils.GetRandomValue(1, 100) < 60) {
			// Do we generate level with one color?
			if(Utils.GetRandomValue(1, 100) < 25) {
				// oneColor and commonColor are static on BasicBlock, so they apply to every block
				// built afterwards. They are only assigned inside this branch.
				BasicBlock.oneColor = true;
				int color = Utils.GetRandomValue(0,  2);
				if(color == 0)
					BasicBlock.commonColor = BasicBlock.BlockColor.Green;
				else if(color == 1)
					BasicBlock.commonColor = BasicBlock.BlockColor.Red;
				else if(color == 2)
					BasicBlock.commonColor = BasicBlock.BlockColor.Blue;
			} else
				BasicBlock.oneColor = false;
			// Do we generate on one fixed angle?
			if(Utils.GetRandomValue(1, 100) < 25)
				fixedRotation = Utils.GetRandomValue(1.0f, 360.0f);
			// Do we generate only particualr block?
			if(Utils.GetRandomValue(1, 100) < 25) {
				if(Utils.GetRandomValue(0, 1) == 1)
					onlySquare = true;
				else
					onlyRound = true;
			}
		}
		
		// For each block, a candidate spot and shape are drawn and a probe sprite is built with
		// the matching image. This repeats until the probe overlaps none of the blocks already
		// placed.
		for (int i = 0; i < count; i++) {
			boolean canBeAdded = false;
			// Find position that is free
			while(!canBeAdded) {
				x = Utils.GetRandomValue(minPosX, maxPosX);
				y = Utils.GetRandomValue(minPosY, maxPosY);
				// The probe sprite is built without this rotation, so the overlap test uses the
				// unrotated image bounds.
				if (fixedRotation > -1)
					rotation = fixedRotation;
				else
					rotation = Utils.GetRandomValue(0, 360);
				canBeAdded = true;
				Sprite newBlock = null;
				if (onlySquare) {
					newBlock = new Sprite(x, y, GameActivity.instance.texLib.get(7));
					isRound = false;
					areSquare = true;
				} else if (onlyRound) {
					newBlock = new Sprite(x, y, GameActivity.instance.texLib.get(61));
					isRound = true;
				} else if(Utils.GetRandomValue(0, 1) == 0) {
					newBlock = new Sprite(x, y, GameActivity.instance.texLib.get(7));
					isRound = false;
					areSquare = true;
				} else {
					newBlock = new Sprite(x, y, GameActivity.instance.texLib.get(61));
					isRound = true;
				}
				// Check if there is other block
				for(BasicBlock added : blocks) {
					if(added.collidesWith(newBlock)) {
						canBeAdded = false;
						break;
					}
				}
			}
			if (isRound) {
				RoundBlock block = new RoundBlock(x, y, rotation);
				blocks.add(block);
				getLayer(0).addEntity(block);
			} else {
				Block block = new Block(x, y, rotation);
				blocks.add(block);
				getLayer(0).addEntity(block);
				areSquare = true;
			} // !isRound
		} // for loop
		// Death blocks are only assigned when at least one square block exists, and may land on
		// any block in the list. The loop keeps picking random blocks, skipping ones already
		// marked, until the selected count is used up.
		if(areSquare) {
			/* SET DEATH BLOCK */
			float death = Difficulties.blocksOfDeath.GetSelectedValue();
			while (death > 0) {
				BasicBlock block = blocks.get(Utils.GetRandomValue(0, blocks.size() - 1));
				if (!block.deathBlock) {
					block.SetAsDeathBlock();
					death--;
				}
			}
		}
		/* ADD HITPOINTS */
		float hitpoints = Difficulties.blocksHitpoints.GetSelectedValue();
		if (hitpoints > BlocksHitPoints.HP0) {
			for (BasicBlock block : blocks) {
				if (block.deathBlock)
					continue;
				int hits = Utils.GetRandomValue(0, 4);
				if (hitpoints - hits < 0)
					hits = (int) hitpoints;
				block.AddHitpoints(hits);
				hitpoints -= hits;
				if (hitpoints <= 0)
					break;
			}
			// If budget remains after the first pass, a second pass tops blocks up toward 5 from
			// their current hits. A block at 3 with 2 left in the budget receives 2.
			if (hitpoints > 0) {
				for (BasicBlock block : blocks) {
					if (block.deathBlock)
						continue;
					int diff = 5 - block.hits;
					if (hitpoints - diff < 0)
						diff = (int) hitpoints;
					block.AddHitpoints(diff);
					hitpoints -= diff;
					if (hitpoints <= 0)
						break;
				}
			}
		}
		// Store total number of blocks in game
		blocksCount = blocks.size();
	}

	/**
	 * Places the selected number of undestructibles in the same area rules as CreateBlocks,
	 * without the extra count per wall. Each spot is drawn again until its probe overlaps neither
	 * a block nor an earlier undestructible, so this must run after CreateBlocks.
	 */
	private void CreateUndestructibles() {
		float count = Difficulties.undestructibles.GetSelectedValue();
		float minPosX = 100, maxPosX = 600;
		float minPosY = 110, maxPosY = 370;

		// Find proper values
		if (!paddleNorth)
			minPosY -= 50;
		if (!paddleSouth)
			maxPosY += 50;
		if (!paddleWest)
			minPosX -= 60;
		if (!paddleEast)
			maxPosX += 50;

		float x = 0, y = 0;
		// Generate undestructibles
		for (int i = 0; i < count; i++) {
			boolean canBeAdded = false;
			// Find position that is free
			while(!canBeAdded) {
				x = Utils.GetRandomValue(minPosX, maxPosX);
				y = Utils.GetRandomValue(minPosY, maxPosY);
				canBeAdded = true;
				// Check if there is other block or undestructible
				Sprite newUndes = new Sprite(x, y, GameActivity.instance.texLib.get(57));
				for(BasicBlock added : blocks) {
					if(added.collidesWith(newUndes)) {
						canBeAdded = false;
						break;
					}
				}
				if(canBeAdded) {
					for(Undestructible und : undestructibles) {
						if(und.collidesWith(newUndes)) {
							canBeAdded = false;
							break;
						}
					}
				}
			}
			Undestructible undes = new Undestructible(x, y);
			undestructibles.add(undes);
			getLayer(0).addEntity(undes);
		}
	}
	
	/**
	 * Called when a block is hit. It restarts the nine-second idle clock and plays the block
	 * bounce sound.
	 */
	public void BlockHit() {
		lastBlockHit = gameTime;
		ballBounceBlock.play();
	}

	/**
	 * A level is finished when no block is visible. An empty block list also counts as finished,
	 * because allDead starts true. On finish the level is cleared and GameActivity shows the
	 * next-level screen.
	 */
	public void CheckGameEnd() {
		boolean allDead = true;
		// Check if there are alive blocks in array.
		for (BasicBlock block : blocks) {
			if (block.IsVisible()) {
				allDead = false;
				break;
			}
		}
		if (allDead) {
			ClearLevel();
			GameActivity.instance.ShowStartLevel();
		}
	}

	public void AddScore(int value) {
		// Check if new life is to spawn
		if (Math.floor((score + value) / 500) > Math.floor(score / 500)) {
			lives++;
			guiBalls.setText("Balls: " + String.valueOf(lives));
			dropLife.play();
		}
		score += value;
		guiScore.setText("Score: " + String.valueOf(score));
	}

	/**
	 * Removes the extra balls, drops and shots on the update thread, turns off the cannon and
	 * reversed controls, and takes one life. If lives remain, the main ball is re-stuck and each
	 * paddle is sized back to its base. Otherwise the results are snapshotted and the session is
	 * reset before the game-over screen shows.
	 */
	public void LifeLost() {
		ballDeath.play();
		// Clearing balllaunched at once stops the spawn, speed-up and shooting timers from firing
		// while the ball waits to be launched again.
		balllaunched = false;
		GameActivity.instance.runOnUpdateThread(new Runnable() {
			@Override
			public void run() {
				if (!balls.isEmpty()) {
					for (Ball ball : balls)
						ball.RemoveFromWorld();
					balls.clear();
				}
				if (!drops.isEmpty()) {
					for (Drop drop : drops)
						drop.RemoveFromWorld();
					drops.clear();
				}
				if(!shots.isEmpty()) {
					for (LaserShot shot : shots)
						shot.RemoveFromWorld();
					shots.clear();
				}
			}
		});
		ShootInterval = -1;
		if(NorthPaddle != null) {
			this.NorthPaddle.shooting = false;
			this.NorthPaddle.SetReversed(false);
		}
		if(SouthPaddle != null) {
			this.SouthPaddle.shooting = false;
			this.SouthPaddle.SetReversed(false);
		}
		if(EastPaddle != null) {
			this.EastPaddle.shooting = false;
			this.EastPaddle.SetReversed(false);
		}
		if(WestPaddle != null) {
			this.WestPaddle.shooting = false;
			this.WestPaddle.SetReversed(false);
		}
		ChangeLives(-1);
		if (lives > 0) {
			SpawnBall(true, false);
			ShowLaunchBall();
			// Resize paddle if needed
			if (NorthPaddle != null
					&& NorthPaddle.currentSize != northBaseSize) {
				// ChangeSize only queues the step, and the update handler applies one step per
				// frame, so Large to Small takes -2. Base sizes are only Normal or Small, so the
				// four cases cover every mismatch.
				if (NorthPaddle.currentSize == PaddleSize.Large
						&& northBaseSize == PaddleSize.Normal)
					NorthPaddle.ChangeSize(-1);
				else if (NorthPaddle.currentSize == PaddleSize.Large
						&& northBaseSize == PaddleSize.Small)
					NorthPaddle.ChangeSize(-2);
				else if (NorthPaddle.currentSize == PaddleSize.Normal
						&& northBaseSize == PaddleSize.Small)
					NorthPaddle.ChangeSize(-1);
				else if (NorthPaddle.currentSize == PaddleSize.Small
						&& northBaseSize == PaddleSize.Normal)
					NorthPaddle.ChangeSize(1);
			}
			if (SouthPaddle != null
					&& SouthPaddle.currentSize != southBaseSize) {
				if (SouthPaddle.currentSize == PaddleSize.Large
						&& southBaseSize == PaddleSize.Normal)
					SouthPaddle.ChangeSize(-1);
				else if (SouthPaddle.currentSize == PaddleSize.Large
						&& southBaseSize == PaddleSize.Small)
					SouthPaddle.ChangeSize(-2);
				else if (SouthPaddle.currentSize == PaddleSize.Normal
						&& southBaseSize == PaddleSize.Small)
					SouthPaddle.ChangeSize(-1);
				else if (SouthPaddle.currentSize == PaddleSize.Small
						&& southBaseSize == PaddleSize.Normal)
					SouthPaddle.ChangeSize(1);
			}
			if (EastPaddle != null && EastPaddle.currentSize != eastBaseSize) {
				if (EastPaddle.currentSize == PaddleSize.Large
						&& eastBaseSize == PaddleSize.Normal)
					EastPaddle.ChangeSize(-1);
				else if (EastPaddle.currentSize == PaddleSize.Large
						&& eastBaseSize == PaddleSize.Small)
					EastPaddle.ChangeSize(-2);
				else if (EastPaddle.currentSize == PaddleSize.Normal
						&& eastBaseSize == PaddleSize.Small)
					EastPaddle.ChangeSize(-1);
				else if (EastPaddle.currentSize == PaddleSize.Small
						&& eastBaseSize == PaddleSize.Normal)
					EastPaddle.ChangeSize(1);
			}
			if (WestPaddle != null && WestPaddle.currentSize != westBaseSize) {
				if (WestPaddle.currentSize == PaddleSize.Large
						&& westBaseSize == PaddleSize.Normal)
					WestPaddle.ChangeSize(-1);
				else if (WestPaddle.currentSize == PaddleSize.Large
						&& westBaseSize == PaddleSize.Small)
					WestPaddle.ChangeSize(-2);
				else if (WestPaddle.currentSize == PaddleSize.Normal
						&& westBaseSize == PaddleSize.Small)
					WestPaddle.ChangeSize(-1);
				else if (WestPaddle.currentSize == PaddleSize.Small
						&& westBaseSize == PaddleSize.Normal)
					WestPaddle.ChangeSize(1);
			}
		} else {
			// The final values are copied before ResetLevel zeroes score, level and gameTime.
			finalScore = score;
			finalLevel = level;
			finalGameTime = gameTime;
			ClearLevel();
			ResetLevel();
			GameActivity.instance.runOnUpdateThread(new Runnable() {
				@Override
				public void run() {
					GameActivity.instance.ShowGameOver();
				}
			});
		}
	}

	/**
	 * Also used with -1 by LifeLost; the GUI text is refreshed on every change.
	 */
	public void ChangeLives(int value) {
		lives += value;
		guiBalls.setText("Balls: " + String.valueOf(lives));
	}

	/**
	 * Ignored when already paused. It shows the resume and leave buttons with their touch areas
	 * and hides a pending launch prompt. Every live entity is then told to pause, while the update
	 * handler stops advancing gameTime through the paused flag.
	 */
	public void Pause() {
		if (!paused) {
			// Set paused state
			paused = true;
			// Show resume/quit buttons and attach touch areas
			getLayer(1).addEntity(resumePlay);
			getLayer(1).addEntity(leaveGame);
			getLayer(1).addEntity(menuinfo);
			registerTouchArea(resumePlay);
			registerTouchArea(leaveGame);
			// If we are waiting for ball to launch, remove launch sprite
			if (waitingToLaunch)
				getLayer(1).removeEntity(launchBall);
			// Pause all entities
			if (NorthPaddle != null)
				NorthPaddle.Pause();
			if (SouthPaddle != null)
				SouthPaddle.Pause();
			if (EastPaddle != null)
				EastPaddle.Pause();
			if (WestPaddle != null)
				WestPaddle.Pause();
			if (MainBall != null)
				MainBall.Pause();
			// Pause other balls
			if (!balls.isEmpty()) {
				for (Ball ball : balls)
					ball.Pause();
			}
			// Pause drops
			if (!drops.isEmpty()) {
				for (Drop drop : drops)
					drop.Pause();
			}
			if(!shots.isEmpty()) {
				for(LaserShot shot : shots)
					shot.Pause();
			}
		}
	}

	/**
	 * Mirror of Pause, except the menu sprites are removed by the resume button's handler. Here
	 * the launch prompt returns if a launch was pending, and entities resume.
	 */
	public void Unpause() {
		if (paused) {
			// Reset paused state
			paused = false;
			// If we have ball to launch, show it
			if (waitingToLaunch)
				ShowLaunchBall();
			// Unpause all entities
			if (NorthPaddle != null)
				NorthPaddle.Unpause();
			if (SouthPaddle != null)
				SouthPaddle.Unpause();
			if (EastPaddle != null)
				EastPaddle.Unpause();
			if (WestPaddle != null)
				WestPaddle.Unpause();
			if (MainBall != null)
				MainBall.Unpause();
			// Unpause other balls
			if (!balls.isEmpty()) {
				for (Ball ball : balls)
					ball.Unpause();
			}
			// Unpause drops
			if (!drops.isEmpty()) {
				for (Drop drop : drops)
					drop.Unpause();
			}
			if(!shots.isEmpty()) {
				for(LaserShot shot : shots)
					shot.Unpause();
			}
		}
	}

	/**
	 * Resets counters, difficulty and timing state only; entities are left to ClearLevel. level
	 * goes to 0 so the next GenerateLevel starts at level 1.
	 */
	public void ResetLevel() {
		level = 0;
		lives = 5;
		score = 0;
		Difficulties.ResetDifficulty();
		paused = false;
		waitingToLaunch = false;
		timerMultiplier = 1;
		levelTime = 0;
		gameTime = 0;
	}

	/**
	 * Picks a random side that currently has a paddle, and the drop falls in that direction. The
	 * type comes from the flags in the order death, shooting, negativeOnly. With none set, it is
	 * drawn as negative or positive.
	 */
	public void CreateDrop(Vector2 position, boolean death, boolean shooting, boolean negativeOnly) {
		// Check what wall is generated and prepare
		// variable for paddle direction
		ArrayList<String> paddles = new ArrayList<String>();
		if (paddleNorth)
			paddles.add("N");
		if (paddleSouth)
			paddles.add("S");
		if (paddleEast)
			paddles.add("E");
		if (paddleWest)
			paddles.add("W");
		String dir =  paddles.get(Utils.GetRandomValue(0, paddles.size() - 1));
		// Prepare PaddleType variable
		PaddleType direction = PaddleType.South;
		if (dir == "N")
			direction = PaddleType.North;
		else if (dir == "S")
			direction = PaddleType.South;
		else if (dir == "E")
			direction = PaddleType.East;
		else if (dir == "W")
			direction = PaddleType.West;
		
		// Generate drop
		Drop drop;
		if (death)
			drop = new Drop(position.x, position.y, DropType.Death, direction);
		else if(shooting)
			drop = new Drop(position.x, position.y, DropType.LaserGun, direction);
		else if(negativeOnly)
			drop = new Drop(position.x, position.y, Drop.CheckType(Drop.GetRandomNegative()), direction);
		else {
			// A draw of 0 to 100 at or below the negative chance gives a negative drop. With a
			// chance of 30, a draw of 25 is negative and 31 is positive.
			float chance = Utils.GetRandomValue(0, 100);
			int dropType;
			if (chance <= Difficulties.negativeDropChance.GetSelectedValue()) {
				dropType = Drop.GetRandomNegative();
			} else {
				dropType = Drop.GetRandomPositive();
			}
			drop = new Drop(position.x, position.y, Drop.CheckType(dropType), direction);
		}
		// Store it and add to scene
		drops.add(drop);
		getLayer(0).addEntity(drop);
	}

	/**
	 * Re-shows the first hidden block in list order, at most one per call.
	 */
	private void RespawnBlock() {
		for (BasicBlock block : blocks) {
			if (!block.IsVisible()) {
				block.SetVisible(true);
				break;
			}
		}
	}

	/**
	 * Raises the main ball and every extra ball by one speed step.
	 */
	private void SpeedUpBalls() {
		if (MainBall != null)
			MainBall.ChangeSpeed(1);
		if (!balls.isEmpty()) {
			for (Ball ball : balls) {
				ball.ChangeSpeed(1);
			}
		}
	}

	/**
	 * Shifts when the next speed-up fires; a positive value delays it. With timer 20 and interval
	 * 10, adding 5 moves the next speed-up from after 30 to after 35.
	 */
	public void ChangeBallSpeedUpTimer(float value) {
		BallSpeedUpTimer += value;
	}

	/**
	 * Returns the new state: true when music is now playing, false when it was just paused.
	 */
	public boolean ToggleMusic() {
		boolean result = true;
		if (music.isPlaying()) {
			music.pause();
			result = false;
		} else {
			music.resume();
			result = true;
		}
		return result;
	}

	/**
	 * Applies at once to the next accelerometer event and is also stored through AppConfig, which
	 * the constructor reads back.
	 */
	public void SetSensitivity(float value) {
		Sensitivity = value;
		AppConfig.SetSensitivity(value);
	}

	/**
	 * Passes both components to every present paddle.
	 */
	private void MovePaddles(float x, float y) {
		if (NorthPaddle != null)
			NorthPaddle.Move(x, y);
		if (SouthPaddle != null)
			SouthPaddle.Move(x, y);
		if (EastPaddle != null)
			EastPaddle.Move(x, y);
		if (WestPaddle != null)
			WestPaddle.Move(x, y);
	}
	
	/**
	 * Fires eight shots from the main ball's position, every 45 degrees from 0 to 315. MainBall
	 * must be non-null when this is called.
	 */
	public void FireInTheHole() {
		LaserShot shot = new LaserShot(MainBall.getX(), MainBall.getY(), 0);
		this.getLayer(0).addEntity(shot);
		shots.add(shot);
		
		shot = new LaserShot(MainBall.getX(), MainBall.getY(), 45);
		this.getLayer(0).addEntity(shot);
		shots.add(shot);
		
		shot = new LaserShot(MainBall.getX(), MainBall.getY(), 90);
		this.getLayer(0).addEntity(shot);
		shots.add(shot);
		
		shot = new LaserShot(MainBall.getX(), MainBall.getY(), 135);
		this.getLayer(0).addEntity(shot);
		shots.add(shot);
		
		shot = new LaserShot(MainBall.getX(), MainBall.getY(), 180);
		this.getLayer(0).addEntity(shot);
		shots.add(shot);
		
		shot = new LaserShot(MainBall.getX(), MainBall.getY(), 225);
		this.getLayer(0).addEntity(shot);
		shots.add(shot);
		
		shot = new LaserShot(MainBall.getX(), MainBall.getY(), 270);
		this.getLayer(0).addEntity(shot);
		shots.add(shot);
		
		shot = new LaserShot(MainBall.getX(), MainBall.getY(), 315);
		this.getLayer(0).addEntity(shot);
		shots.add(shot);
	}
}
