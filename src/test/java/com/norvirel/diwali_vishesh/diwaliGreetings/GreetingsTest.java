/*
 * Robolectric tests for the greeting flow from the menu to sharing. Each screen is built from the
 * intent the previous one started, taken by tapRow: MessageListActivity passes the message and a
 * folder name to ImageActivity, which adds the picture position for GreetingImageActivity, the
 * editor. The editor saves into folder, which GalleryActivity and SingleImageActivity then list.
 * openEditor, selectTab and click run the main looper after each step so posted work lands before
 * the asserts; CubeOutTransformer is checked alone on a bare view.
 */
package com.norvirel.diwali_vishesh.diwaliGreetings;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.norvirel.diwali_vishesh.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

@RunWith(RobolectricTestRunner.class)
public class GreetingsTest {
    /**
     * Folder in Robolectric's external storage where saved greetings are expected; File.list gives
     * null while it does not exist.
     */
    private final File folder = new File(Environment.getExternalStorageDirectory(), "media/Diwali Vishesh Marathi");

    /**
     * Taps a row of any AdapterView by building its view from the adapter, and returns the intent
     * that tap started, or null if none.
     */
    public static Intent tapRow(android.app.Activity screen, int listId, int position) {
        AdapterView<?> list = screen.findViewById(listId);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        return shadowOf(screen).getNextStartedActivity();
    }

    /**
     * Message row 1 and picture 2, the path theTappedMessageAndPictureReachTheEditor checks step
     * by step.
     */
    private static GreetingImageActivity openEditor() {
        MessageListActivity messages = Robolectric.buildActivity(MessageListActivity.class).setup().get();
        Intent toImages = tapRow(messages, R.id.colorlist, 1);
        ImageActivity images = Robolectric.buildActivity(ImageActivity.class, toImages).setup().get();
        Intent toEditor = tapRow(images, R.id.grid_view, 2);
        GreetingImageActivity editor = Robolectric.buildActivity(GreetingImageActivity.class, toEditor).setup().get();
        idleMainLooper();
        return editor;
    }

    private static void selectTab(GreetingImageActivity editor, int position) {
        ((ViewGroup) editor.findViewById(R.id.tab_layout)).getChildAt(position).performClick();
        idleMainLooper();
    }

    private static void click(GreetingImageActivity editor, int id) {
        editor.findViewById(id).performClick();
        idleMainLooper();
    }

