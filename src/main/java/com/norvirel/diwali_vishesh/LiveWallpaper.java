/*
 * Runs an animated Diwali live wallpaper on AndEngine, with a full-screen background, a
 * frame-switched sprite sheet, incense smoke, and a HUD of tappable buttons for music, bell,
 * falling flowers, an aarti lamp and a light layer. The engine calls onLoadEngine,
 * onLoadResources, onLoadScene and onLoadComplete in that order: resources must be loaded before
 * the scene and HUD sprites that use them are built. Touch handlers and timers share a handful of
 * fields, such as isDark, isFlowers, isAarti, countFlowers and counter, which act as small state
 * machines. The music on/off choice is stored through SharedPreferenceManager under the key
 * "music" (0 plays, 1 is muted) and is opened and closed around every read or write.
 */
package com.norvirel.diwali_vishesh;

import android.content.Context;
import android.media.MediaPlayer;

import com.norvirel.diwali_vishesh.Helper.SharedPreferenceManager;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.audio.music.MusicFactory;
import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.audio.sound.SoundFactory;
import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.camera.hud.HUD;
import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.EngineOptions.ScreenOrientation;
import org.anddev.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.MoveYModifier;
import org.anddev.andengine.entity.modifier.PathModifier;
import org.anddev.andengine.entity.modifier.PathModifier.IPathModifierListener;
import org.anddev.andengine.entity.modifier.PathModifier.Path;
import org.anddev.andengine.entity.modifier.RotationModifier;
import org.anddev.andengine.entity.modifier.ScaleModifier;
import org.anddev.andengine.entity.particle.ParticleSystem;
import org.anddev.andengine.entity.particle.emitter.PointParticleEmitter;
import org.anddev.andengine.entity.particle.initializer.AccelerationInitializer;
import org.anddev.andengine.entity.particle.initializer.ColorInitializer;
import org.anddev.andengine.entity.particle.initializer.RotationInitializer;
import org.anddev.andengine.entity.particle.initializer.VelocityInitializer;
import org.anddev.andengine.entity.particle.modifier.AlphaModifier;
import org.anddev.andengine.entity.particle.modifier.ColorModifier;
import org.anddev.andengine.entity.particle.modifier.ExpireModifier;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.util.FPSLogger;
import org.anddev.andengine.extension.ui.livewallpaper.BaseLiveWallpaperService;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.atlas.bitmap.source.FileBitmapTextureAtlasSource;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.util.Debug;
import org.anddev.andengine.util.modifier.ease.EaseSineInOut;

import static com.norvirel.diwali_vishesh.Constants.LAXMI_AUDIO;
import static com.norvirel.diwali_vishesh.Constants.SPRITESHEET_COLUMNS;
import static com.norvirel.diwali_vishesh.Constants.SPRITESHEET_ROWS;
import static com.norvirel.diwali_vishesh.Constants.X_VALUE;
import static com.norvirel.diwali_vishesh.Constants.Y_VALUE;

/**
 * A wallpaper service whose scene holds the background, the sprite sheet, flowers and the light
 * layer, while the camera's HUD holds the buttons, smoke, aarti lamp and ringing bell.
 */
public class LiveWallpaper extends BaseLiveWallpaperService {

	// ===========================================================
	// Constants
	// ===========================================================

	private static final int CAMERA_WIDTH = 480;
	/**
	 * Every hard-coded position below, such as the button columns at x -14 and 400 or the aarti
	 * centre (240, 500), is in this fixed 480x800 portrait space.
	 */
	private static final int CAMERA_HEIGHT = 800;
	public static final String SHARED_PREFS_NAME = "livewallpapertemplatesettings";
	private BitmapTextureAtlas mBitmapTextureAtlas, mBitmapTextureAtlas1,
			mBitmapTextureAtlas2, mBitmapTextureAtlas3, mBitmapTextureAtlas4,
			mBitmapTextureAtlas5, mBitmapTextureAtlas6;
	private BitmapTextureAtlas backgroundTextureAtlas;
	private BitmapTextureAtlas lightTextureAtlas;
	public TextureRegion mSingleTextureRegion, backgroundTextureRegion,
			backgroundTextureRegion1;
	Sprite mSingleSprite;
	FileBitmapTextureAtlasSource fileTextureSource;
	private BitmapTextureAtlas mBitmapTextureAtlasS;
	private TiledTextureRegion backTextureRegion;

	private TiledTextureRegion bulbTextureRegion;
	private TiledTextureRegion muteTextureRegion;
	private TextureRegion mFlowerTextureRegion;

	private TextureRegion mPlayGameButtonTextureRegion;
	private TextureRegion mBellTextureRegion;
	private TextureRegion mDiyaTextureRegion;
	private TextureRegion mIncenseTextureRegion;
	private TextureRegion mFlowerBtnTextureRegion;
	private TiledTextureRegion bellTextureRegion;
	private TextureRegion mKalashTextureRegion;
	private TextureRegion mSmokeTextureRegion;
	/**
	 * mbell is attached to the HUD only while the bell sound plays, and is detached again when the
	 * sound completes.
	 */
	private AnimatedSprite back, bulb, muteSprite, mbell;
	private Sprite playGame, diya,bell, incenseSticks, flowerBtn, kalash;

