/*
 * Runs an AndEngine activity that shows a worship-room scene. A full-screen background and a
 * two-frame sprite sheet sit in the scene, and a camera HUD holds buttons for mute, bell, flower
 * shower, lamp (aarti), light layer and next image, plus three smoke particle emitters. The engine
 * calls the lifecycle methods in this order: onLoadEngine (camera and preferences),
 * onLoadResources (textures, sound, music), onLoadScene (scene, music start, repeating flower
 * timer) and onLoadComplete (HUD). The preference key "music" holds 0 for sound on and 1 for
 * muted, and it is shared by the mute button, onLoadScene, onResume and the icon setup. The flags
 * isDark, isAarti, isFlowers and countFlowers keep each effect from starting twice while it is
 * running.
 */
package com.norvirel.diwali_vishesh;

import android.media.MediaPlayer;
import android.opengl.GLES20;

import com.norvirel.diwali_vishesh.Helper.SharedPreferenceManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Random;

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
import org.anddev.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.MoveYModifier;
import org.anddev.andengine.entity.modifier.PathModifier;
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
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.ui.activity.BaseGameActivity;
import org.anddev.andengine.util.Debug;
import org.anddev.andengine.util.modifier.ease.EaseSineInOut;

import static com.norvirel.diwali_vishesh.Constants.LAXMI_AUDIO;
import static com.norvirel.diwali_vishesh.Constants.SPRITESHEET_COLUMNS;
import static com.norvirel.diwali_vishesh.Constants.SPRITESHEET_ROWS;
import static com.norvirel.diwali_vishesh.Constants.X_VALUE;
import static com.norvirel.diwali_vishesh.Constants.Y_VALUE;

public class Devghar_Activity extends BaseGameActivity implements MediaPlayer.OnCompletionListener{

	/**
	 * Repeating timer created in createSpriteSpawnTimeHandler; it drives the flower shower.
	 */
	private TimerHandler spriteTimerHandler = null;
	/**
	 * Flower shower state: -1 means no shower has started yet, 0..14 means the timer is spawning,
	 * and 15 means finished. The flower button sets it back to 0.
	 */
	private int countFlowers = -1;
	/**
	 * Toggled on each bulb press; true means a light-layer sprite is attached over the scene.
	 */
	private boolean isDark = false;
	/**
	 * True while an aarti circling runs, so the lamp button cannot start a second one; aarti()
	 * clears it after two laps.
	 */
	private boolean isAarti = false;
	/**
	 * True from a flower-button release until the timer sees 15 flowers; while true the button
	 * does not restart the shower.
	 */
	private boolean isFlowers = false;
	
	/**
	 * Background song; its completion calls onCompletion, which decides whether to play it again.
	 */
	private  Music SongFromList;

	private Camera mCamera;

	/**
	 * Portrait 480x800 camera; the full-screen sprites and several layout offsets below depend on
	 * these sizes.
	 */
	private static final int CAMERA_WIDTH = 480;
	private static final int CAMERA_HEIGHT = 800;

	private BitmapTextureAtlas mBitmapTextureAtlas;
	private BitmapTextureAtlas mBitmapTextureAtlas1;
	private BitmapTextureAtlas mBitmapTextureAtlas2;
	private BitmapTextureAtlas mBitmapTextureAtlas3;
	private BitmapTextureAtlas mBitmapTextureAtlas4;
	private BitmapTextureAtlas mBitmapTextureAtlas5;
	private BitmapTextureAtlas mBitmapTextureAtlas6;
	private BitmapTextureAtlas mBitmapTextureAtlasS;
	private BitmapTextureAtlas backgroundTextureAtlas;
	private BitmapTextureAtlas lightTextureAtlas;
	
	private TiledTextureRegion muteTextureRegion;
	private TiledTextureRegion bellTextureRegion;
	
	private TextureRegion mPlayGameButtonTextureRegion;
	private TiledTextureRegion bulbTextureRegion;
	private TiledTextureRegion playTextureRegion;
	private TiledTextureRegion backTextureRegion;
	private TiledTextureRegion backTextureRegion1;

	private TextureRegion mFlowerTextureRegion;
	private TextureRegion mFlowerBtnTextureRegion;
	private TextureRegion mDiyaTextureRegion;
	private TextureRegion mBellTextureRegion;
	private TextureRegion mIncenseTextureRegion;
	private TextureRegion mAartiTextureRegion;
	private TextureRegion mKalashTextureRegion;
  
	public TextureRegion backgroundTextureRegion;
	public TextureRegion backgroundTextureRegion1;
	
	private TextureRegion mSmokeTextureRegion;
	
	private AnimatedSprite muteSprite;
	private AnimatedSprite mbell;
	private AnimatedSprite bulb;
	private AnimatedSprite back;

	private Sprite flowerBtn;
	private Sprite diya;
	private Sprite bell;
	private Sprite playGame;
	private Sprite incenseSticks;
	private Sprite kalash;

