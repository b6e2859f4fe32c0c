/*
 * Robolectric tests for LauncherActivity, each served promoted apps by a PromoDbServer holding
 * TREE through the promo.db.url property. TREE, CHANGED_TREE, awaitApps and tapOpensHome are
 * package-visible statics that HomeActivityTest reuses, so changing TREE changes the counts both
 * files wait for. The tests cover the 500 ms delayed start of HomeActivity, the back confirmation
 * dialog, the app grid with its referrer and failure toast, and refetching after recreation.
 */
package com.norvirel.diwali_vishesh;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import promodb.PromoDbServer;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {
    /**
     * JSON served at /links: each key under links is one app with name, img and link; the grid
     * shows a then b.
     */
    static final String TREE = "{\"links\":{"
            + "\"a\":{\"name\":\"पहिले\",\"img\":\"file:///android_asset/gfx/play.png\",\"link\":\"market://details?id=first\"},"
            + "\"b\":{\"name\":\"दुसरे\",\"img\":\"file:///android_asset/gfx/lamp.png\",\"link\":\"market://details?id=second\"}}}";
    /** The promo database after a change: one other app. */
    static final String CHANGED_TREE = "{\"links\":{"
            + "\"c\":{\"name\":\"तिसरे\",\"img\":\"file:///android_asset/gfx/bell.png\",\"link\":\"market://details?id=third\"}}}";
    private PromoDbServer promoDb;

    @Before
    public void startPromoDb() throws Exception {
        promoDb = PromoDbServer.start(TREE);
        System.setProperty("promo.db.url", promoDb.url("/links"));
    }

    @After
    public void stopPromoDb() throws Exception {
        System.clearProperty("promo.db.url");
        promoDb.stop();
    }

    /**
     * Lets the main looper run until the grid shows the given number of apps.
     */
    static GridView awaitApps(android.view.View root, int count) throws InterruptedException {
        GridView grid = root.findViewById(R.id.grid_view);
        // Up to 100 rounds of a real 50 ms sleep, about 5 s: the sleep lets the HTTP response
        // arrive, which idling alone does not wait for. The loop ends once an adapter holds at
        // least count items.
        for (int i = 0; i < 100 && (grid.getAdapter() == null || grid.getAdapter().getCount() < count); i++) {
            Thread.sleep(50);
            idleMainLooper();
        }
        // Exact equality, so more apps than expected fails too; a grid still without an adapter
        // after the wait throws here.
        assertEquals(count, grid.getAdapter().getCount());
        return grid;
    }

    /**
     * HomeActivity opens 500 ms after a tap on the given view, not before. The apps arrive first:
     * their layout, were it to come within the delay, would move the clock on with its frame.
     */
    static Intent tapOpensHome(LauncherActivity launcher, int id) throws InterruptedException {
        // The 2 matches TREE, so this helper fits only tests served TREE.
        awaitApps(launcher.getWindow().getDecorView(), 2);
        launcher.findViewById(id).performClick();
        idleMainLooper(499, MILLISECONDS);
        assertNull(shadowOf(launcher).peekNextStartedActivity());
        idleMainLooper(1, MILLISECONDS);
        Intent started = shadowOf(launcher).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), started.getComponent().getClassName());
        return started;
    }

    @Test
    public void tappingTheTextOpensHomeWithTheSevenCategories() throws Exception {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // HomeActivity is built from the very intent the launcher started.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, tapOpensHome(launcher, R.id.text)).setup().get();
        ListView categories = home.findViewById(R.id.listView);
        // Seven rows: six screens and the live wallpaper entry traced in HomeActivityTest.
        assertEquals(7, categories.getAdapter().getCount());
    }

    @Test
    public void theStartImageOpensHomeToo() throws Exception {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // The layout binds the image's onClick to mainActivity.
        tapOpensHome(launcher, R.id.btn);
    }

    @Test
    public void backAsksBeforeClosing() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        launcher.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(launcher.getString(R.string.app_name), shadowOf(dialog).getTitle().toString());
        assertEquals("आपण अॅप्लिकेशन बंद करू इच्छिता ?", shadowOf(dialog).getMessage().toString());
        // Negative closes the dialog and leaves the launcher running; positive, on a fresh dialog
        // below, finishes it.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idleMainLooper();
        assertFalse(dialog.isShowing());
        assertFalse(launcher.isFinishing());

        launcher.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idleMainLooper();
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void promotedAppsFillTheGridAndOpenWithTheLauncherReferrer() throws Exception {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        GridView grid = awaitApps(launcher.getWindow().getDecorView(), 2);
        View row = grid.getAdapter().getView(1, null, grid);
        assertEquals("दुसरे", ((TextView) row.findViewById(R.id.textView)).getText().toString());

        grid.performItemClick(row, 1, 1);
        Intent opened = shadowOf(launcher).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        // The launcher appends its own referrer, Diwali_Vishesh, where HomeActivity appends
        // bandya_guruji.
        assertEquals(Uri.parse("market://details?id=second&referrer=utm_source%3DDiwali_Vishesh"), opened.getData());

        // With activity checks on, Robolectric's startActivity throws ActivityNotFoundException
        // when nothing resolves the intent, and nothing here handles the market URI, so the second
        // tap takes the launcher's failure path and shows the toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        grid.performItemClick(row, 1, 1);
        assertEquals(" Sorry, Not able to open!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRecreatedLauncherOpensTheAppsItNowShows() throws Exception {
        // The controller is kept so this same activity can be recreated.
        ActivityController<LauncherActivity> controller = Robolectric.buildActivity(LauncherActivity.class).setup();
        awaitApps(controller.get().getWindow().getDecorView(), 2);
        PromoDbServer changed = PromoDbServer.start(CHANGED_TREE);
        try {
            // The URL changes after the first load but before recreate, so the new instance
            // fetches CHANGED_TREE; its only row must open the third app.
            System.setProperty("promo.db.url", changed.url("/links"));
            LauncherActivity launcher = controller.recreate().get();
            GridView grid = awaitApps(launcher.getWindow().getDecorView(), 1);
            grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
            assertEquals(Uri.parse("market://details?id=third&referrer=utm_source%3DDiwali_Vishesh"),
                    shadowOf(launcher).getNextStartedActivity().getData());
        } finally {
            changed.stop();
        }
    }
}