	private TextureRegion mAartiTextureRegion;
	private Music backgroundMusic;
	private Music SongFromList;
	/**
	 * The bell is loaded as Music as well as Sound because the bell button's handler needs Music's
	 * completion listener to know when to remove the animated bell.
	 */
	private Music mbellSound;

	private Sound bellSound;
	private Scene mScene;

	private Camera mCamera;
	private HUD hud;
	private SharedPreferenceManager prefManager;
	int f1 = 0, f2 = 0;

	ScaleModifier mDown, mUp, mDown1, mUp1, mDown2, mUp2;

	/**
	 * backGroundSprite1 is the light layer; a new sprite is created each time darkness is switched
	 * on.
	 */
	Sprite backGroundSprite, backGroundSprite1;
	private TimerHandler spriteTimerHandler = null;
	/**
	 * -1 means idle, 0 to 14 means the timer is still spawning flowers, and 15 means a full shower
	 * has been spawned.
	 */
	private int countFlowers = -1;
	private boolean isDark = false;
	/**
	 * Both flags block their button while an effect is running: isAarti blocks until two aarti
	 * laps end, and isFlowers blocks until 15 flowers have spawned.
	 */
	private boolean isAarti = false, isFlowers = false;

	/**
	 * Holds the flowers of the latest shower so the next tap on the flower button can detach them;
	 * fallen flowers otherwise stay on the scene.
	 */
	private ArrayList<Sprite> flowerList = new ArrayList<Sprite>();
	/**
	 * Counts finished aarti laps; aarti() restarts itself until it reaches 2.
	 */
	private int counter = 0;
	int i = 0, j = -1;

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================
	File imageFile;

	@Override
	public Engine onLoadEngine() {
		// Builds the camera before the engine options because the options and setHUD in
		// onLoadScene both use it.
		mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		// FillResolutionPolicy stretches the 480x800 camera to fill the whole screen, so positions
		// do not depend on the device size.
		final EngineOptions engineOptions = new EngineOptions(true,
				ScreenOrientation.PORTRAIT, new FillResolutionPolicy(), mCamera)
				.setNeedsSound(true).setNeedsMusic(true);
		// Touch callbacks run on the update thread, so the handlers below can attach and detach
		// entities directly without posting to it.
		engineOptions.getTouchOptions().setRunOnUpdateThread(true);
		// prefManager must exist before onLoadScene and the touch handlers read the music state.
		prefManager = new SharedPreferenceManager(this);
		context = this;
		return new Engine(engineOptions);
	}
	Context context;