	/**
	 * Press-feedback scale modifiers; the buttons use mDown1 on press and a freshly built mUp1 on
	 * release.
	 */
	ScaleModifier mDown;
	ScaleModifier mUp;
	ScaleModifier mDown1;
	ScaleModifier mUp1;
	ScaleModifier mDown2;
	ScaleModifier mUp2;
  
	/**
	 * Bell sound played as Music so the bell button can check isPlaying and react to completion.
	 */
	private Music mbellSound;
	private Scene mScene;
	private HUD hud;
    /**
     * Sprites of the current flower shower; they are detached from the scene when the next shower
     * starts.
     */
    private ArrayList<Sprite> flowerList = new ArrayList<Sprite>();
    /**
     * Counts finished aarti laps; aarti() resets it to 0 after the second lap.
     */
    private int counter=0;
    private boolean isPause=false;
    Sprite mDownbtnbgSprite;
	Sprite mSingleSprite; 
    Sprite backGroundSprite,backGroundSprite1;
    private SharedPreferenceManager prefManager;
    public static final String SHARED_PREFS_NAME = "livewallpapertemplatesettings";
    private Sound bellSound;
	int i=0;
	int j=-1;
	
	
	Boolean visible_btn=false;
	
	/**
	 * onCompletion replays the song when this is 0 and no repeats remain.
	 */
	int mResume = 0;
	
	/**
	 * Builds a portrait engine with fill resolution and sound and music enabled. It also creates
	 * the preference manager, which the later lifecycle methods need before they read "music".
	 */
	public Engine onLoadEngine() {
		
		mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		EngineOptions engine=new EngineOptions(true,EngineOptions.ScreenOrientation.PORTRAIT,new FillResolutionPolicy(),mCamera).setNeedsSound(true).setNeedsMusic(true);		
		// Touch events run on the update thread, so the touch handlers can attach and detach
		// entities directly.
		engine.getTouchOptions().setRunOnUpdateThread(true);
		prefManager = new SharedPreferenceManager(this);

		return new Engine(engine);
	}

	@Override	
	public void onLoadResources() {

		System.out.println("onLoadResources....");
		try {
			// Asset names below are relative to the gfx/ folder.
			BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");

			//background image
			this.backgroundTextureAtlas = new BitmapTextureAtlas(1024, 1024,TextureOptions.DEFAULT);
			this.lightTextureAtlas= new BitmapTextureAtlas(1024, 1024,TextureOptions.DEFAULT);
			this.mBitmapTextureAtlas5=new BitmapTextureAtlas(1024, 1024,TextureOptions.DEFAULT);
			this.mBitmapTextureAtlasS=new BitmapTextureAtlas(1024, 1024,TextureOptions.DEFAULT);
			this.backgroundTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.backgroundTextureAtlas, this,"background1.jpg", 0, 0);
			this.backgroundTextureRegion1=BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.lightTextureAtlas, this, "light_layer.png", 0, 0);
			
			this.mBitmapTextureAtlas = new BitmapTextureAtlas(2048, 2048,TextureOptions.DEFAULT);
			this.mBitmapTextureAtlas6 = new BitmapTextureAtlas(2048, 2048,TextureOptions.DEFAULT);

			
			this.mBitmapTextureAtlas1 = new BitmapTextureAtlas(1024, 1024,TextureOptions.DEFAULT);
			this.mBitmapTextureAtlas2 = new BitmapTextureAtlas(1024, 1024,TextureOptions.DEFAULT);
			this.mBitmapTextureAtlas3 = new BitmapTextureAtlas(1024, 1024,TextureOptions.DEFAULT);
			this.mBitmapTextureAtlas4 =new BitmapTextureAtlas(1024, 1024,TextureOptions.DEFAULT);
		
			// Tiled sheet for the animated sprite `back`; changeSpriteImg switches between its
			// tiles 0 and 1.
			this.backTextureRegion = BitmapTextureAtlasTextureRegionFactory
					.createTiledFromAsset(this.mBitmapTextureAtlas, this,
							"spritesheet.png", 0, 0, SPRITESHEET_COLUMNS, SPRITESHEET_ROWS);			
			
