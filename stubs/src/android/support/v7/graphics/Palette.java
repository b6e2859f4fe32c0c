package android.support.v7.graphics;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for palette-v7, which no registry here serves. It groups the bitmap's opaque pixels by
 * colour (four bits a channel) and takes, for each profile, the average colour of the most common
 * group whose saturation and lightness fit it: muted (saturation up to 0.4, lightness 0.3 to 0.7)
 * and dark vibrant (saturation from 0.35, lightness up to 0.45). A profile no group fits gives the
 * caller's default.
 */
public class Palette {
    private final Integer muted;
    private final Integer darkVibrant;

    private Palette(Bitmap bitmap) {
        int[] count = new int[4096];
        long[][] sum = new long[4096][3];
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int step = Math.max(1, (int) Math.sqrt((double) width * height / 10000));
        for (int y = 0; y < height; y += step) {
            for (int x = 0; x < width; x += step) {
                int pixel = bitmap.getPixel(x, y);
                if ((pixel >>> 24) < 128) {
                    continue;
                }
                int r = (pixel >> 16) & 0xFF, g = (pixel >> 8) & 0xFF, b = pixel & 0xFF;
                int group = (r >> 4) << 8 | (g >> 4) << 4 | (b >> 4);
                count[group]++;
                sum[group][0] += r;
                sum[group][1] += g;
                sum[group][2] += b;
            }
        }
        muted = pick(count, sum, 0f, 0.4f, 0.3f, 0.7f);
        darkVibrant = pick(count, sum, 0.35f, 1f, 0f, 0.45f);
    }

    private static Integer pick(int[] count, long[][] sum, float minSat, float maxSat, float minLight, float maxLight) {
        Integer best = null;
        int bestCount = 0;
        for (int group = 0; group < count.length; group++) {
            if (count[group] <= bestCount) {
                continue;
            }
            int r = (int) (sum[group][0] / count[group]);
            int g = (int) (sum[group][1] / count[group]);
            int b = (int) (sum[group][2] / count[group]);
            float max = Math.max(r, Math.max(g, b)) / 255f;
            float min = Math.min(r, Math.min(g, b)) / 255f;
            float light = (max + min) / 2;
            float sat = max == min ? 0f : (max - min) / (1 - Math.abs(2 * light - 1));
            if (sat >= minSat && sat <= maxSat && light >= minLight && light <= maxLight) {
                best = 0xFF000000 | r << 16 | g << 8 | b;
                bestCount = count[group];
            }
        }
        return best;
    }

    public static Builder from(Bitmap bitmap) {
        return new Builder(bitmap);
    }

    public int getMutedColor(int defaultColor) {
        return muted != null ? muted : defaultColor;
    }

    public int getDarkVibrantColor(int defaultColor) {
        return darkVibrant != null ? darkVibrant : defaultColor;
    }

    public static class Builder {
        private final Bitmap bitmap;

        Builder(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        /**
         * Computes the palette and hands it to the listener on the main thread.
         */
        public void generate(final PaletteAsyncListener listener) {
            // Built on the calling thread, unlike palette-v7, which generates in the background
            // and only delivers on the main thread.
            final Palette palette = new Palette(bitmap);
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onGenerated(palette);
                }
            });
        }
    }

    public interface PaletteAsyncListener {
        void onGenerated(Palette palette);
    }
}