	@Override
	public void onLoadResources() {
		try {
			// Image names below resolve under the assets folder "gfx/", while audio is read from
			// the asset root (see the empty base paths further down).
			BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
			this.backgroundTextureAtlas = new BitmapTextureAtlas(1024,1024,
					TextureOptions.DEFAULT);
			this.lightTextureAtlas = new BitmapTextureAtlas(1024,1024,
					TextureOptions.DEFAULT);
			mBitmapTextureAtlas5 = new BitmapTextureAtlas(1024, 1024,
					TextureOptions.DEFAULT);

			// The background and light layer each get their own 1024 atlas at offset (0,0).
			this.backgroundTextureRegion = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(this.backgroundTextureAtlas, this, "background1.jpg",
							0, 0);

			this.backgroundTextureRegion1 = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(this.lightTextureAtlas, this,
							"light_layer.png", 0, 0);

			mBitmapTextureAtlas = new BitmapTextureAtlas(2048, 2048,
					TextureOptions.DEFAULT);
			mBitmapTextureAtlas6 = new BitmapTextureAtlas(2048, 2048,
					TextureOptions.DEFAULT);
			mBitmapTextureAtlas1 = new BitmapTextureAtlas(1024, 1024,
					TextureOptions.DEFAULT);
			mBitmapTextureAtlas2 = new BitmapTextureAtlas(1024, 1024,
					TextureOptions.DEFAULT);
			mBitmapTextureAtlas3 = new BitmapTextureAtlas(1024, 1024,
					TextureOptions.DEFAULT);
			mBitmapTextureAtlas4 = new BitmapTextureAtlas(1024, 1024,
					TextureOptions.DEFAULT);
			mBitmapTextureAtlasS = new BitmapTextureAtlas(1024, 1024,
					TextureOptions.DEFAULT);

			// Image Loads in SpriteSheet as Tiled Regions

			this.backTextureRegion = BitmapTextureAtlasTextureRegionFactory
					.createTiledFromAsset(mBitmapTextureAtlas, this,
							"spritesheet.png", 0, 0, SPRITESHEET_COLUMNS,
							SPRITESHEET_ROWS);

			// * Flower Image Texture Loading.
			mFlowerTextureRegion = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(mBitmapTextureAtlas1, this,
							"flowers.png", 0, 0);
			// The bulb is a 1-column, 2-row tile strip; the bulb handler switches between tile 0
			// and tile 1.
			this.bulbTextureRegion = BitmapTextureAtlasTextureRegionFactory
					.createTiledFromAsset(mBitmapTextureAtlas1, this,
							"bulb.png", 0, 65, 1,
							2);
			// Many images share mBitmapTextureAtlas1, each at its own pixel offset, so resizing or
			// moving one image means checking that it still fits beside its neighbours inside
			// 1024x1024.
			mFlowerBtnTextureRegion = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(mBitmapTextureAtlas1, this,
							"flower.png", 0, 335);
			
			mBellTextureRegion = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(mBitmapTextureAtlas1, this,
							"bell_btn.png", 0, 470);
			
			mDiyaTextureRegion = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(mBitmapTextureAtlas1, this, "lamp.png",
							0, 605);
			

			mIncenseTextureRegion = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(mBitmapTextureAtlas1, this, "agarbatti.png",
							150, 0);


			mSmokeTextureRegion = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(mBitmapTextureAtlas1, this,
							"particle_fire.png", 0, 750);
			mAartiTextureRegion = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(mBitmapTextureAtlas1, this,
							"aarti.png", 0, 850);

			// Speaker icon in two tiles: tile 0 is shown while music plays and tile 1 while it is
			// muted.
			this.muteTextureRegion = BitmapTextureAtlasTextureRegionFactory
					.createTiledFromAsset(mBitmapTextureAtlas1, this,
							"speakers.png", 300, 0, 1,
							2);

			mPlayGameButtonTextureRegion =

			BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(mBitmapTextureAtlas1, this, "play.png",
							400, 0);
			
			
			mKalashTextureRegion=BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(mBitmapTextureAtlas1, this, "fruits_plate.png",
							500, 0);
			
			
			// The bell animation is four frames in a row; mbell.animate cycles through them.
			bellTextureRegion = BitmapTextureAtlasTextureRegionFactory
					.createTiledFromAsset(mBitmapTextureAtlas5, this,
							"bell.png", 0, 0, 4,
							1);
		} catch (Exception e) {
			// Any failure here is only printed, so the regions after the failing one stay null and
			// sprites built from them later fail inside their own catch blocks.
			System.out.println("onLoadResources"+e.getMessage());
		}
		// An empty base path makes "bell.mp3" and LAXMI_AUDIO resolve from the asset root.
		SoundFactory.setAssetBasePath("");
		try {
			this.bellSound = SoundFactory.createSoundFromAsset(
					this.mEngine.getSoundManager(), this, "bell.mp3");

		} catch (final IllegalStateException e) {
			e.printStackTrace();
		} catch (final IOException e) {
			e.printStackTrace();
		}
		MusicFactory.setAssetBasePath("");
		try {
			this.backgroundMusic = MusicFactory.createMusicFromAsset(
					this.mEngine.getMusicManager(), this, LAXMI_AUDIO);
			mbellSound = MusicFactory.createMusicFromAsset(
					this.mEngine.getMusicManager(), this, "bell.mp3");
			// The background track loops, so it only stops when it is paused by the mute button or
			// onPause.
			this.backgroundMusic.setLooping(true);
		} catch (final IllegalStateException e) {
			e.printStackTrace();
		} catch (final IOException e) {
			e.printStackTrace();
		}
		// Only the atlases listed here are sent to the texture manager, and a region's image
		// appears only once its atlas is loaded.
		this.getEngine()
				.getTextureManager()
				.loadTextures(mBitmapTextureAtlas, mBitmapTextureAtlas1,
						mBitmapTextureAtlas2, mBitmapTextureAtlas3,
						mBitmapTextureAtlas4, this.backgroundTextureAtlas,
						lightTextureAtlas, mBitmapTextureAtlas5,
						mBitmapTextureAtlas6);
	}

