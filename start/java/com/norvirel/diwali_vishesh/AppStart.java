/*
 * Waits for the launcher grid to fill from the sample file, then walks the decor view tree
 * printing each shown text or content description, and draws that view into an ARGB bitmap written
 * as PNG. Robolectric's native graphics mode gives the drawing real pixels.
 */
package com.norvirel.diwali_vishesh;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;

import promodb.PromoDbServer;

import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

/**
 * Starts the app in its host here, Robolectric, as a user would: the promo database stand-in
 * serves stubs/promo-sample.json, the launcher's intent starts LauncherActivity, the main looper
 * runs, and the texts on screen are printed and the screen saved to target/launcher.png. It is a
 * start, not a test: it asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        // The sample path is relative to the working directory; the property is set before the
        // launcher is built so its fetch reaches this server.
        PromoDbServer promoDb = PromoDbServer.start(new String(Files.readAllBytes(Paths.get("stubs/promo-sample.json")), "UTF-8"));
        System.setProperty("promo.db.url", promoDb.url("/links"));

        Context context = RuntimeEnvironment.getApplication();
        // The activity gets the intent the package manager reports for launching this package, as
        // a home screen would send.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class, launch).setup().get();
        GridView apps = launcher.findViewById(R.id.grid_view);
        // Up to 100 rounds of 100 ms for at least three apps; unlike awaitApps nothing is
        // asserted, so a short list is still captured.
        for (int i = 0; i < 100 && (apps.getAdapter() == null || apps.getAdapter().getCount() < 3); i++) {
            Thread.sleep(100);
            idleMainLooper();
        }
        // Half a second more, then idling, so work posted after the apps arrive runs before the
        // capture.
        Thread.sleep(500);
        idleMainLooper();

        View screen = launcher.getWindow().getDecorView();
        System.out.println("Screen of " + launcher.getClass().getSimpleName() + ":");
        printTexts(screen);
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/launcher.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved target/launcher.png");
        promoDb.stop();
    }

    private static void printTexts(View view) {
        // A shown TextView prints its text, any other shown view its content description in
        // brackets; groups are walked either way, and isShown drops views under a hidden parent.
        if (view instanceof TextView && view.isShown()) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view.getContentDescription() != null && view.isShown()) {
            System.out.println("  [" + view.getContentDescription() + "]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
