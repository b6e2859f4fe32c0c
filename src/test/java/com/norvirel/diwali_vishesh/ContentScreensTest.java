/*
 * Robolectric tests that drive the content screens as a user would: build a list or grid screen,
 * check its row count, tap a row, start the screen the tap asked for and check what that screen
 * shows. The checks cover titles, text, images and colours picked from the images. One further
 * test plants an older database file and checks that DatabaseOpenHelper replaces it with the
 * bundled one, then doesn't copy again on a later open. The expected counts and strings come from
 * the bundled data.
 */
package com.norvirel.diwali_vishesh;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvirel.diwali_vishesh.DatabaseHelper.DatabaseOpenHelper;
import com.norvirel.diwali_vishesh.Helper.SharedPreferenceManager;
import com.norvirel.diwali_vishesh.diwaliGreetings.GreetingsTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

/**
 * The runner supplies a simulated Android framework on the JVM, so activities, views, bitmaps and
 * SQLite run without a device.
 */
@RunWith(RobolectricTestRunner.class)
public class ContentScreensTest {

    /**
     * Taps a row of the list or grid and starts, as Android would, the screen it asked for.
     */
    private static <T extends Activity> T tapRow(Activity screen, int listId, int position, Class<T> next) {
        // The class name is checked before anything else, so a tap that opens the wrong screen
        // fails here rather than in a later assertion.
        Intent started = GreetingsTest.tapRow(screen, listId, position);
        assertEquals(next.getName(), started.getComponent().getClassName());
        // setup() takes the activity through create, start and resume. Idling the main looper then
        // runs the work the screen posted while starting.
        T activity = Robolectric.buildActivity(next, started).setup().get();
        idleMainLooper();
        return activity;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void assertColorNear(int expected, int actual) {
        // Only the RGB channels are compared, each within 15 (strictly under 16), and alpha is
        // ignored. For example, 0xFF8A0505 passes against 0xFF8B0000, because the channel
        // differences are 1, 0 and 5.
        assertTrue(String.format("#%08X is not near #%08X", actual, expected),
                Math.abs(Color.red(expected) - Color.red(actual)) < 16
                        && Math.abs(Color.green(expected) - Color.green(actual)) < 16
                        && Math.abs(Color.blue(expected) - Color.blue(actual)) < 16);
    }

    @Test
    public void aDayShowsItsTitleTextAndImage() {
        Importance_Activity days = Robolectric.buildActivity(Importance_Activity.class).setup().get();
        // Five rows, one per day record in the bundled table.
        assertEquals(5, ((AdapterView<?>) days.findViewById(R.id.listView)).getAdapter().getCount());
        Importance_text_Activity day = tapRow(days, R.id.listView, 2, Importance_text_Activity.class);
        // Row 2 sends 2; the text screen adds one itself to reach record 3.
        assertEquals(2, day.getIntent().getIntExtra(Constants.INTENT_DAY, -1));
        assertEquals("लक्ष्मीपूजन", text(day, R.id.toolbar_title));
        // The framework title is left empty, so the name appears only in the custom toolbar_title
        // view.
        assertEquals("", ((android.widget.Toolbar) day.findViewById(R.id.toolbar)).getTitle().toString());
        assertTrue(text(day, R.id.day_text).startsWith("अमावास्येच्या संध्याकाळी"));
        BitmapDrawable background = (BitmapDrawable) day.findViewById(R.id.day_bg).getBackground();
        // Only the top-left pixel of the decoded background is sampled.
        assertColorNear(0xFFFFF9C4, background.getBitmap().getPixel(0, 0));
    }

    @Test
    public void aRecipeShowsItsTextImageAndPaletteScrims() {
        Faral_Activity recipes = Robolectric.buildActivity(Faral_Activity.class).setup().get();
        AdapterView<?> grid = recipes.findViewById(R.id.grid_view);
        assertEquals(4, grid.getAdapter().getCount());
        // Passing null as convertView forces a freshly built cell. Position 3 is the last of the
        // four, so this checks the last icon resolves.
        assertNotNull(((ImageView) grid.getAdapter().getView(3, null, grid).findViewById(R.id.faral_icon)).getDrawable());

        Faral_Text_Activity recipe = tapRow(recipes, R.id.grid_view, 0, Faral_Text_Activity.class);
        // Row 0 arrives as record 1, because Faral_Activity adds one.
        assertEquals(1, recipe.getIntent().getIntExtra(Constants.INTENT_RECIPE, -1));
        assertEquals(0, recipe.getIntent().getIntExtra(Constants.INTENT_TEXT, -1));
        assertEquals("करंजी", ((android.widget.Toolbar) recipe.findViewById(R.id.toolbar)).getTitle().toString());
        assertTrue(text(recipe, R.id.ingredients_name).startsWith("मैदा, सुके खोबरे"));
        assertTrue(text(recipe, R.id.method).startsWith("खोबरे, साखर"));
        // The default heading; the craft test below expects the method_name string in this same
        // view.
        assertEquals("कृती", text(recipe, R.id.tt));
        // recipe1.jpg: dark red above a greyish band, the dark vibrant and the muted colour.
        assertColorNear(0xFF8B0000, recipe.getWindow().getStatusBarColor());
        assertColorNear(0xFF9E8E7E, ((ColorDrawable) recipe.findViewById(R.id.toolbar).getBackground()).getColor());

        // recipe2.jpg has no dark vibrant colour, so the status bar keeps the default.
        Faral_Text_Activity second = tapRow(recipes, R.id.grid_view, 1, Faral_Text_Activity.class);
        // The default is compared exactly, because no colour was picked and nothing was extracted.
        assertEquals(recipe.getResources().getColor(R.color.colorPrimaryDark), second.getWindow().getStatusBarColor());
    }

    @Test
    public void aCraftShowsItsMaterialMethodAndRelabelledHeading() {
        CraftList_Activity crafts = Robolectric.buildActivity(CraftList_Activity.class).setup().get();
        assertEquals(3, ((AdapterView<?>) crafts.findViewById(R.id.listView)).getAdapter().getCount());
        Faral_Text_Activity craft = tapRow(crafts, R.id.listView, 2, Faral_Text_Activity.class);
        // Crafts send text mode 1, where recipes send 0, so the same screen reads the craft data.
        assertEquals(1, craft.getIntent().getIntExtra(Constants.INTENT_TEXT, -1));
        assertEquals("तोरण", ((android.widget.Toolbar) craft.findViewById(R.id.toolbar)).getTitle().toString());
        assertTrue(text(craft, R.id.ingredients_name).startsWith("आंब्याची पाने"));
        // Under mode 1 the heading is relabelled to method_name instead of the recipe heading.
        assertEquals(craft.getString(R.string.method_name), text(craft, R.id.tt));
        // The craft's image view must hold a loaded drawable.
        assertNotNull(((ImageView) craft.findViewById(R.id.image)).getDrawable());
    }

    @Test
    public void theEcoFriendlyCardsShowTheirRows() {
        Ecofriendly_Activity eco = Robolectric.buildActivity(Ecofriendly_Activity.class).setup().get();
        assertEquals("फटाके टाळा", text(eco, R.id.card1_title));
        assertEquals("प्लास्टिकच्या दिव्यांऐवजी मातीच्या पणत्या वापरा.", text(eco, R.id.card2_text));
        assertEquals("नैसर्गिक रंगांची रांगोळी", text(eco, R.id.card3_title));
    }

    @Test
    public void theBundledDatabaseIsCopiedOnceAndUpgradedOverAnOldOne() {
        // The Robolectric application is the context whose database folder the helper uses.
        Context context = RuntimeEnvironment.getApplication();
        File path = context.getDatabasePath("DiwaliVishesh.db");
        // The folder has to exist before openOrCreateDatabase can create the file in it.
        path.getParentFile().mkdirs();
        // An older install's database, at version 1, before the version preference existed.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(path, null);
        old.execSQL("CREATE TABLE Recipies (id INTEGER PRIMARY KEY, name TEXT)");
        // Version 1 marks the file as the older install, which the helper has to replace; no
        // SHARED_VERSION preference has been written yet.
        old.setVersion(1);
        old.close();

        SQLiteDatabase db = new DatabaseOpenHelper(context).getWritableDatabase();
        // Four rows only exist if the bundled table replaced the empty one created above.
        assertEquals(4, count(db, "Recipies"));
        // The helper records version 2 in preferences after copying.
        assertEquals(2, new SharedPreferenceManager(context).getVersion(Constants.SHARED_VERSION));
        // Deleting a row, then reopening and counting 3, proves the second open reused the file
        // instead of copying it again.
        db.execSQL("DELETE FROM Recipies WHERE id = 4");
        db.close();

        db = new DatabaseOpenHelper(context).getWritableDatabase();
        assertEquals(3, count(db, "Recipies"));
        db.close();
    }

    private static int count(SQLiteDatabase db, String table) {
        android.database.Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM " + table, null);
        // COUNT(*) yields exactly one row, and moveToFirst positions the cursor on it.
        cursor.moveToFirst();
        int count = cursor.getInt(0);
        cursor.close();
        return count;
    }
}