	@Override
	public Scene onLoadScene() {
		try {
			// FPSLogger writes the frame rate to the log at intervals.
			this.mEngine.registerUpdateHandler(new FPSLogger());

			this.mScene = new Scene();
			this.hud = new HUD();

			// The background is stretched to exactly the camera size whatever the image's own
			// size.
			backGroundSprite = new Sprite(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT,
					this.backgroundTextureRegion);
			mScene.attachChild(backGroundSprite);

			// back shows the sprite-sheet tile that changeSpriteImg switches; it starts on tile 0.
			back = new AnimatedSprite(X_VALUE, Y_VALUE, this.backTextureRegion);
			mScene.attachChild(back);

			mDown = new ScaleModifier(0.2f, 0.5f, 0.55f, 0.5f, 0.55f);
			mUp = new ScaleModifier(0.2f, 0.55f, 0.5f, 0.55f, 0.5f);

			mDown1 = new ScaleModifier(0.3f, 0.7f, 0.85f, 0.6f, 0.75f);
			mUp1 = new ScaleModifier(0.3f, 0.85f, 0.7f, 0.75f, 0.6f);
			mDown2 = new ScaleModifier(0.3f, 1f, 1.2f, 1f, 1.2f);
			mUp2 = new ScaleModifier(0.3f, 1.2f, 1f, 1.2f, 1f);

			// The spawn timer runs from now on, but it adds flowers only after the flower button
			// sets countFlowers to 0.
			createSpriteSpawnTimeHandler();
			
			// Music starts only when the stored state is 0, so a mute chosen earlier lasts across
			// restarts of the wallpaper.
			prefManager.connectDB();
			if (prefManager.getInt("music") == 0) {
				if (!backgroundMusic.isPlaying())
					backgroundMusic.play();
			}	
			prefManager.closeDB();
			
		} catch (Exception E) {
			System.out.println("OnLoadScene"+E.getMessage());
		}

		/*
		 * Register HUD
		 */
		this.mCamera.setHUD(this.hud);
		// The HUD has just been set on the camera, but its buttons and smoke are added later in
		// onLoadComplete.
		return this.mScene;
	}

	@Override
	public void onLoadComplete() {
		try {
			// The mute button toggles the music and writes the new state back to preferences, so
			// onLoadScene and the icon setup below read the same value.
			this.muteSprite = new AnimatedSprite(-14, 300, muteTextureRegion) {
				@Override
				public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
						final float pTouchAreaLocalX,
						final float pTouchAreaLocalY) {
					// Only the press acts; moves and releases still return true, so they are
					// consumed without effect.
					if (pSceneTouchEvent.isActionDown()) {
						System.out.println("isActionDown");

						System.out.println("mute");
							prefManager.connectDB();
							
							// The database is closed right after reading, and each later write
							// reopens it.
							int musicState=prefManager.getInt("music");
							prefManager.closeDB();
							if (backgroundMusic != null) {
								// With state 0 the music is paused only if it is really playing;
								// if the state and the player disagree, the tap changes nothing.
								if (musicState==0) {
									if (backgroundMusic.isPlaying()) {
										backgroundMusic.pause();
										muteSprite.setCurrentTileIndex(1);
										prefManager.connectDB();
										prefManager.setInt("music", 1);
										prefManager.closeDB();
									}
								} else {
									// This uses resume rather than play, which continues the track
									// from where it was paused.
									if (!backgroundMusic.isPlaying()) {
										backgroundMusic.resume();
										muteSprite.setCurrentTileIndex(0);
										prefManager.connectDB();
										prefManager.setInt("music", 0);
										prefManager.closeDB();
									}
								}
							}
						}
					
					return true;
				}
			};

			// All HUD buttons share the same 0.7 x 0.6 scale.
			muteSprite.setScaleX(0.7f);
			muteSprite.setScaleY(0.6f);
			// There is no action filter, so each touch event of a tap (the press, any moves and
			// the release) calls changeSpriteImg.
			this.playGame = new Sprite(400, 300, mPlayGameButtonTextureRegion) {
				@Override
				public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
						final float pTouchAreaLocalX,
						final float pTouchAreaLocalY) {
					changeSpriteImg();
					return true;
				}
			};
			playGame.setScaleX(0.7f);
			playGame.setScaleY(0.6f);
			