			// Regions on mBitmapTextureAtlas1 are packed at fixed offsets, so an image that grows
			// past the next offset would overlap a neighbour on the 1024x1024 atlas.
			this.mFlowerTextureRegion = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(this.mBitmapTextureAtlas1, this,
							"flowers.png", 0, 0);
			this.bulbTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.mBitmapTextureAtlas1, this, "bulb.png", 0,65, 1, 2);
			this.mBellTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas1, this, "bell_btn.png", 0, 470);
			this.mFlowerBtnTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas1, this, "flower.png", 0, 335);
			this.mDiyaTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas1, this, "lamp.png", 0, 605);
			this.mIncenseTextureRegion=BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas1, this, "agarbatti.png", 150, 0);
			this.mSmokeTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas1, this, "particle_fire.png", 0, 750);
			this.mAartiTextureRegion=BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas1, this, "aarti.png", 0, 850);
			this.muteTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mBitmapTextureAtlas1, this, "speakers.png", 300, 0, 1, 2);
			this.mPlayGameButtonTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas1, this, "play.png", 400, 0);
			this.mKalashTextureRegion=BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas1, this, "fruits_plate.png", 500, 0);
			this.bellTextureRegion=BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.mBitmapTextureAtlas1, this, "bell.png", 150, 300, 4, 1);
		} catch (Exception e) {
			System.out.println("onLoadResources" + e.getMessage());
		}
		
		// Empty base path: "bell.mp3" is read from the assets root.
		SoundFactory.setAssetBasePath("");
		try {
			bellSound=SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "bell.mp3");
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		MusicFactory.setAssetBasePath("");
		try
		{
			this.SongFromList = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(), this, LAXMI_AUDIO);
			// The activity itself is the listener, so onCompletion runs at the end of each play of
			// the song.
			this.SongFromList.setOnCompletionListener(this);
			this.mbellSound=MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(), this, "bell.mp3");
					
		}catch(IllegalStateException e){
		e.printStackTrace();
		}catch(IOException e){
		e.printStackTrace();
		}
    									
		// Every atlas is handed to the texture manager in one call; a region on an atlas left out
		// of this list would have no texture loaded.
		this.getEngine().getTextureManager().loadTextures(this.mBitmapTextureAtlas,this.mBitmapTextureAtlas1,this.mBitmapTextureAtlas2,this.mBitmapTextureAtlas3,this.mBitmapTextureAtlas4,this.backgroundTextureAtlas,this.lightTextureAtlas,this.mBitmapTextureAtlas5,this.mBitmapTextureAtlas6,this.mBitmapTextureAtlasS);
	
	}

	/**
	 * Builds the scene with the background and the sprite-sheet sprite, starts the song when the
	 * preference says sound is on, and starts the flower timer. The HUD is set on the camera after
	 * the try block, so it is installed even if the scene setup throws.
	 */
	public Scene onLoadScene() {

		try {

			this.mEngine.registerUpdateHandler(new FPSLogger());

			this.mScene = new Scene();
			hud= new HUD();
		
			backGroundSprite = new Sprite(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT,backgroundTextureRegion);
			this.mScene.attachChild(backGroundSprite);
			
		
			back = new AnimatedSprite(X_VALUE,Y_VALUE, this.backTextureRegion);
			
			this.mScene.attachChild(back);
			
			mDown=new ScaleModifier(0.2f, .5f, .55f, 0.5f,0.55f);
			mUp=new ScaleModifier(0.2f, .55f, .5f, 0.55f,0.5f);
			
			mDown1=new ScaleModifier(0.3f, .7f, .85f, .6f,.75f);
			mUp1=new ScaleModifier(0.3f,.85f, .7f, .75f,.6f);
			
			mDown2=new ScaleModifier(0.3f, 1, 1.2f, 1f,1.2f);
			mUp2=new ScaleModifier(0.3f,1.2f, 1f, 1.2f,1f);
			
			// Each preference access is bracketed by connectDB and closeDB.
			prefManager.connectDB();
			// 0 means sound on; the mute button stores 1 when it pauses the song.
			if (prefManager.getInt("music") == 0 ) {
				if(!SongFromList.isPlaying()){
					this.SongFromList.play();
				}
			}
			prefManager.closeDB();
			// Registered here, the timer ticks every 0.5 s but spawns nothing until the flower
			// button sets countFlowers to 0.
			createSpriteSpawnTimeHandler();

		} catch (Exception e) {
			System.out.println("OnLoadScene" + e.getMessage());
		}
		this.mCamera.setHUD(hud);

		return mScene;
	}

	/**
	 * Creates the HUD buttons, smoke and decorations. Each button follows one pattern: press
	 * registers mDown1, which grows it from the resting 0.7x0.6 scale to 0.85x0.75 over 0.3 s.
	 * Release builds a new mUp1 that shrinks it back and runs the button's action in
	 * onModifierFinished, so the action fires about 0.3 s after release. Any exception stops the
	 * remaining setup and is only logged.
	 */
	public void onLoadComplete() {

		try {
			
			// Mute toggle: reads the preference and then pauses or resumes the song. Tile 0 shows
			// sound on and tile 1 shows muted, and the preference is updated to match.
			muteSprite = new AnimatedSprite(-14, 300, muteTextureRegion){
				@Override
				public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
						final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
					if (pSceneTouchEvent.isActionDown()) {
						System.out.println("isActionDown");
						System.out.println("mute");
						prefManager.connectDB();
						int musicState = prefManager.getInt("music");
						prefManager.closeDB();
		
						// The song can be null if loading it failed in onLoadResources.
						if (SongFromList != null) {
							if (musicState == 0) {
								// The state changes only if playback really is in the opposite
								// state, so the icon and the preference stay in step with the
								// player.
								if (SongFromList.isPlaying()) {
									SongFromList.pause();
									muteSprite.setCurrentTileIndex(1);
									prefManager.connectDB();
									prefManager.setInt("music", 1);
									prefManager.closeDB();
								}	
							} else {
								if (!SongFromList.isPlaying()) {
									SongFromList.resume();
									muteSprite.setCurrentTileIndex(0);
									prefManager.connectDB();
									prefManager.setInt("music", 0);
									prefManager.closeDB();
								}
							}
						}
					} 
					// Always consumes the touch, whether or not it was a press.
					return true;
				}
			
			};
			muteSprite.setScaleX(0.7f);
			muteSprite.setScaleY(0.6f);
			
			
			// Next-image button; the finished release animation calls changeSpriteImg.
			playGame = new Sprite(400, 300, mPlayGameButtonTextureRegion) {
				@Override
				public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
						final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
					boolean pTouchEventHandled = false;

					if (pSceneTouchEvent.isActionDown()) {
						System.out.println("isActionDown");
						
						playGame.registerEntityModifier(mDown1);
						playGame.reset();		
						pTouchEventHandled = true;

					} else if (pSceneTouchEvent.isActionUp()) {
						System.out.println("isActionUp");
						mUp1 = new ScaleModifier(0.3f, .85f, .7f, .75f, .6f) {
							
							@Override
							protected void onModifierStarted(IEntity pItem) {
								playGame.unregisterEntityModifier(mDown1);
							}

							@Override
							protected void onModifierFinished(IEntity pItem) {
								changeSpriteImg();

							}
						};
						playGame.registerEntityModifier(mUp1);
						playGame.reset();
						
						pTouchEventHandled = true;
					}
					return pTouchEventHandled;
				}
			};
			

			playGame.setScaleX(0.7f);
			playGame.setScaleY(0.6f);

			// Placed under the mute button: y = mute y + mute height - 40.
			bell = new Sprite(-14, muteSprite.getY()+muteSprite.getHeight() - 40, mBellTextureRegion){	
				@Override
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
						float pTouchAreaLocalX, float pTouchAreaLocalY) {
					boolean pTouchEventHandled=false;
					System.out.println("Bell");
					if (pSceneTouchEvent.isActionDown()) {
						System.out.println("isActionDown");
						bell.registerEntityModifier(mDown1);
						bell.reset();
			
						pTouchEventHandled = true;

					} else if (pSceneTouchEvent.isActionUp()) {
						System.out.println("isActionUp");
						mUp1 = new ScaleModifier(0.3f, .85f, .7f, .75f, .6f) {
							
							@Override
							protected void onModifierStarted(IEntity pItem) {
								bell.unregisterEntityModifier(mDown1);
							}

							@Override
							protected void onModifierFinished(IEntity pItem) {

							// A press while the bell is still ringing does nothing, so the sound
							// never overlaps itself.
							if(mbellSound.isPlaying()){
								 System.out.println("playing");
							}else{
								 System.out.println("not playing");
								 mbellSound.play();
								 // When the bell sound ends, the swinging-bell sprite is removed
								 // from the HUD. The removal is posted to the update thread so the
								 // scene graph is changed only there.
								 mbellSound.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {			   
									  public void onCompletion(MediaPlayer mp) {
										  	Devghar_Activity.this.runOnUpdateThread(new Runnable() {
									        @Override
									        public void run() {
									        	Devghar_Activity.this.hud.detachChild(mbell);
									        }
								    });
								}
					        });
							// Detaching first keeps the animated bell from being attached twice if
							// it is still on the HUD.
							mbell.detachSelf();
							hud.attachChild(mbell);
							// Cycles the four bell frames at 70 ms each.
							mbell.animate(70);
							}							}
						};
						bell.registerEntityModifier(mUp1);
						bell.reset();
		
						pTouchEventHandled = true;
					}
					return pTouchEventHandled;
				}
			};
			
						
			
			bell.setScaleX(0.7f);
			bell.setScaleY(0.6f);
			
			// Flower-shower button: on release it clears the previous shower and sets countFlowers
			// to 0. The timer then adds one flower each 0.5 s, so 15 flowers take about 7.5 s.
			flowerBtn = new Sprite(-14, bell.getY()+bell.getHeight()-30, this.mFlowerBtnTextureRegion) {
				@Override
				public boolean onAreaTouched(
						final TouchEvent pSceneTouchEvent,
						final float pTouchAreaLocalX,
						final float pTouchAreaLocalY) {

					boolean pTouchEventHandled = false;

					if (pSceneTouchEvent.isActionDown()) {
						System.out.println("isActionDown");
						flowerBtn.registerEntityModifier(mDown1);
						flowerBtn.reset();
						pTouchEventHandled = true;

					} else if (pSceneTouchEvent.isActionUp()) {
						System.out.println("isActionUp");
						mUp1 = new ScaleModifier(0.3f, .85f, .7f, .75f, .6f) {
							@Override
							protected void onModifierStarted(IEntity pItem) {
								flowerBtn.unregisterEntityModifier(mDown1);
							}

							@Override
							protected void onModifierFinished(IEntity pItem) {
							System.out.println("outside if isFlowers : "+isFlowers);
							  if(!isFlowers){
							     System.out.println("if isFlowers : "+isFlowers);
							  	 isFlowers=true;
								if (flowerList!=null) {
									for (int i = 0; i < flowerList.size(); i++) {
										Devghar_Activity.this.mScene.detachChild(flowerList.get(i));
									}}
									// A fresh list replaces the old one after its sprites are
									// detached from the scene.
									flowerList = new ArrayList<Sprite>();
									countFlowers=0;
							  }
							}
						};
						
						flowerBtn.registerEntityModifier(mUp1);
						flowerBtn.reset();

						pTouchEventHandled = true;
				}
					return pTouchEventHandled;
				
				}
			};

			flowerBtn.setScaleX(0.7f);
			flowerBtn.setScaleY(0.6f);

			// Lamp button; its release starts aarti() only when no aarti is running.
			diya = new Sprite(400, playGame.getY()+playGame.getHeight()-40, this.mDiyaTextureRegion) {
				@Override
				public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
						final float pTouchAreaLocalX,
						final float pTouchAreaLocalY) {

					if (pSceneTouchEvent.isActionDown()) {
						System.out.println("isActionDown");
						diya.registerEntityModifier(mDown1);
						diya.reset();

					} else if (pSceneTouchEvent.isActionUp()) {
						System.out.println("isActionUp");
						mUp1 = new ScaleModifier(0.3f, .85f, .7f, .75f, .6f) {
							@Override
							protected void onModifierStarted(IEntity pItem) {
								diya.unregisterEntityModifier(mDown1);
							}

							@Override
							protected void onModifierFinished(IEntity pItem) {
							
								if(!isAarti){
									
									aarti();
									System.out.println("diya");
									isAarti=true;
								}	
								
							}
						};
						diya.registerEntityModifier(mUp1);
						diya.reset();
					} else if (pSceneTouchEvent.isActionUp()) {
					}
					// Always consumes the touch.
					return true;
				}
			};

			diya.setScaleX(0.7f);
			diya.setScaleY(0.6f);
			
			// Light toggle: isDark flips on press, and the finished release animation applies it.
			// When dark, a new full-screen light-layer sprite is attached and tile 0 is shown;
			// otherwise the last one is detached and tile 1 is shown.
			bulb = new AnimatedSprite(400,diya.getY()+diya.getHeight()-40, this.bulbTextureRegion)
			{
				@Override
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY)
				{
					boolean pTouchEventHandled = false;
					
					if (pSceneTouchEvent.isActionDown()) {
						System.out.println("isActionDown");
						bulb.registerEntityModifier(mDown1);
						bulb.reset();

						 // The flip happens on press, so by the time the release animation ends
						 // isDark already holds the new state.
						 if(isDark){
								isDark=false;
						 }
						 else if(!isDark){
								isDark=true;
						}
						pTouchEventHandled = true;
					} else if (pSceneTouchEvent.isActionUp()) {
						System.out.println("isActionUp");
						mUp1 = new ScaleModifier(0.3f, .85f, .7f, .75f, .6f) {
							@Override
							protected void onModifierStarted(IEntity pItem) {
								bulb.unregisterEntityModifier(mDown1);
							}

							@Override
							protected void onModifierFinished(IEntity pItem) {
								
									if(isDark){
										bulb.setCurrentTileIndex(0);
										backGroundSprite1 = new Sprite(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT,backgroundTextureRegion1);
										mScene.attachChild(backGroundSprite1);
									}
									else if(!isDark){
										mScene.detachChild(backGroundSprite1);
										bulb.setCurrentTileIndex(1);
									}							
							}
						};

						bulb.registerEntityModifier(mUp1);
						bulb.reset();
						
						pTouchEventHandled = true;
						
					}	
					else
					{
						System.out.println("isDark"+isDark);
					}
					return pTouchEventHandled;
				}
			};
			bulb.setScaleX(0.7f);
			bulb.setScaleY(0.6f);

			// Restores the mute icon from the saved preference.
			prefManager.connectDB();
			int musicState = prefManager.getInt("music");
			prefManager.closeDB();
			
			if (musicState == 0) {
				muteSprite.setCurrentTileIndex(0);
			} else {
				muteSprite.setCurrentTileIndex(1);	
			}
			
				// Swinging bell; it is attached to the HUD only while the bell sound plays.
				mbell=new AnimatedSprite(320, 360, this.bellTextureRegion);
		
				// With the 800-px camera the incense sits at y = 480, scaled to 0.75.
				incenseSticks = new Sprite(95,mCamera.getHeight()-320, this.mIncenseTextureRegion);
				incenseSticks.setScale(0.75f, 0.75f);
				
				// Centred horizontally: x = 240 - width/2, and placed 140 px above the bottom
				// edge.
				kalash = new Sprite(mCamera.getWidth()/2 - mKalashTextureRegion.getWidth()/2,mCamera.getHeight() - mKalashTextureRegion.getHeight() -140,this.mKalashTextureRegion);
				
	            // First of three identical smoke emitters at the incense top edge, at x offsets 0,
	            // width/3 and width/1.5. Each spawns 2 to 3 particles a second, up to 20.
	            // Particles drift right and up and grow from 0.5 to 1.5 over 5 s. They fade from
	            // alpha 1 to 0 between 2.5 and 6.5 s and expire at 6.5 s. Additive blending makes
	            // overlapping smoke brighter.
	            final ParticleSystem particleSystem = new ParticleSystem(new PointParticleEmitter(incenseSticks.getX(),(incenseSticks.getY())), 2, 3, 20,this.mSmokeTextureRegion);
				particleSystem.setBlendFunction(GLES20.GL_SRC_ALPHA,GLES20.GL_ONE);
				particleSystem.addParticleInitializer(new VelocityInitializer(55, 65, 0, -10));
				particleSystem.addParticleInitializer(new AccelerationInitializer(-5, -11));
				particleSystem.addParticleInitializer(new RotationInitializer(0.0f, 360.0f));
				particleSystem.addParticleInitializer(new ColorInitializer(1, 1, 1));
				particleSystem.addParticleModifier(new org.anddev.andengine.entity.particle.modifier.ScaleModifier(0.5f, 1.5f, 0, 5));
				particleSystem.addParticleModifier(new ExpireModifier(6.5f));
				particleSystem.addParticleModifier(new ColorModifier(1, 1, 1, 1, 1, 1,2.5f, 5.5f));
				particleSystem.addParticleModifier(new AlphaModifier(1, 0, 2.5f, 6.5f));
				hud.attachChild(particleSystem);
				
				
				final ParticleSystem particleSystem1 = new ParticleSystem(new PointParticleEmitter(incenseSticks.getX()+incenseSticks.getWidth()/3,(incenseSticks.getY())), 2, 3, 20,this.mSmokeTextureRegion);
				particleSystem1.setBlendFunction(GLES20.GL_SRC_ALPHA,GLES20.GL_ONE);
				particleSystem1.addParticleInitializer(new VelocityInitializer(55, 65, 0, -10));
				particleSystem1.addParticleInitializer(new AccelerationInitializer(-5, -11));
				particleSystem1.addParticleInitializer(new RotationInitializer(0.0f, 360.0f));
				particleSystem1.addParticleInitializer(new ColorInitializer(1, 1, 1));
				particleSystem1.addParticleModifier(new org.anddev.andengine.entity.particle.modifier.ScaleModifier(0.5f, 1.5f, 0, 5));
				particleSystem1.addParticleModifier(new ExpireModifier(6.5f));
				particleSystem1.addParticleModifier(new ColorModifier(1, 1, 1, 1, 1, 1,2.5f, 5.5f));
				particleSystem1.addParticleModifier(new AlphaModifier(1, 0, 2.5f, 6.5f));
				hud.attachChild(particleSystem1);
				
				final ParticleSystem particleSystem2 = new ParticleSystem(new PointParticleEmitter((float) (incenseSticks.getX()+incenseSticks.getWidth()/1.5),(incenseSticks.getY())), 2, 3, 20,this.mSmokeTextureRegion);
				particleSystem2.setBlendFunction(GLES20.GL_SRC_ALPHA,GLES20.GL_ONE);
				particleSystem2.addParticleInitializer(new VelocityInitializer(55, 65, 0, -10));
				particleSystem2.addParticleInitializer(new AccelerationInitializer(-5, -11));
				particleSystem2.addParticleInitializer(new RotationInitializer(0.0f, 360.0f));
				particleSystem2.addParticleInitializer(new ColorInitializer(1, 1, 1));
				particleSystem2.addParticleModifier(new org.anddev.andengine.entity.particle.modifier.ScaleModifier(0.5f, 1.5f, 0, 5));
				particleSystem2.addParticleModifier(new ExpireModifier(6.5f));
				particleSystem2.addParticleModifier(new ColorModifier(1, 1, 1, 1, 1, 1,2.5f, 5.5f));
				particleSystem2.addParticleModifier(new AlphaModifier(1, 0, 2.5f, 6.5f));
				hud.attachChild(particleSystem2);
				
				// isDark is still false at start, so the bulb starts on tile 1.
				if(isDark){
					bulb.setCurrentTileIndex(0);
				}else{
					bulb.setCurrentTileIndex(1);
				}
			
		    
		// Touch areas are on the HUD, so the buttons stay fixed to the camera.
		hud.registerTouchArea(flowerBtn);
		hud.registerTouchArea(diya);
		hud.registerTouchArea(bell);
		hud.registerTouchArea(bulb);
		hud.registerTouchArea(muteSprite);
		hud.registerTouchArea(playGame);
		
		// Attach order sets draw order: the kalash is drawn first and the play button last, on
		// top.
		hud.attachChild(kalash);
		hud.attachChild(muteSprite);
		hud.attachChild(flowerBtn);
		hud.attachChild(diya);
		hud.attachChild(bell);
		hud.attachChild(bulb);
		hud.attachChild(incenseSticks);
		hud.attachChild(playGame);
		
		hud.attachChild(mDownbtnbgSprite);
	} catch (Exception e) {
		System.out.println("In Load Completed" + e.getMessage());
	}
		  
	}

	@Override
	public void onPauseGame() {
		
	}

	@Override
	public void onResumeGame() {
		
	}
	
	/**
	 * Only pauses the song; the preference is unchanged, so onResume plays it again if sound was
	 * on.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		System.out.println("in pause..");
		if (SongFromList != null) {
			if (this.SongFromList.isPlaying()) {
				this.SongFromList.pause();
				System.out.println("stop**********************************************************");
			}
		}
		
		}
	
		/**
		 * Reads the preference before super.onResume. muteSprite is null until onLoadComplete has
		 * built the HUD, hence the checks.
		 */
		@Override
		protected void onResume() {
			System.out.println("in onresume..");
			prefManager.connectDB();
			int musicState = prefManager.getInt("music");
			prefManager.closeDB();
			
			if (musicState == 0) {
				if(muteSprite!=null){
				muteSprite.setCurrentTileIndex(0);
				}
				if (SongFromList != null) {
					SongFromList.play();
				}
			} else {
				if(muteSprite!=null){
				muteSprite.setCurrentTileIndex(1);
				}
			}	
			super.onResume();
		}
		
	
	@Override
	public void onUnloadResources() {
		
	}
	 /**
	  * Stops the song after the default back handling.
	  */
	 @Override
		public void onBackPressed() {
			super.onBackPressed();
			if (SongFromList != null) {
				if (this.SongFromList.isPlaying()) {
					this.SongFromList.stop();
				}		
			}
		}

	
	/**
	 * Spawns one flower at a random x and moves it down while spinning it once. With flower width
	 * w, x lies in [w+50, 480-w-100] inclusive. For example, w = 50 gives x in [100, 330]. If w is
	 * over 165 the bound passed to nextInt is not positive and it throws.
	 */
	private void addFlowers() {
		
		int min = this.mFlowerTextureRegion.getWidth()+50;
		int max = (int) mCamera.getWidth() - this.mFlowerTextureRegion.getWidth()-100;
		final Random r1 = new Random();
	    int x =  r1.nextInt((max - min) + 1) + min;
		final Sprite flower=new Sprite(x, 0, this.mFlowerTextureRegion);
		mScene.attachChild(flower);
		flowerList.add(flower);
		// Incrementing here is what lets the timer stop the shower at 15.
		countFlowers++;
		
		// Falls over 4 s from y = 40 to 800 - flower height - 255.
		final MoveYModifier mod = new MoveYModifier(4, 40, mCamera.getHeight()-flower.getHeight()-255) {

		@Override
		protected void onModifierFinished(IEntity pItem) {
			
				super.onModifierFinished(pItem);
			}

		};
		flower.registerEntityModifier(mod);
		// One full turn over the same 4 s as the fall.
		RotationModifier flowerRotationModifier= new RotationModifier(4,0,360);
		flower.registerEntityModifier(flowerRotationModifier);
	}
	
	/**
	 * Polls countFlowers every 0.5 s: it adds a flower while the count is 0..14, and at 15 it
	 * clears isFlowers so the button can start a new shower.
	 */
	private void createSpriteSpawnTimeHandler() {
		final float mEffectSpawnDelay=0.5f;
		this.spriteTimerHandler = new TimerHandler(mEffectSpawnDelay, true,new ITimerCallback() {
			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				if (countFlowers <15 && countFlowers >= 0 ) {
					addFlowers();
				}
				if(countFlowers == 15){
					isFlowers=false;
				}
			}
		});
		getEngine().registerUpdateHandler(this.spriteTimerHandler);

	}
	
	/**
	 * Moves an aarti plate once around a circle of radius 120 centred at (240, 500) over 3 s with
	 * sine easing, then runs again for a second lap. temp = 240/20 = 12, so x steps from 120 to
	 * 360 give 21 points. The path uses points 0..19 along the upper arc and 19..0 along the lower
	 * arc, 40 waypoints in all to match Path(40).
	 */
	private void aarti() {
		
		final float centerX=240;
		final float centerY=500;
	    final float r = 120;
	    final ArrayList<Float> xArrayList=new ArrayList<Float>();
	    final ArrayList<Float> yArrayList=new ArrayList<Float>();
	    final ArrayList<Float> yArrayListDown=new ArrayList<Float>();
	    
	    // points on the upper and lower half of a circle around the center
	    int temp=(int)((r+r)/20);
	   for (int i=(int) (centerX-r);i<=centerX+r;i+=(temp)){
		   
		   // For x = 240 the upper y is 380 and the lower y is 620; after the -80 shift they
		   // become 300 and 540.
		   float y = (float) (centerY-Math.sqrt(r*r-(i-centerX)*(i-centerX)));
		   float y1 = (float) (centerY+Math.sqrt(r*r-(i-centerX)*(i-centerX)));
		   float _i=i; 
		   // Shifts each point left by a quarter of the plate width plus 15 px and up by 80 px
		   // before it becomes a sprite position.
		   xArrayList.add(_i-(mAartiTextureRegion.getWidth()/4)-15);
		   yArrayList.add(y-80);
		   yArrayListDown.add(y1-80);
		}
	    
		// Each lap creates a new plate sprite at the first upper-arc point.
		final Sprite tempSprite = new Sprite(xArrayList.get(0), yArrayList.get(0), this.mAartiTextureRegion);
		hud.attachChild(tempSprite);
		
		 final PathModifier.Path path2 = new PathModifier.Path(40).to(xArrayList.get(0), yArrayList.get(0)).to(xArrayList.get(1), yArrayList.get(1)).to(xArrayList.get(2), yArrayList.get(2)).to(xArrayList.get(3), yArrayList.get(3)).to(xArrayList.get(4), yArrayList.get(4)).to(xArrayList.get(5), yArrayList.get(5)).to(xArrayList.get(6), yArrayList.get(6)).to(xArrayList.get(7), yArrayList.get(7)).to(xArrayList.get(8), yArrayList.get(8)).to(xArrayList.get(9), yArrayList.get(9)).to(xArrayList.get(10), yArrayList.get(10)).to(xArrayList.get(11), yArrayList.get(11)).to(xArrayList.get(12), yArrayList.get(12)).to(xArrayList.get(13), yArrayList.get(13)).to(xArrayList.get(14), yArrayList.get(14)).to(xArrayList.get(15), yArrayList.get(15)).to(xArrayList.get(16), yArrayList.get(16)).to(xArrayList.get(17), yArrayList.get(17)).to(xArrayList.get(18), yArrayList.get(18)).to(xArrayList.get(19), yArrayList.get(19)).to(xArrayList.get(19), yArrayListDown.get(19)).to(xArrayList.get(18), yArrayListDown.get(18)).to(xArrayList.get(17), yArrayListDown.get(17)).to(xArrayList.get(16), yArrayListDown.get(16)).to(xArrayList.get(15), yArrayListDown.get(15)).to(xArrayList.get(14), yArrayListDown.get(14)).to(xArrayList.get(13), yArrayListDown.get(13)).to(xArrayList.get(12), yArrayListDown.get(12)).to(xArrayList.get(11), yArrayListDown.get(11)).to(xArrayList.get(10), yArrayListDown.get(10)).to(xArrayList.get(9), yArrayListDown.get(9)).to(xArrayList.get(8), yArrayListDown.get(8)).to(xArrayList.get(7), yArrayListDown.get(7)).to(xArrayList.get(6), yArrayListDown.get(6)).to(xArrayList.get(5), yArrayListDown.get(5)).to(xArrayList.get(4), yArrayListDown.get(4)).to(xArrayList.get(3), yArrayListDown.get(3)).to(xArrayList.get(2), yArrayListDown.get(2)).to(xArrayList.get(1), yArrayListDown.get(1)).to(xArrayList.get(0), yArrayListDown.get(0));
		 
		 tempSprite.registerEntityModifier(new PathModifier(3, path2, null, new PathModifier.IPathModifierListener() {
		      @Override
		      public void onPathStarted(PathModifier pPathModifier, IEntity pEntity) {
		        Debug.d("onPathStarted");
		      }

		      @Override
		      public void onPathWaypointStarted(PathModifier pPathModifier, IEntity pEntity, int pWaypointIndex) {
		        Debug.d("onPathWaypointStarted:  " + pWaypointIndex);
		      }

		      @Override
		      public void onPathWaypointFinished(PathModifier pPathModifier, IEntity pEntity, int pWaypointIndex) {
		        Debug.d("onPathWaypointFinished: " + pWaypointIndex);
		      }

		      @Override
		      public void onPathFinished(PathModifier pPathModifier, IEntity pEntity) {

		    	  // Hides this lap's plate; a second lap starts with a new sprite, and after it
		    	  // isAarti is cleared so the lamp works again.
		    	  tempSprite.setVisible(false);
		    	  counter++;
		    	  if (counter<2){
		    		  aarti();
		    		  
		    	  }
		    	  else{
		    		  counter=0;
		    		  isAarti=false;
		    	  }
		      }
		    }, EaseSineInOut.getInstance()));
	}

	/**
	 * Song-completion handler: while the "repeat" preference is above 0 it decrements it and plays
	 * again. Otherwise it plays again only when mResume is 0.
	 */
	public void onCompletion(MediaPlayer mp) {
		prefManager.connectDB();
		int repeat = prefManager.getInt("repeat");
		 System.out.println("outside else mResume : "+mResume);
		if (repeat > 0) {
			prefManager.setInt("repeat", repeat - 1);
			prefManager.closeDB();
			SongFromList.play();

		} else {
			prefManager.closeDB();
			 System.out.println("in else mResume : "+mResume);
			if (mResume == 0) {
					SongFromList.play();
			}
		}
		
	}

	/**
	 * Advances the sprite sheet between tiles 0 and 1: 0 becomes 1, and 1 becomes 0. When the
	 * light layer is on, detaching and reattaching moves it to the end of the scene's children. It
	 * is then drawn over flowers added since it was attached.
	 */
	public void changeSpriteImg() {
		if(back.getCurrentTileIndex() == 1){
			back.setCurrentTileIndex(0);
		}else{
			back.setCurrentTileIndex(back.getCurrentTileIndex()+1);
		}
		if(isDark){
			mScene.detachChild(backGroundSprite1);
			mScene.attachChild(backGroundSprite1);
		}
		
		System.out.println("values i & j : "+i+"  "+j+"  "+back.getCurrentTileIndex());
		System.out.println("isDark"+isDark);
	}

}
