/*
 * Builds an AlertDialog with a colour preview and seek bars; OK passes the listener the colour
 * rebuilt from current alpha and HSV.
 */
package yuku.ambilwarna;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

/**
 * Stand-in for the AmbilWarna colour dialog (served only by JitPack): a preview of the colour, a
 * hue bar and, where alpha is supported, an alpha bar, starting from the given colour. OK reports
 * the colour, Cancel reports the cancel.
 */
public class AmbilWarnaDialog {
    private final AlertDialog dialog;
    private final float[] hsv = new float[3];
    private int alpha;

    public AmbilWarnaDialog(Context context, int color, boolean supportsAlpha, final OnAmbilWarnaListener listener) {
        Color.colorToHSV(color, hsv);
        alpha = Color.alpha(color);
        final View preview = new View(context);
        preview.setMinimumHeight(120);
        preview.setBackgroundColor(color);

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(preview);
        // Only hue changes, in whole degrees; saturation and brightness keep the starting colour's
        // values, unlike the library, whose dialog also has a saturation/value square.
        layout.addView(bar(context, 359, (int) hsv[0], new Setter() {
            public void set(int value) {
                hsv[0] = value;
                preview.setBackgroundColor(getColor());
            }
        }));
        if (supportsAlpha) {
            layout.addView(bar(context, 255, alpha, new Setter() {
                public void set(int value) {
                    alpha = value;
                    preview.setBackgroundColor(getColor());
                }
            }));
        }

        dialog = new AlertDialog.Builder(context).setView(layout)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        listener.onOk(AmbilWarnaDialog.this, getColor());
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        listener.onCancel(AmbilWarnaDialog.this);
                    }
                }).create();
    }

    private interface Setter {
        void set(int value);
    }

    private static SeekBar bar(Context context, int max, int value, final Setter setter) {
        SeekBar bar = new SeekBar(context);
        bar.setMax(max);
        bar.setProgress(value);
        bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                setter.set(progress);
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        return bar;
    }

    private int getColor() {
        return Color.HSVToColor(alpha, hsv);
    }

    public void show() {
        dialog.show();
    }

    public interface OnAmbilWarnaListener {
        void onOk(AmbilWarnaDialog dialog, int color);

        void onCancel(AmbilWarnaDialog dialog);
    }
}