			// The left column stacks downward: each button's y is the previous button's bottom
			// minus 40, so the buttons overlap slightly, and muteSprite must be built before bell,
			// and bell before flowerBtn.
			this.bell = new Sprite(-14,
					muteSprite.getY() + muteSprite.getHeight() - 40,
					mBellTextureRegion) {
				@Override
				public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
						final float pTouchAreaLocalX,
						final float pTouchAreaLocalY) {
					System.out.println("Bell");
					// A tap while the bell is already ringing is ignored, so the sound and the
					// animation never overlap.
					if (mbellSound.isPlaying()) {
						System.out.println("Bell playing");

					} else {
						System.out.println("Bell not playing");
						mbellSound.play();
						// The listener is set each time the bell rings; it removes the animated
						// bell when the sound ends.
						mbellSound.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

							public void onCompletion(MediaPlayer mp) {
								// The completion callback comes from MediaPlayer's thread, so the
								// detach is posted to the update thread, which owns the scene
								// graph.
								runOnUpdateThread(new Runnable() {
									public void run() {
										hud.detachChild(mbell);
									}
								});

							}
						});
						// Detaching first means mbell never has two parents if it is still
						// attached from an earlier ring.
						mbell.detachSelf();
						hud.attachChild(mbell);
						// Each bell frame is shown for 70 ms, and the animation loops until the
						// completion listener removes the sprite.
						mbell.animate(70);
					}
					return true;
				}
			};
			bell.setScaleX(0.7f);
			bell.setScaleY(0.6f);
			this.flowerBtn = new Sprite(-14, bell.getY() + bell.getHeight()
					- 40, mFlowerBtnTextureRegion) {
				@Override
				public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
						final float pTouchAreaLocalX,
						final float pTouchAreaLocalY) {
					// A new shower starts only when none is running: it clears the previous
					// flowers, and setting countFlowers to 0 lets the spawn timer begin adding
					// flowers.
					if (!isFlowers) {
						isFlowers = true;
						if (flowerList != null) {
							for (int i = 0; i < flowerList.size(); i++)
								mScene.detachChild(flowerList.get(i));
						}
						flowerList = new ArrayList<Sprite>();
						countFlowers = 0;
						

					}
					return true;
				}
			};
			flowerBtn.setScaleX(0.7f);
			flowerBtn.setScaleY(0.6f);
			// The right column at x 400 stacks the same way, play button, then diya, then bulb,
			// each 40 pixels above the previous button's bottom.
			this.diya = new Sprite(400, playGame.getY() + playGame.getHeight()
					- 40, mDiyaTextureRegion) {
				@Override
				public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
						final float pTouchAreaLocalX,
						final float pTouchAreaLocalY) {
					// isAarti is set after aarti() starts and is cleared by aarti() itself after
					// the second lap, so taps during the animation do nothing.
					if (!isAarti) {
						System.out.println("diya");
						aarti();
						isAarti = true;
					}
					return true;
				}
			};
			diya.setScaleX(0.7f);
			diya.setScaleY(0.6f);
			// Each bulb tap toggles isDark, then either adds a new light-layer sprite on top of
			// the scene (tile 0) or removes the current one (tile 1).
			this.bulb = new AnimatedSprite(400, diya.getY() + diya.getHeight()
					- 40, bulbTextureRegion) {
				@Override
				public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
						final float pTouchAreaLocalX,
						final float pTouchAreaLocalY) {
					if (isDark) {
						isDark = false;
					} else if (!isDark) {
						isDark = true;

					}
					if (isDark) {
						bulb.setCurrentTileIndex(0);
						backGroundSprite1 = new Sprite(0, 0, CAMERA_WIDTH,
								CAMERA_HEIGHT, backgroundTextureRegion1);
						mScene.attachChild(backGroundSprite1);
					} else if (!isDark) {
						bulb.setCurrentTileIndex(1);
						mScene.detachChild(backGroundSprite1);
					}
					System.out.println("isDark" + isDark);
					return true;
				}
			};

			bulb.setScaleX(0.7f);
			bulb.setScaleY(0.6f);
			
			
			// The speaker icon starts in the tile that matches the stored music state, the same
			// mapping the mute handler uses.
			prefManager.connectDB();
			int musicState=prefManager.getInt("music");
			prefManager.closeDB();
			
			
			
			if (musicState==0) {
				muteSprite.setCurrentTileIndex(0);
			} else {
				muteSprite.setCurrentTileIndex(1);
			}
			
			
			
			// mbell is created here but added to the HUD only by the bell handler.
			this.mbell = new AnimatedSprite(320, 360, this.bellTextureRegion);
			// With the camera 800 high, the incense sits at y 480, and the smoke emitters below
			// use its x, y and width.
			incenseSticks = new Sprite(95, mCamera.getHeight()-320, mIncenseTextureRegion);
			incenseSticks.setScale(0.75f, 0.75f);

			// The plate is centred horizontally, 240 minus half its width, and its bottom edge
			// sits 140 pixels above the bottom of the screen.
			kalash = new Sprite(mCamera.getWidth() / 2 - mKalashTextureRegion.getWidth() / 2,
					mCamera.getHeight()	- mKalashTextureRegion.getHeight() - 140,
					mKalashTextureRegion);

			// Each smoke system emits 2 to 3 particles per second from one point and keeps at most
			// 20 alive at a time.
			ParticleSystem particleSystem = new ParticleSystem(
					new PointParticleEmitter(incenseSticks.getX(), incenseSticks.getY()),
					2f, 3f, 20, mSmokeTextureRegion);
			// GL_ONE as the destination factor adds the particle colour onto what is behind it,
			// which brightens overlapping smoke.
			particleSystem.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
			
			
			// Particles drift right at 55 to 65 per second and rise at up to 10 per second, while
			// the acceleration pulls them back left and further up.
			particleSystem.addParticleInitializer(new VelocityInitializer(55.0f, 65.0f, 0.0f, -10.0f));
			particleSystem.addParticleInitializer(new AccelerationInitializer(-5, -11));
			particleSystem.addParticleInitializer(new RotationInitializer(0.0f, 360.0f));
			particleSystem.addParticleInitializer(new ColorInitializer(1.0f,1.0f, 1.0f));
			// Each particle grows from 0.5 to 1.5 over its first 5 seconds.
			particleSystem.addParticleModifier(new org.anddev.andengine.entity.particle.modifier.ScaleModifier(0.5f, 1.5f, 0, 5));
			// Particles die at 6.5 s, the moment the alpha fade that runs from 2.5 s reaches 0, so
			// none vanishes while still visible.
			particleSystem.addParticleModifier(new ExpireModifier(6.5f));
			particleSystem.addParticleModifier(new ColorModifier(1.0f, 1.0f, 1.0f, 1.0f,1.0f, 1.0f, 2.5f, 5.5f));
			particleSystem.addParticleModifier(new AlphaModifier(1.0f, 0.0f, 2.5f, 6.5f));
			
			// The smoke systems are attached before the incense sprite, so the sticks are drawn
			// over the base of the smoke.
			hud.attachChild(particleSystem);
			
			
			// The second emitter sits one third of the way across the incense sprite; the third
			// sits two thirds across (width divided by 1.5).
			ParticleSystem particleSystem1 = new ParticleSystem(
					new PointParticleEmitter(incenseSticks.getX()+(incenseSticks.getWidth()/3), incenseSticks.getY()),
					2f, 3f, 20, mSmokeTextureRegion);
			particleSystem1.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
			
			
			particleSystem1.addParticleInitializer(new VelocityInitializer(55.0f, 65.0f, 0.0f, -10.0f));
			particleSystem1.addParticleInitializer(new AccelerationInitializer(-5, -11));
			particleSystem1.addParticleInitializer(new RotationInitializer(0.0f, 360.0f));
			particleSystem1.addParticleInitializer(new ColorInitializer(1.0f,1.0f, 1.0f));
			particleSystem1.addParticleModifier(new org.anddev.andengine.entity.particle.modifier.ScaleModifier(0.5f, 1.5f, 0, 5));
			particleSystem1.addParticleModifier(new ExpireModifier(6.5f));
			particleSystem1.addParticleModifier(new ColorModifier(1.0f, 1.0f, 1.0f, 1.0f,1.0f, 1.0f, 2.5f, 5.5f));
			particleSystem1.addParticleModifier(new AlphaModifier(1.0f, 0.0f, 2.5f, 6.5f));
			
			hud.attachChild(particleSystem1);
			
			
			ParticleSystem particleSystem2 = new ParticleSystem(
					new PointParticleEmitter((float) (incenseSticks.getX()+(incenseSticks.getWidth()/1.5)), incenseSticks.getY()),
					2f, 3f, 20, mSmokeTextureRegion);
			particleSystem2.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
			
			
			particleSystem2.addParticleInitializer(new VelocityInitializer(55.0f, 65.0f, 0.0f, -10.0f));
			particleSystem2.addParticleInitializer(new AccelerationInitializer(-5, -11));
			particleSystem2.addParticleInitializer(new RotationInitializer(0.0f, 360.0f));
			particleSystem2.addParticleInitializer(new ColorInitializer(1.0f,1.0f, 1.0f));
			particleSystem2.addParticleModifier(new org.anddev.andengine.entity.particle.modifier.ScaleModifier(0.5f, 1.5f, 0, 5));
			particleSystem2.addParticleModifier(new ExpireModifier(6.5f));
			particleSystem2.addParticleModifier(new ColorModifier(1.0f, 1.0f, 1.0f, 1.0f,1.0f, 1.0f, 2.5f, 5.5f));
			particleSystem2.addParticleModifier(new AlphaModifier(1.0f, 0.0f, 2.5f, 6.5f));
			
			hud.attachChild(particleSystem2);
			
			
			
			// isDark is still false at this point, so the bulb starts on tile 1.
			if (isDark)
				bulb.setCurrentTileIndex(0);
			else
				bulb.setCurrentTileIndex(1);
			// Touch areas go on the HUD, and only sprites registered here receive onAreaTouched.
			this.hud.registerTouchArea(flowerBtn);
			this.hud.registerTouchArea(diya);
			this.hud.registerTouchArea(bell);
			this.hud.registerTouchArea(bulb);
			this.hud.registerTouchArea(muteSprite);
			this.hud.registerTouchArea(playGame);
			// Attach order is draw order on the HUD; later sprites are drawn over earlier ones.
			this.hud.attachChild(muteSprite);
			this.hud.attachChild(flowerBtn);
			this.hud.attachChild(diya);
			this.hud.attachChild(bell);
			this.hud.attachChild(bulb);
			hud.attachChild(incenseSticks);
			this.hud.attachChild(playGame);
			
			hud.attachChild(kalash);
			
		} catch (Exception e) {
			// A failure prints only its message, and any button not yet attached stays missing
			// from the HUD.
			System.out.println("In Load Completed"+e.getMessage());
		}

	}

	// ===========================================================
	// Methods
	// ===========================================================

	
	public void changeSpriteImg() {
		
		// Cycles the sheet between tiles 0 and 1: from 1 it returns to 0, otherwise it adds one.
		if(back.getCurrentTileIndex()==1)
			back.setCurrentTileIndex(0);
		else
			back.setCurrentTileIndex(back.getCurrentTileIndex()+1);
		
		// Detaching and reattaching moves the light layer to the end of the scene's children, so
		// it is drawn over flowers attached after it.
		if (isDark) {
			mScene.detachChild(backGroundSprite1);
			mScene.attachChild(backGroundSprite1);
		}
	
			
		System.out.println("values i & j : " + i + "  " + j + "  "+back.getCurrentTileIndex());
		System.out.println("isDark" + isDark);
	}
	
	
	
	
	
