/*
 * Robolectric tests that drive HomeActivity through its drawer, category list, Other apps grid and
 * contact link. Before each test a PromoDbServer holding LauncherActivityTest.TREE is started, and
 * the promo.db.url property points at its /links path so the activity built next fetches promoted
 * apps from it. After each test the property is cleared and the server stopped. selectInDrawer
 * taps a drawer row, runs the looper and checks the shown fragment's position, and tapOtherApp
 * builds on it.
 */
package com.norvirel.diwali_vishesh;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.norvirel.diwali_vishesh.diwaliGreetings.GreetingsMainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import promodb.PromoDbServer;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    private PromoDbServer promoDb;
    private HomeActivity home;

    @Before
    public void startHome() throws Exception {
        // The server and property come before the activity is built, so any promo request made
        // while HomeActivity starts already reaches this server.
        promoDb = PromoDbServer.start(LauncherActivityTest.TREE);
        System.setProperty("promo.db.url", promoDb.url("/links"));
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    @After
    public void stopPromoDb() throws Exception {
        // System properties live for the whole JVM, so clearing this keeps a later test from
        // reading the URL of a server stopped here.
        System.clearProperty("promo.db.url");
        promoDb.stop();
    }

    private Fragment shownFragment() {
        return home.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    /**
     * Builds the row's view from the drawer adapter and clicks it; the assertion fails any caller
     * at once if the drawer showed a fragment for another position. Positions used: 0 content, 1
     * Other apps, 2 contact us.
     */
    private Fragment selectInDrawer(int position) {
        ListView drawer = home.findViewById(R.id.left_drawer);
        drawer.performItemClick(drawer.getAdapter().getView(position, null, drawer), position, position);
        // The fragment change is committed on the main looper, so without idling shownFragment
        // would still return the previous fragment.
        idleMainLooper();
        Fragment fragment = shownFragment();
        assertEquals(position, fragment.getArguments().getInt(ContentFragment.ARG_POSITION));
        return fragment;
    }

    @Test
    public void theDrawerReachesEachFragment() {
        assertTrue(shownFragment() instanceof ContentFragment);
        assertTrue(selectInDrawer(1) instanceof OtherAppsFragment);
        assertTrue(selectInDrawer(2) instanceof ContactUsFragment);
        assertTrue(selectInDrawer(0) instanceof ContentFragment);
        assertEquals("मुख्यपृष्ठ", ((TextView) home.findViewById(R.id.toolbar_title)).getText().toString());
    }

    @Test
    public void eachCategoryOpensItsScreenAfterThePressAnimation() {
        // Screens for rows 0 to 5 in list order; row 6, the seventh, opens the live wallpaper
        // picker instead.
        Class<?>[] screens = {Importance_Activity.class, Faral_Activity.class, GreetingsMainActivity.class,
                CraftList_Activity.class, Ecofriendly_Activity.class, Devghar_Activity.class};
        ListView categories = home.findViewById(R.id.listView);
        for (int position = 0; position < 7; position++) {
            View row = categories.getAdapter().getView(position, null, categories);
            categories.performItemClick(row, position, position);
            // Idling 499 ms and then 1 ms pins the delay at exactly 500 ms: nothing may start at
            // 499, the screen must start at 500.
            idleMainLooper(499, MILLISECONDS);
            assertNull(shadowOf(home).peekNextStartedActivity());
            idleMainLooper(1, MILLISECONDS);
            // getNextStartedActivity removes the intent it returns, so the next row's peek sees
            // only what that row started.
            Intent started = shadowOf(home).getNextStartedActivity();
            if (position < 6) {
                assertEquals(screens[position].getName(), started.getComponent().getClassName());
            } else {
                assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, started.getAction());
                assertEquals(new ComponentName(home, LiveWallpaper.class),
                        started.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
            }
        }

        // Left within the delay, the list opens nothing.
        categories.performItemClick(categories.getAdapter().getView(0, null, categories), 0, 0);
        // Switching to contact us runs only tasks already due; the next 500 ms then passes the
        // point where the tapped row would have opened.
        selectInDrawer(2);
        idleMainLooper(500, MILLISECONDS);
        assertNull(shadowOf(home).peekNextStartedActivity());
    }

    /**
     * Opens Other apps, taps the app at the position once the count has arrived, checks the link
     * it opens, and leaves for contact us. Returns the tapped row.
     */
    private View tapOtherApp(int count, int position, String link) throws Exception {
        GridView grid = LauncherActivityTest.awaitApps(selectInDrawer(1).getView(), count);
        View row = grid.getAdapter().getView(position, null, grid);
        grid.performItemClick(row, position, position);
        assertEquals(Uri.parse(link + "&referrer=utm_source%3Dbandya_guruji"), shadowOf(home).getNextStartedActivity().getData());
        selectInDrawer(2);
        return row;
    }

    @Test
    public void otherAppsShowThePromotedAppsWithTheirOwnReferrer() throws Exception {
        View row = tapOtherApp(2, 0, "market://details?id=first");
        assertEquals("पहिले", ((TextView) row.findViewById(R.id.textView)).getText().toString());
    }

    @Test
    public void otherAppsShownAgainOpenTheAppsTheyShow() throws Exception {
        // This first visit is left at once, before its apps can arrive.
        View left = selectInDrawer(1).getView();
        selectInDrawer(2);
        tapOtherApp(2, 1, "market://details?id=second");
        // The grid of the view that was left never gets an adapter, though a later visit has since
        // loaded both apps.
        assertNull(((GridView) left.findViewById(R.id.grid_view)).getAdapter());

        // With the property on a second server, the next visit shows its single app, so each visit
        // fetches the list again. The finally stops only this server; @After handles the first.
        PromoDbServer changed = PromoDbServer.start(LauncherActivityTest.CHANGED_TREE);
        try {
            System.setProperty("promo.db.url", changed.url("/links"));
            tapOtherApp(1, 0, "market://details?id=third");
        } finally {
            changed.stop();
        }
    }

    @Test
    public void theContactLinkOffersEmailAppsForTheAddress() {
        TextView email = selectInDrawer(2).getView().findViewById(R.id.email);
        assertTrue(email.getText().toString().startsWith("contact@app.example"));
        Spanned text = (Spanned) email.getText();
        // The first clickable span covers exactly the address, from index 0 to its length.
        ClickableSpan link = text.getSpans(0, text.length(), ClickableSpan.class)[0];
        assertEquals(0, text.getSpanStart(link));
        assertEquals("contact@app.example".length(), text.getSpanEnd(link));

        link.onClick(email);
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the SEND intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertArrayEquals(new String[]{"contact@app.example"}, send.getStringArrayExtra(Intent.EXTRA_EMAIL));
    }
}