    @Test
    public void theMenuOpensEachScreenAfterItsAnimation() {
        GreetingsMainActivity menu = Robolectric.buildActivity(GreetingsMainActivity.class).setup().get();
        menu.findViewById(R.id.btn_create_greeting).performClick();
        // 499 ms then 1 ms pins the create button's delay at 500 ms; the gallery button is only
        // checked to have started within 500 ms.
        idleMainLooper(499, MILLISECONDS);
        assertNull(shadowOf(menu).peekNextStartedActivity());
        idleMainLooper(1, MILLISECONDS);
        assertEquals(MessageListActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        menu.findViewById(R.id.gallery).performClick();
        idleMainLooper(500, MILLISECONDS);
        assertEquals(GalleryActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theTappedMessageAndPictureReachTheEditor() {
        MessageListActivity messages = Robolectric.buildActivity(MessageListActivity.class).setup().get();
        assertEquals(3, ((AdapterView<?>) messages.findViewById(R.id.colorlist)).getAdapter().getCount());
        Intent toImages = tapRow(messages, R.id.colorlist, 1);
        // Row 1's message goes out as txtpos and its picture folder as folder_name.
        assertEquals("दीपावलीच्या प्रकाशाने तुमचे आयुष्य उजळून निघो.", toImages.getStringExtra("txtpos"));
        assertEquals("dipavali", toImages.getStringExtra("folder_name"));

        ImageActivity images = Robolectric.buildActivity(ImageActivity.class, toImages).setup().get();
        assertEquals(3, ((AdapterView<?>) images.findViewById(R.id.grid_view)).getAdapter().getCount());
        Intent toEditor = tapRow(images, R.id.grid_view, 2);
        assertEquals(GreetingImageActivity.class.getName(), toEditor.getComponent().getClassName());
        // pos is the tapped grid position, 2; txtpos and folder_name pass through unchanged.
        assertEquals(2, toEditor.getIntExtra("pos", -1));
        assertEquals(toImages.getStringExtra("txtpos"), toEditor.getStringExtra("txtpos"));
        assertEquals("dipavali", toEditor.getStringExtra("folder_name"));

        GreetingImageActivity editor = Robolectric.buildActivity(GreetingImageActivity.class, toEditor).setup().get();
        assertEquals(toEditor.getStringExtra("txtpos"), ((EditText) editor.findViewById(R.id.txt_image_text)).getText().toString());
    }

    @Test
    public void theTabsStyleSizeColourAndAlignTheText() {
        GreetingImageActivity editor = openEditor();
        EditText text = editor.findViewById(R.id.txt_image_text);

        selectTab(editor, 1);
        // Tab 1 disables typing while alignment is set; tab 0 enables it and makes it focusable
        // again.
        assertFalse(text.isEnabled());
        click(editor, R.id.txt_right);
        // getGravity also carries vertical bits, so only the horizontal part is compared.
        assertEquals(Gravity.END, text.getGravity() & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK);

        selectTab(editor, 0);
        assertTrue(text.isEnabled());
        assertTrue(text.isFocusableInTouchMode());
        assertNotNull(editor.findViewById(R.id.linear).getBackground());
        click(editor, R.id.txt_bold_italic);
        assertEquals(Typeface.BOLD_ITALIC, text.getTypeface().getStyle());
        ((SeekBar) editor.findViewById(R.id.fontbar)).setProgress(20);
        // Progress 20 sets a 20 sp size, which getTextSize gives in pixels: 20 × scaledDensity,
        // e.g. 60 where scaledDensity is 3.
        assertEquals(20 * editor.getResources().getDisplayMetrics().scaledDensity, text.getTextSize(), 0.01f);

        click(editor, R.id.txt_change_color);
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // The picker's view is a ViewGroup of swatches with ColorDrawable backgrounds; child 4 is
        // one of them.
        View swatch = ((ViewGroup) shadowOf(picker).getView()).getChildAt(4);
        int colour = ((ColorDrawable) swatch.getBackground()).getColor();
        swatch.performClick();
        // A tapped swatch colours the text at once; the positive button only closes the picker and
        // keeps that colour.
        assertEquals(colour, text.getCurrentTextColor());
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idleMainLooper();
        assertFalse(picker.isShowing());
        assertEquals(colour, text.getCurrentTextColor());
    }

    /** Drags a finger across the editor's window, from one screen point to another. */
    private static void drag(GreetingImageActivity editor, int fromX, int fromY, int toX, int toY) {
        View window = editor.getWindow().getDecorView();
        // Events go to the decor view so dispatch reaches the dragged view as a real touch would;
        // downTime, eventTime and metaState are 0.
        window.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, toX, toY, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, toX, toY, 0));
        idleMainLooper();
    }

    /**
     * 360 × 640 dp at xxhdpi, three pixels per dp, gives 1080 × 1920 px, room for the moves below.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void theTextFrameFollowsTheFingerOnEveryDrag() {
        GreetingImageActivity editor = openEditor();
        FrameLayout.LayoutParams frame = (FrameLayout.LayoutParams) editor.findViewById(R.id.linear).getLayoutParams();
        drag(editor, 20, 20, 220, 320);
        // Margins follow the finger's delta in pixels from 0: (220 − 20, 320 − 20) = (200, 300).
        // The second drag adds (100, 100) for (300, 400), so each drag continues from where the
        // last left the frame.
        assertEquals(200, frame.leftMargin);
        assertEquals(300, frame.topMargin);
        drag(editor, 220, 320, 320, 420);
        assertEquals(300, frame.leftMargin);
        assertEquals(400, frame.topMargin);
    }

    @Test
    public void saveWritesThePictureTheGalleryListsAndOpens() {
        GreetingImageActivity editor = openEditor();
        selectTab(editor, 2);
        // before is null when the folder did not exist yet; either way save must add exactly one
        // file.
        String[] before = folder.list();
        click(editor, R.id.btn_save);
        assertEquals("Image saved to gallery", ShadowToast.getTextOfLatestToast());
        String[] saved = folder.list();
        assertEquals(before == null ? 1 : before.length + 1, saved.length);
        // The name is Greeting, eight digits, an underscore, six digits and .png.
        assertTrue(saved[0].matches("Greeting\\d{8}_\\d{6}\\.png"));
        assertTrue(new File(folder, saved[0]).length() > 0);

        click(editor, R.id.btn_gallary);
        Intent toGallery = shadowOf(editor).getNextStartedActivity();
        assertEquals(GalleryActivity.class.getName(), toGallery.getComponent().getClassName());
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class, toGallery).setup().get();
        // The gallery lists one picture, and its row 0 opens SingleImageActivity at pos 0.
        assertEquals(1, ((AdapterView<?>) gallery.findViewById(R.id.grid_view)).getAdapter().getCount());
        Intent toSingle = tapRow(gallery, R.id.grid_view, 0);
        assertEquals(SingleImageActivity.class.getName(), toSingle.getComponent().getClassName());
        assertEquals(0, toSingle.getIntExtra("pos", -1));
    }

    @Test
    public void shareSendsThePageOnScreenWithTheGreeting() throws Exception {
        // Built with no intent and no pictures, the share button starts nothing.
        SingleImageActivity none = Robolectric.buildActivity(SingleImageActivity.class).setup().get();
        none.findViewById(R.id.share_btn).performClick();
        assertNull(shadowOf(none).getNextStartedActivity());

        folder.mkdirs();
        for (String name : new String[]{"a.png", "b.png"}) {
            new FileOutputStream(new File(folder, name)).close();
        }
        ArrayList<String> listed = new ArrayList<>();
        // Expected paths in listFiles order; pos 1 must show and share listed.get(1).
        for (File file : folder.listFiles()) {
            listed.add(file.getAbsolutePath());
        }
        Intent open = new Intent().putExtra("pos", 1);
        SingleImageActivity single = Robolectric.buildActivity(SingleImageActivity.class, open).setup().get();
        ViewPager pager = single.findViewById(R.id.viewPager);
        assertEquals(2, pager.getAdapter().getCount());
        // The pager holds both files and opens at the pos extra.
        assertEquals(1, pager.getCurrentItem());

        single.findViewById(R.id.share_btn).performClick();
        Intent chooser = shadowOf(single).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/jpg", share.getType());
        // The stream is a file URI of the page on screen; the text starts with the greeting and
        // ends with the app's Play Store page.
        assertEquals(Uri.fromFile(new File(listed.get(1))), share.getParcelableExtra(Intent.EXTRA_STREAM));
        String text = share.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text.startsWith("सर्वांना दिवाळीच्या हार्दिक शुभेच्छा."));
        assertTrue(text.endsWith("https://play.google.com/store/apps/details?id=com.norvirel.diwali_vishesh"));
    }

    @Test
    public void theCubeTurnsAPageAboutTheSharedEdge() {
        View page = new View(org.robolectric.RuntimeEnvironment.getApplication());
        // Laying out 200 × 400 gives the page the width and height the transformer reads.
        page.layout(0, 0, 200, 400);
        CubeOutTransformer cube = new CubeOutTransformer();
        cube.transformPage(page, -0.5f);
        // At −0.5 the rotation is 90 × −0.5 = −45° about the right edge (pivot x = width 200) at
        // half height (pivot y 200), unshifted; at 1 it is 90° about the left edge (pivot x 0).
        assertEquals(-45f, page.getRotationY(), 0.001f);
        assertEquals(200f, page.getPivotX(), 0.001f);
        assertEquals(200f, page.getPivotY(), 0.001f);
        assertEquals(0f, page.getTranslationX(), 0.001f);
        cube.transformPage(page, 1f);
        assertEquals(90f, page.getRotationY(), 0.001f);
        assertEquals(0f, page.getPivotX(), 0.001f);
    }
}