private boolean isPause=false;
	
	/**
	 * When the wallpaper is hidden while music plays, pausing also stores state 1 and shows the
	 * muted icon, so the music stays off until the user taps the speaker again.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		System.out.println("in pause..");
		if (backgroundMusic != null)
			if (backgroundMusic.isPlaying()) 
			{
				prefManager.connectDB();
				int musicState=prefManager.getInt("music");
				// If the stored state is already 1, the music is left as it is and only the
				// database is opened and closed.
				if (musicState==0) {
					backgroundMusic.pause();
					muteSprite.setCurrentTileIndex(1);
					prefManager.setInt("music", 1);
				}
				prefManager.closeDB();
				isPause=true;
			}
			
			
		
	}

	/**
	 * Resuming only logs; the music is not restarted here.
	 */
	@Override
	protected void onResume() {
		System.out.println("in onresume..");
		super.onResume();
	}

	/**
	 * Both engine-level pause and resume hooks are empty; audio is paused in onPause instead.
	 */
	@Override
	public void onPauseGame() {
	}

	@Override
	public void onResumeGame() {
	}

	@Override
	public void onUnloadResources() {

	}

	// This method will randomly spawn the flowers and move them down
	// and will use rotation modifier to rotate them on fall path
	private void addFlowers() {

		// The flower's x is picked in [min, max]: for a 100-pixel-wide flower, min is 150 and max
		// is 480 - 100 - 100 = 280, so nextInt(131) + 150 gives 150 to 280.
		final int min = mFlowerTextureRegion.getWidth() + 50;
		final int max = (int) mCamera.getWidth() - mFlowerTextureRegion.getWidth() - 100;

		Random r1 = new Random();
		int randX = r1.nextInt(max - min + 1) + min;

		final float startAt = 0;

		final Sprite flower = new Sprite(randX, startAt, mFlowerTextureRegion);
		mScene.attachChild(flower);

		flowerList.add(flower);
		countFlowers++;

		// The flower falls from y 40 (not its starting y of 0) to the camera height minus its own
		// height minus 255, over 4 seconds.
		MoveYModifier mod = new MoveYModifier(
				4f, 40, mCamera.getHeight()	- flower.getHeight()-255) {
			@Override
			protected void onModifierFinished(IEntity pItem) {
				super.onModifierFinished(pItem);
			}
		};

		flower.registerEntityModifier(mod);

		// One full turn over the same 4 seconds as the fall, so the spin ends when the fall does.
		RotationModifier flowerRotationModifier = new RotationModifier(
				4f, 0, 360);
		flower.registerEntityModifier(flowerRotationModifier);

	}

	// This method registers a timer handler which will check for the count of
	// the flowers and call a method to add flowers

	private void createSpriteSpawnTimeHandler() {
		// Interval of the Flower generation
		final float mEffectSpawnDelay = .5f;

		// The timer repeats every 0.5 s, so a full shower of 15 flowers takes about 7.5 seconds.
		spriteTimerHandler = new TimerHandler(mEffectSpawnDelay, true,
				new ITimerCallback() {
					public void onTimePassed(final TimerHandler pTimerHandler) {
						// countFlowers goes up inside addFlowers, so this check stops spawning
						// after the 15th flower.
						if (countFlowers < 15 && countFlowers >= 0) {

							addFlowers();
						}
						// Reaching 15 re-enables the flower button; countFlowers then stays at 15
						// until the next tap resets it to 0.
						if (countFlowers == 15)
							isFlowers = false;
					}
				});

		// The handler is registered on the engine, not the scene, so it keeps firing for as long
		// as the engine runs.
		getEngine().registerUpdateHandler(spriteTimerHandler);

	}

	/**
	 * Moves a new aarti sprite along a circle of radius 120 around (240, 500), over the top arc
	 * and back under the bottom, and repeats once.
	 */
	private void aarti() {

		final float centerX = 240;
		final float centerY = 500;
		final float r = 120;

		final ArrayList<Float> xArrayList = new ArrayList<Float>();
		final ArrayList<Float> yArrayList = new ArrayList<Float>();
		final ArrayList<Float> yArrayListDown = new ArrayList<Float>();

		// The step is (120 + 120) / 20 = 12, so x runs 120, 132, ... 360, which gives 21 points
		// with indices 0 to 20.
		int temp = (int) (r + r) / 20;

		float x;
		float y;
		float y1;
		for (int i = (int) (centerX - r); i <= centerX + r; i = i + temp) {

			// y on the upper arc and y1 on the lower arc of the circle: at x = 120 both are 500,
			// and at x = 240 they are 380 and 620.
			y = (float) (centerY - Math.sqrt((double) (r * r)
					- ((double) (i - centerX) * (double) (i - centerX))));
			y1 = (float) (centerY + Math.sqrt((double) (r * r)
					- ((double) (i - centerX) * (double) (i - centerX))));
			x = (float) i;
			
			// Every point is shifted left by a quarter of the lamp's width plus 15, and up by 80,
			// to offset the sprite's position from the circle.
			xArrayList.add(x - (mAartiTextureRegion.getWidth() / 4)-15);
			yArrayList.add(y -80);
			yArrayListDown.add(y1 -80);

		}

		// Each lap adds a new sprite to the HUD, starting at the first point of the upper arc.
		final Sprite aartiSprite = new Sprite(xArrayList.get(0), yArrayList.get(0),
				mAartiTextureRegion);
		hud.attachChild(aartiSprite);

		// The path capacity of 40 matches the 40 waypoints: indices 0 to 19 left to right along
		// the top arc, then 19 back to 0 along the bottom arc.
		final Path path = new Path(2 * 20)
				.to(xArrayList.get(0), yArrayList.get(0))
				.to(xArrayList.get(1), yArrayList.get(1))
				.to(xArrayList.get(2), yArrayList.get(2))
				.to(xArrayList.get(3), yArrayList.get(3))
				.to(xArrayList.get(4), yArrayList.get(4))
				.to(xArrayList.get(5), yArrayList.get(5))
				.to(xArrayList.get(6), yArrayList.get(6))
				.to(xArrayList.get(7), yArrayList.get(7))
				.to(xArrayList.get(8), yArrayList.get(8))
				.to(xArrayList.get(9), yArrayList.get(9))
				.to(xArrayList.get(10), yArrayList.get(10))

				.to(xArrayList.get(11), yArrayList.get(11))
				.to(xArrayList.get(12), yArrayList.get(12))
				.to(xArrayList.get(13), yArrayList.get(13))
				.to(xArrayList.get(14), yArrayList.get(14))
				.to(xArrayList.get(15), yArrayList.get(15))
				.to(xArrayList.get(16), yArrayList.get(16))
				.to(xArrayList.get(17), yArrayList.get(17))
				.to(xArrayList.get(18), yArrayList.get(18))
				.to(xArrayList.get(19), yArrayList.get(19))
				
				.to(xArrayList.get(19), yArrayListDown.get(19))
				.to(xArrayList.get(18), yArrayListDown.get(18))
				.to(xArrayList.get(17), yArrayListDown.get(17))
				.to(xArrayList.get(16), yArrayListDown.get(16))
				.to(xArrayList.get(15), yArrayListDown.get(15))
				.to(xArrayList.get(14), yArrayListDown.get(14))
				.to(xArrayList.get(13), yArrayListDown.get(13))
				.to(xArrayList.get(12), yArrayListDown.get(12))
				.to(xArrayList.get(11), yArrayListDown.get(11))
				.to(xArrayList.get(10), yArrayListDown.get(10))
				.to(xArrayList.get(9), yArrayListDown.get(9))
				.to(xArrayList.get(8), yArrayListDown.get(8))
				.to(xArrayList.get(7), yArrayListDown.get(7))
				.to(xArrayList.get(6), yArrayListDown.get(6))
				.to(xArrayList.get(5), yArrayListDown.get(5))
				.to(xArrayList.get(4), yArrayListDown.get(4))
				.to(xArrayList.get(3), yArrayListDown.get(3))
				.to(xArrayList.get(2), yArrayListDown.get(2))
				.to(xArrayList.get(1), yArrayListDown.get(1))
				.to(xArrayList.get(0), yArrayListDown.get(0));

		// One lap takes 3 seconds over all 40 waypoints, with sine easing that slows the start and
		// end of the lap.
		aartiSprite.registerEntityModifier(new PathModifier(3, path,
				null, // no entity modifier listener
				new IPathModifierListener() {
					@Override
					public void onPathStarted(final PathModifier pPathModifier,
							final IEntity pEntity) {
						Debug.d("onPathStarted");
					}

					@Override
					public void onPathWaypointStarted(
							final PathModifier pPathModifier,
							final IEntity pEntity, final int pWaypointIndex) {
						Debug.d("onPathWaypointStarted:  " + pWaypointIndex);
					}

					@Override
					public void onPathWaypointFinished(
							final PathModifier pPathModifier,
							final IEntity pEntity, final int pWaypointIndex) {
						Debug.d("onPathWaypointFinished: " + pWaypointIndex);
					}

					@Override
					public void onPathFinished(
							final PathModifier pPathModifier,
							final IEntity pEntity) {
						// The finished sprite is hidden rather than detached, so each lap leaves
						// an invisible sprite on the HUD.
						aartiSprite.setVisible(false);
						counter++;
						// counter < 2 starts a second lap, so every diya tap gives two laps, about
						// 6 seconds; after that counter and isAarti are reset for the next tap.
						if (counter < 2)
							aarti();
						else {
							counter = 0;
							isAarti = false;
						}
					}
				}, EaseSineInOut.getInstance()));

	}
}
