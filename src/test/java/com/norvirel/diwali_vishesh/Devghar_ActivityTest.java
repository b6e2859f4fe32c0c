/*
 * Robolectric tests for the shrine screen and for the live wallpaper that shares its buttons, both
 * drawn with AndEngine. Before each test, every media file is reported as 1000 ms long, the
 * activity is started and run for 20 ms, and the scene, HUD and mantra are read from private
 * fields by reflection. Taps are given in 480 x 800 camera coordinates and scaled to the touch
 * surface, or to the display for the wallpaper. The looper is then advanced so timers, animations
 * and sound completion run. Assertions count scene and HUD children and check sprite tiles,
 * whether music is playing and the stored "music" preference.
 */
package com.norvirel.diwali_vishesh;

import android.app.WallpaperManager;
import android.service.wallpaper.WallpaperService;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.norvirel.diwali_vishesh.Helper.SharedPreferenceManager;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.engine.camera.hud.HUD;
import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

@RunWith(RobolectricTestRunner.class)
public class Devghar_ActivityTest {
    // Button centres in the 480 x 800 camera.
    private static final float LEFT = 31, RIGHT = 445, MUTE_Y = 345, BELL_Y = 395, FLOWER_Y = 455;
    /**
     * PLAY_Y equals MUTE_Y, so play and mute sit on the same row at opposite edges.
     */
    private static final float PLAY_Y = 345, LAMP_Y = 395, BULB_Y = 445;
    // The wallpaper stacks its buttons 10 px closer each.
    private static final float WALLPAPER_BULB_Y = 425;
    /**
     * Every sound ends after this many milliseconds, so run(SOUND_MILLIS) carries any sound
     * through to completion.
     */
    private static final int SOUND_MILLIS = 1000;

    private ActivityController<Devghar_Activity> controller;
    private Devghar_Activity devghar;
    private Scene scene;
    private HUD hud;
    private Music mantra;

    @Before
    public void startDevghar() throws Exception {
        // The provider answers for every data source, giving a 1000 ms duration and no preparation
        // delay.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(SOUND_MILLIS, 0));
        controller = Robolectric.buildActivity(Devghar_Activity.class).setup();
        devghar = controller.get();
        // The 20 ms let work posted during start-up finish before the fields are read.
        run(20);
        // These names must match the activity's private fields exactly; a rename makes the lookup
        // throw NoSuchFieldException.
        scene = field(devghar, "mScene");
        hud = field(devghar, "hud");
        mantra = field(devghar, "SongFromList");
    }

    @SuppressWarnings("unchecked")
    static <T> T field(Object owner, String name) throws Exception {
        // getDeclaredField looks only at the owner's own class, so the field must be declared
        // there and not in a superclass.
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return (T) field.get(owner);
    }

    static void run(long millis) {
        idleMainLooper(millis, MILLISECONDS);
    }

    /**
     * Taps the shrine at camera coordinates, through the view that takes its touches, and lets the
     * press and release animations end.
     */
    private void tap(float x, float y) {
        View surface = ((ViewGroup) devghar.findViewById(android.R.id.content)).getChildAt(0);
        // Scales camera coordinates to the view, so on a 960 x 1600 surface the point (445, 395)
        // becomes (890, 790).
        float viewX = x * surface.getWidth() / 480f, viewY = y * surface.getHeight() / 800f;
        // The down and up events share time 0 and the same point, so the engine receives a single
        // tap.
        surface.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, viewX, viewY, 0));
        surface.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, viewX, viewY, 0));
        run(400);
    }

    private int flowers() {
        // Two children are present at rest, as the bulb test shows, so anything beyond them counts
        // as a flower.
        return scene.getChildCount() - 2;
    }

    private int music() {
        // The preference reads 1 after muting and 0 after unmuting.
        return new SharedPreferenceManager(devghar).getInt("music");
    }

    @Test
    public void theFlowerButtonDropsFifteenFlowersHalfASecondApart() {
        tap(LEFT, FLOWER_Y);
        run(500);
        // One flower lands every 500 ms.
        assertEquals(1, flowers());
        run(500);
        assertEquals(2, flowers());
        // A second tap while flowers are still dropping doesn't restart the drop; the count still
        // stops at fifteen.
        tap(LEFT, FLOWER_Y);
        run(6500);
        assertEquals(15, flowers());
        Entity flower = scene.getChild(2);
        // A resting flower sits at y 505, worked out as 800 - 40 - 255, after a full 360-degree
        // turn.
        assertEquals(800 - 40 - 255, flower.getY(), 0.01f);
        assertEquals(360, flower.getRotation(), 0.01f);

        // A tap after all fifteen have fallen clears them and begins a new drop.
        tap(LEFT, FLOWER_Y);
        assertEquals(0, flowers());
        run(500);
        assertEquals(1, flowers());
    }

    @Test
    public void theLampCirclesTheAartiTwiceBeforeItCanStartAgain() {
        // The HUD's children before the first tap, so the lamps can be counted relative to this
        // number.
        int before = hud.getChildCount();
        tap(RIGHT, LAMP_Y);
        assertEquals(before + 1, hud.getChildCount());
        Entity first = hud.getChild(before);
        // A tap during the first round adds no lamp. The second lamp appears only once the first
        // round ends and that lamp is hidden.
        tap(RIGHT, LAMP_Y);
        assertEquals(before + 1, hud.getChildCount());
        run(3000);
        assertFalse(first.isVisible());
        assertEquals(before + 2, hud.getChildCount());
        Entity second = hud.getChild(before + 1);
        run(3000);
        assertFalse(second.isVisible());
        // After both rounds are over, a tap starts a fresh lamp.
        tap(RIGHT, LAMP_Y);
        assertEquals(before + 3, hud.getChildCount());
    }

    @Test
    public void theBulbLaysAndLiftsTheLight() throws Exception {
        AnimatedSprite bulb = field(devghar, "bulb");
        // Tile 1 is the off state. Lighting switches to tile 0 and adds one scene child; a second
        // tap reverses both.
        assertEquals(1, bulb.getCurrentTileIndex());
        tap(RIGHT, BULB_Y);
        assertEquals(3, scene.getChildCount());
        assertEquals(0, bulb.getCurrentTileIndex());
        tap(RIGHT, BULB_Y);
        assertEquals(2, scene.getChildCount());
        assertEquals(1, bulb.getCurrentTileIndex());
    }

    @Test
    public void theSpeakerMutesAndUnmutesTheMantraAndRemembersIt() throws Exception {
        AnimatedSprite speaker = field(devghar, "muteSprite");
        // The mantra is already playing straight after start-up.
        assertTrue(mantra.isPlaying());
        tap(LEFT, MUTE_Y);
        assertFalse(mantra.isPlaying());
        assertEquals(1, speaker.getCurrentTileIndex());
        assertEquals(1, music());
        tap(LEFT, MUTE_Y);
        assertTrue(mantra.isPlaying());
        assertEquals(0, speaker.getCurrentTileIndex());
        assertEquals(0, music());
    }

    @Test
    public void theBellRingsOnceAtATime() throws Exception {
        AnimatedSprite ringing = field(devghar, "mbell");
        Music bellSound = field(devghar, "mbellSound");
        tap(LEFT, BELL_Y);
        assertTrue(bellSound.isPlaying());
        // While ringing, the bell sprite is the last HUD child.
        assertSame(ringing, hud.getChild(hud.getChildCount() - 1));
        int tile = ringing.getCurrentTileIndex();
        run(70);
        // After 70 ms the tile advances by one and wraps at 4, so tile 3 becomes 0.
        assertEquals((tile + 1) % 4, ringing.getCurrentTileIndex());
        int children = hud.getChildCount();
        tap(LEFT, BELL_Y);
        // A tap while the bell is ringing adds nothing.
        assertEquals(children, hud.getChildCount());
        run(SOUND_MILLIS);
        assertFalse(bellSound.isPlaying());
        // When the 1000 ms sound ends, the ringing sprite is removed from the HUD.
        assertEquals(children - 1, hud.getChildCount());
    }

    @Test
    public void playSwitchesTheBackgroundTile() throws Exception {
        AnimatedSprite back = field(devghar, "back");
        tap(RIGHT, PLAY_Y);
        // Each tap flips the background between tiles 0 and 1.
        assertEquals(1, back.getCurrentTileIndex());
        tap(RIGHT, PLAY_Y);
        assertEquals(0, back.getCurrentTileIndex());
    }

    @Test
    public void theMantraReplaysAndFollowsTheActivity() {
        // Running past the sound's length checks that the mantra starts again after finishing.
        run(SOUND_MILLIS + 50);
        assertTrue(mantra.isPlaying());
        // Pause stops the mantra and resume restarts it; the back press stops it and finishes the
        // activity.
        controller.pause();
        assertFalse(mantra.isPlaying());
        controller.resume();
        assertTrue(mantra.isPlaying());
        devghar.onBackPressed();
        assertFalse(mantra.isPlaying());
        assertTrue(devghar.isFinishing());
    }

    @Test
    public void theWallpaperTakesEachTapOnceAndMutesWhenHidden() throws Exception {
        // setupService creates the service and calls onCreate. Becoming visible is what starts its
        // music.
        LiveWallpaper wallpaper = Robolectric.setupService(LiveWallpaper.class);
        WallpaperService.Engine engine = wallpaper.onCreateEngine();
        engine.onVisibilityChanged(true);
        Music music = field(wallpaper, "backgroundMusic");
        assertTrue(music.isPlaying());

        Scene wallpaperScene = field(wallpaper, "mScene");
        int children = wallpaperScene.getChildCount();
        // The wallpaper's bulb sits at 425 rather than 445. Lighting it appends backGroundSprite1
        // to the scene, and a second tap removes it again.
        tapWallpaper(wallpaper, engine, RIGHT, WALLPAPER_BULB_Y);
        assertEquals(children + 1, wallpaperScene.getChildCount());
        assertSame(field(wallpaper, "backGroundSprite1"), wallpaperScene.getChild(children));
        tapWallpaper(wallpaper, engine, RIGHT, WALLPAPER_BULB_Y);
        assertEquals(children, wallpaperScene.getChildCount());

        AnimatedSprite back = field(wallpaper, "back");
        int tile = back.getCurrentTileIndex();
        tapWallpaper(wallpaper, engine, RIGHT, PLAY_Y);
        // 1 - tile turns 0 into 1 and 1 into 0, whatever tile the background started on.
        assertEquals(1 - tile, back.getCurrentTileIndex());

        engine.onVisibilityChanged(false);
        assertFalse(music.isPlaying());
        // Hiding the wallpaper stops the music and stores 1 under "music", as muting on the shrine
        // does.
        assertEquals(1, new SharedPreferenceManager(wallpaper).getInt("music"));
    }

    /** Taps the wallpaper at camera coordinates as the home screen does. */
    private static void tapWallpaper(LiveWallpaper wallpaper, WallpaperService.Engine engine, float x, float y) {
        DisplayMetrics screen = wallpaper.getResources().getDisplayMetrics();
        // COMMAND_TAP takes whole pixel coordinates, so the camera point is scaled to the display
        // size and rounded.
        engine.onCommand(WallpaperManager.COMMAND_TAP, Math.round(x * screen.widthPixels / 480f),
                Math.round(y * screen.heightPixels / 800f), 0, null, false);
        run(100);
    }
}
