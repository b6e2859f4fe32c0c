/*
 * Shows one image from an asset folder with an editable text laid over it, lets the user restyle,
 * align and drag that text, and saves the combined picture as a PNG. The launching intent supplies
 * the folder name, the image index and the starting message. The views, the frame, the context and
 * the ad are kept in static fields so that the static nested fragments and the static save methods
 * can reach them, which means onCreate must run before any fragment or save call. The tabs select
 * the pager page and also switch the text between editable and locked. On save, the image and the
 * text frame are drawn onto one bitmap, written to external storage and announced to the media
 * scanner, while an interstitial ad loads and shows itself.
 */
package com.norvirel.diwali_vishesh.diwaliGreetings;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorSelectedListener;
import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.norvirel.diwali_vishesh.R;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Random;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Its own layout is set after super.onCreate, so the parent's onCreate runs first and then this
 * layout replaces the one the parent set.
 */
public class GreetingImageActivity extends GreetingsMainActivity {
    private String[] tabNames = {"Font", "Align", "Save"};
    /**
     * Index into image_name_list of the image to show, taken from the "pos" extra (default 0); it
     * must be below the number of files in the folder.
     */
    public static int position;
    /**
     * File names in the asset folder; it stays empty if listing the folder fails.
     */
    ArrayList<String> image_name_list;
    String[] img;
    /**
     * These static view fields hold the views of the most recently created instance, because each
     * onCreate overwrites them.
     */
    public static ImageView imgView;
    public static EditText txt_image_text;
    /**
     * Layout params given to txt_image_text in onCreate.
     */
    public static FrameLayout.LayoutParams params;
    private String folder_name;
    private int progressvlaue = 0;
    /**
     * Replaced by a new ad object on every loadAd call.
     */
    public static InterstitialAd interstitial;
    public static Context context;
    public static ViewPager viewPager;
    /**
     * The draggable frame around the text; its margins set its position and its drawing cache
     * supplies the text layer of the saved image.
     */
    public static FrameLayout linear;
    /**
     * Offset from the raw touch point to the frame's left and top margins, recorded on ACTION_DOWN
     * so that during a move the frame keeps the point that was grabbed under the finger.
     */
    public static int _xDelta;
    public static int _yDelta;
    public static int temp1;
    public static int temp2;

    //for save image
    public static Uri uri = null;
    /**
     * Starting text for the overlay from the "txtpos" extra; it is null when the extra is absent.
     */
    public static String message;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_image_greeting);

        // getExtras() is null when the intent has no extras, so the launching intent must carry
        // "folder_name", the asset folder that is listed below.
        folder_name=getIntent().getExtras().getString("folder_name");
        context = this;
        image_name_list = new ArrayList<>();
        position = getIntent().getIntExtra("pos", 0);//position of selected image in gridview
        System.out.println("GridView position = " + position);
        message = getIntent().getStringExtra("txtpos");//selected message text
        System.out.println("txtpos in ViewImage" + message);
        imgView = (ImageView) findViewById(R.id.img_troll);     //for displaying the image
        txt_image_text = (EditText) findViewById(R.id.txt_image_text);
        txt_image_text.setText(message);
        txt_image_text.setTextColor(Color.parseColor("#FF000000"));
        txt_image_text.setCursorVisible(true);

        //tablayout

        final TabLayout tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        // The tab order 0 Text, 1 Align, 2 Save must match the adapter's getItem cases and the
        // branches of the tab listener.
        tabLayout.addTab(tabLayout.newTab().setText("Text"));
        tabLayout.addTab(tabLayout.newTab().setText("Align"));
        tabLayout.addTab(tabLayout.newTab().setText("Save"));
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);


        final ViewPager viewPager = (ViewPager) findViewById(R.id.pager);

        // The page count comes from the tab count, so it is 3.
        final PagerAdapter adapter = new PagerAdapter
                (getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(adapter);

        // Returning true consumes every touch on the pager, so it cannot be swiped and pages
        // change only through onTabSelected.
        viewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        // The tabs were added before this listener was set, so it fires only on later selections.
        // Tab 0 makes the text editable, tab 1 locks it, and tab 2 only hides the cursor and
        // disables it.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
                System.out.println(" tab = " + tab.getPosition());
                if (tab.getPosition() == 0) {                                    //For the Font Option

                    txt_image_text.setCursorVisible(true);
                    txt_image_text.setEnabled(true);
                    txt_image_text.setFocusableInTouchMode(true);
                    // Restores the frame background that the save button clears before capturing;
                    // the Save branch does not restore it.
                    linear.setBackground(getResources().getDrawable(R.drawable.edit_background));


                } else if (tab.getPosition() == 1) {                             //For the Align Option

                    txt_image_text.setCursorVisible(false);
                    txt_image_text.setEnabled(false);
                    txt_image_text.setFocusableInTouchMode(false);
                    linear.setBackground(getResources().getDrawable(R.drawable.edit_background));


                } else if (tab.getPosition() == 2) {                             //For the Save Option
                    txt_image_text.setCursorVisible(false);

                    txt_image_text.setEnabled(false);


                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });


        // Assigned after the tab listener is set, but before any tab or touch event can reach code
        // that uses it.
        linear = (FrameLayout) findViewById(R.id.linear);


        //for edittext coordinates
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int height = displaymetrics.heightPixels;
        int width = displaymetrics.widthPixels;

        // These params go to txt_image_text and start it 50 px in from each side of its frame.
        params = new FrameLayout.LayoutParams
                (FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        params.leftMargin = 50;
        params.topMargin = 50;
        params.bottomMargin = 50;
        params.rightMargin = 50;


        txt_image_text.setLayoutParams(params);


        // Drags the text frame by rewriting its margins from raw screen coordinates. Events for
        // views other than the frame return false, so they are not consumed.
        linear.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View view, MotionEvent event) {
                System.out.println("toucheeeee");
                final int X = (int) event.getRawX();
                final int Y = (int) event.getRawY();
                System.out.println(" X & Y " + X + " " + Y);
                // A layout is requested on every event, even when the margins end up unchanged.
                linear.requestLayout();
                switch (view.getId()) {
                    case R.id.linear:
                        // ACTION_MASK strips the pointer-index bits, so multi-touch events resolve
                        // to their base action. ACTION_UP and other actions fall through and still
                        // return true.
                        switch (event.getAction() & MotionEvent.ACTION_MASK) {
                            case MotionEvent.ACTION_DOWN:
                                // The cast holds only while the frame's parent supplies
                                // FrameLayout.LayoutParams.
                                FrameLayout.LayoutParams lParams = (FrameLayout.LayoutParams) view.getLayoutParams();
                                System.out.println("down x & y: " +X+" "+Y);

                                // Example: leftMargin 0 and touch down at raw X 300 give _xDelta
                                // 300; a later move to X 350 sets leftMargin to 50.
                                _xDelta = X - lParams.leftMargin;
                                _yDelta = Y - lParams.topMargin;
                                System.out.println("xDelta & yDelta: " +_xDelta+" "+_yDelta);

                                break;
                            case MotionEvent.ACTION_MOVE:
                                System.out.println("move x & y: " +X+" "+Y);
                                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();

                                // The move is dropped when X is under 100 or past the screen
                                // width, or when Y is under 100 or past the image view's height. Y
                                // is a raw screen coordinate, while the height is the view's own
                                // size.
                                if(X < 100 || X > width || Y < 100 || Y > imgView.getHeight()) {        //for beyond the screen
                                    System.out.println("out of screen");
                                    break;
                                }

                                // A margin is changed only when the new value lies strictly
                                // between 0 and the screen size; otherwise the old value is kept
                                // on that axis.
                                if(X - _xDelta > 0 && X - _xDelta < width)
                                    layoutParams.leftMargin = X - _xDelta;
                                System.out.println("lparams.leftMargin"+layoutParams.leftMargin);

                                if(Y - _yDelta > 0 && Y - _yDelta < height)
                                    layoutParams.topMargin = Y - _yDelta;
                                System.out.println("lparams.topMargin"+layoutParams.topMargin);


                                // Right and bottom margins are recomputed from the image's edges
                                // on each move. Example: width 1080 with image right 1080 gives
                                // 50, and height 1920 with image bottom 1500 gives 320.
                                layoutParams.rightMargin = (width- imgView.getRight()+50);
                                layoutParams.bottomMargin = (height- imgView.getBottom()-100);
                                System.out.println("lparams.rightMargin"+layoutParams.rightMargin);
                                System.out.println("lparams.bottomMargin"+layoutParams.bottomMargin);

                                // Setting the params again makes the frame lay out with the new
                                // margins.
                                view.setLayoutParams(layoutParams);

                                break;
                        }
                        break;
                    default:
                        return false;
                }
                return true;
            }
        });



        // If listing throws, image_name_list is still the empty list from onCreate, and
        // get(position) below then throws IndexOutOfBoundsException.
        try {
            img = getAssets().list(folder_name);
            System.out.println("image list = " + img.toString());
            image_name_list = new ArrayList<>(Arrays.asList(img));


        } catch (IOException e) {
            e.printStackTrace();
        }

        // Picasso loads asynchronously, so imgView may still be empty when onCreate returns.
        Picasso.with(this).load("file:///android_asset/" + folder_name+ "/" + image_name_list.get(position)).into(imgView);  //here we are loading picasso and loading image using position of the image as selected in intent

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Bounds are logged only once the window has focus, by which time the views have been laid
        // out.
        if (hasFocus) {

            System.out.println("Right:" + imgView.getRight());
            System.out.println("Left:" + imgView.getLeft());
            System.out.println("Top:" + imgView.getTop());
            System.out.println("Bottom:" + imgView.getBottom());

        }
    }

    /**
     * Builds the saved picture from two drawing caches: the image view's cache, and the frame's
     * cache with the text on top. The result has the image view's size, and each layer is drawn at
     * its view's left and top within its parent, so any part of the frame outside that area is cut
     * off. Any exception is printed and the method returns whatever was built, which is null if
     * the failure came before createBitmap, for example when a cache is null for a view with zero
     * size.
     */
    public static Bitmap ProcessingBitmap() {
        Paint myPaint = new Paint();
        Bitmap bmOverlay = null;

        try {
            imgView.setDrawingCacheEnabled(true);
            imgView.buildDrawingCache();
            Bitmap bm1 = imgView.getDrawingCache();
            linear.setDrawingCacheEnabled(true);
            linear.buildDrawingCache();
            Bitmap bm2 = linear.getDrawingCache();
            int w = bm1.getWidth();
            int h = bm1.getHeight();
            Bitmap.Config config = bm1.getConfig();
            // getConfig() can return null, and ARGB_8888 keeps full colour and alpha.
            if (config == null) {
                config = Bitmap.Config.ARGB_8888;
            }

            bmOverlay = Bitmap.createBitmap(w, h, config);
            Canvas newCanvas = new Canvas(bmOverlay);

            System.out.println("frameimage : " + imgView.getLeft() + "  " + imgView.getTop());
            System.out.println("image1 : " + txt_image_text.getLeft() + "   " + txt_image_text.getTop());
            newCanvas.drawBitmap(bm1, imgView.getLeft(), imgView.getTop(), null);
            newCanvas.drawBitmap(bm2, linear.getLeft(), linear.getTop(), null);


        } catch (Exception e) {
            e.printStackTrace();
        }
        System.out.println("Processed Bitmap " + bmOverlay);
        // Disabling the caches destroys them, so the next call captures the current content and
        // not an older snapshot.
        imgView.setDrawingCacheEnabled(false);
        linear.setDrawingCacheEnabled(false);

        return bmOverlay;
    }


    /**
     * Writes the bitmap as a lossless PNG under "media/Diwali Vishesh Marathi" on external
     * storage. The media scan broadcast then makes it show up in gallery apps. Read and write
     * errors are logged, and then it returns false.
     */
    public static boolean save(Bitmap bm) {
        // The name is unique only to the second, so two saves within the same second target the
        // same file.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        Intent imageIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File imagesFolder = new File(Environment.getExternalStorageDirectory() + "/media/Diwali Vishesh Marathi/");
        // The result of mkdirs is ignored; if the folder cannot be created, the open below throws
        // FileNotFoundException and the method returns false.
        imagesFolder.mkdirs();

        String fileName = "Greeting" + timeStamp + ".png";
        File output = new File(imagesFolder, fileName);
        // The static uri is updated before writing, so it names the new file even if the write
        // then fails.
        uri = Uri.fromFile(output);
        imageIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        OutputStream fos;
        try {
            fos = context.getContentResolver().openOutputStream(uri);
            // The quality argument is ignored for PNG.
            bm.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();
            // The scan request is sent only after the stream has been flushed and closed without
            // error.
            context.sendBroadcast(new Intent(
                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(output)));
            return true;
        } catch (FileNotFoundException e) {

            System.out.println("bmmmm : " + e);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns a file URI for an 800x800 JPEG copy in the app's private files folder, or null if
     * any step throws.
     */
    public Uri getImageUri(Bitmap inImage) {

        Uri uri = null;
        try {

            // Scaling to a fixed 800x800 ignores the aspect ratio, so a non-square image is
            // stretched.
            inImage = Bitmap.createScaledBitmap(inImage, 800, 800, true);

            // The name comes from a random int and can be negative, for example "Image-42.jpeg".
            // The File object only supplies that name and the returned URI, while openFileOutput
            // writes the same name in getFilesDir.
            File file = new File(this.getApplicationContext().getFilesDir(), "Image" + new Random().nextInt() + ".jpeg");
            FileOutputStream out = this.getApplicationContext().openFileOutput(file.getName(), Context.MODE_PRIVATE);
            inImage.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();

            uri = Uri.fromFile(file);

        } catch (Exception e) {
            Log.e("Your Error Message", e.getMessage());
        }
        return uri;
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Each call builds a new interstitial from the ad_unit_id string, and its listener shows the
     * ad as soon as it loads, over whatever screen is active at that moment.
     */
    public static void loadAd() {


        interstitial = new InterstitialAd(context);
        interstitial.setAdUnitId(context.getString(R.string.ad_unit_id));

        AdRequest adRequestInter = new AdRequest.Builder().build();
        interstitial.loadAd(adRequestInter);

        interstitial.setAdListener(new AdListener() {
            public void onAdLoaded() {
                interstitial.show();
            }
        });

    }


    /**
     * Maps page 0 to font, 1 to alignment and 2 to save; any other index yields null. The state
     * adapter may destroy and recreate pages, which is safe because each fragment works only
     * through the activity's static fields.
     */
    public class PagerAdapter extends FragmentStatePagerAdapter {
        int mNumOfTabs;

        public PagerAdapter(FragmentManager fm, int NumOfTabs) {
            super(fm);
            this.mNumOfTabs = NumOfTabs;
        }

        @Override
        public Fragment getItem(int position) {

            switch (position) {
                case 0:
                    return new FontFragment();
                case 1:
                    return new AlignFragment();
                case 2:
                    return new SaveFragment();

                default:
                    return null;
            }
        }

        @Override
        public int getCount() {
            return mNumOfTabs;
        }
    }

    /**
     * Edits the overlay text's style, size and colour through the static txt_image_text. color,
     * which starts as opaque yellow, is read and written only by openDialog.
     */
    public static class FontFragment extends Fragment {
        public TextView txt_normal, txt_bold, txt_italic, txt_bold_italic, txt_change_color;
        public SeekBar fontbar;
        int color = 0xFFFFFF00;
        Button btn_black, btn_white, btn_green, btn_orange, btn_red, btn_rose, btn_blue, btn_brown, btn_sky;
        int size;
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.font_fragment, container, false);


            //set font manually
            txt_normal = (TextView) view.findViewById(R.id.txt_normal);
            txt_bold = (TextView) view.findViewById(R.id.txt_bold);
            txt_italic = (TextView) view.findViewById(R.id.txt_italic);
            txt_bold_italic = (TextView) view.findViewById(R.id.txt_bold_italic);
            txt_change_color = (TextView) view.findViewById(R.id.txt_change_color);

            // This must run after the four style labels have been found, because setFont uses each
            // of them.
            setFont();                                   //show manually font of the text in button
            fontbar = (SeekBar) view.findViewById(R.id.fontbar);
            // The size range is 0 to 28, starting at 12. setProgress runs before the listener is
            // attached, so the text keeps its layout size until the user moves the bar.
            fontbar.setMax(28);
            // Arrow keys move the bar by 2.
            fontbar.setKeyProgressIncrement(2);
            size=12;
            System.out.println("sizeee"+size);
            fontbar.setProgress(size);

            //for changing the font size of the text
            fontbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                    size = progress;
                    // Once the text's bottom passes the image height, the maximum shrinks to the
                    // current size so the bar cannot go higher; nothing here raises it again.
                    // Example: if the text bottom is 1210 at size 20 and the image is 1200 high,
                    // the maximum becomes 20.
                    if(txt_image_text.getBottom() > imgView.getHeight())            //stop growing once the text goes below the image
                    {
                        seekBar.setMax(size);
                    }
                    // Progress is used directly as the size in sp, so progress 0 gives size 0.
                    txt_image_text.setTextSize(size);                            //setting the font size
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    // On release the check keeps a 50 px margin, so the bar stops growing a little
                    // before the text reaches the image's bottom.
                    if(txt_image_text.getBottom()+50 > imgView.getHeight())
                    {
                        seekBar.setMax(size);
                    }

                }
            });





            // Each style button derives its style from the default typeface, so a new style
            // replaces the previous one rather than adding to it.
            txt_normal.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    txt_image_text.setTypeface(null, Typeface.NORMAL);            // TO set default font
                }
            });


            txt_bold.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    txt_image_text.setTypeface(null, Typeface.BOLD);              // To set Bold Font
                }
            });
            txt_italic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    txt_image_text.setTypeface(null, Typeface.ITALIC);                // To set Italic Font
                }
            });
            txt_bold_italic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    txt_image_text.setTypeface(null, Typeface.BOLD_ITALIC);         // To set Bold Italic Font
                }
            });


            txt_change_color.setOnClickListener(new View.OnClickListener() { //for changing the color
                @Override
                public void onClick(View view) {
                    //set dialog box view to change the color of text
                    Context context = getActivity();
                    // Every wheel selection recolours the text at once, and OK applies the colour
                    // again when allColors is non-null. Cancel does nothing, so a colour already
                    // previewed stays. The wheel starts at the White resource, not at the text's
                    // current colour.
                    ColorPickerDialogBuilder
                            .with(context)
                            .setTitle("Choose Color")
                            .initialColor(context.getResources().getColor(R.color.White))
                            .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                            .density(12)
                            .setOnColorSelectedListener(new OnColorSelectedListener() {
                                @Override
                                public void onColorSelected(int selectedColor) {
                                    txt_image_text.setTextColor(selectedColor);
                                }
                            })
                            .setPositiveButton("ok", new ColorPickerClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
                                    if (allColors != null) {
                                        txt_image_text.setTextColor(selectedColor);
                                    }
                                }
                            })
                            .setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            })
                            .build()
                            .show();
                }

            });


            return view;
        }


        /**
         * Shows each style label in the style it applies.
         */
        public void setFont() {
            //set Font Style of each txtview In Font_Fragment view
            txt_bold_italic.setTypeface(null, Typeface.BOLD_ITALIC);
            txt_bold.setTypeface(null, Typeface.BOLD);
            txt_italic.setTypeface(null, Typeface.ITALIC);
            txt_normal.setTypeface(null, Typeface.NORMAL);

        }



        /**
         * AmbilWarna picker that starts from color; OK stores the choice and applies it to the
         * text, and cancel only shows a toast.
         */
        void openDialog(boolean supportsAlpha) {
            AmbilWarnaDialog dialog = new AmbilWarnaDialog(getActivity(), color, supportsAlpha, new AmbilWarnaDialog.OnAmbilWarnaListener() {
                @Override
                public void onOk(AmbilWarnaDialog dialog, int c) {
                    color = c;
                    displayColor(color);
                }

                @Override
                public void onCancel(AmbilWarnaDialog dialog) {
                    Toast.makeText(getActivity().getApplication(),"cancel",Toast.LENGTH_SHORT).show();
                }
            });
            dialog.show();
        }

        void displayColor(int color) {
            txt_image_text.setTextColor(color);

        }
    }

    /**
     * Sets only horizontal gravity. TextView adds TOP when no vertical gravity is given, so the
     * text also sits at the top. START and END follow the layout direction and swap sides in
     * right-to-left locales.
     */
    public static class AlignFragment extends Fragment {
        TextView txt_center, txt_left, txt_right;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.align_fragment, container, false);

            txt_center = (TextView) view.findViewById(R.id.txt_center);
            txt_left = (TextView) view.findViewById(R.id.txt_left);
            txt_right = (TextView) view.findViewById(R.id.txt_right);

            txt_center.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    txt_image_text.setGravity(Gravity.CENTER_HORIZONTAL);                //For Center alignment
                }
            });
            txt_left.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    txt_image_text.setGravity(Gravity.START);                      //For Left Align
                }
            });
            txt_right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    txt_image_text.setGravity(Gravity.END);                 //For Right Align
                }
            });
            return view;
        }

    }

    /**
     * Holds the save button and the button that opens the gallery screen.
     */
    public static class SaveFragment extends Fragment {

        public ImageView btn_save, btn_gallary;


        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.save_fragment, container, false);

            btn_save = (ImageView) view.findViewById(R.id.btn_save);
            btn_gallary = (ImageView) view.findViewById(R.id.btn_gallary);

            btn_save.setEnabled(true);
            btn_save.setOnClickListener(new View.OnClickListener() {
                @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
                @Override
                public void onClick(View view) {
                    //render the image with its text and save it into the gallery


                    loadAd();
                    // The frame background and the cursor are removed before the capture so that
                    // neither appears in the saved image; choosing the Text or Align tab brings
                    // the background back.
                    linear.setBackground(null);
                    txt_image_text.setCursorVisible(false);
                    // If the capture fails, this is null. Then, as when the write fails, nothing is
                    // saved and no toast claims it was.
                    Bitmap bitmap = ProcessingBitmap();
                    // The toast appears only when both the capture and the write succeed.
                    if (bitmap != null && GreetingImageActivity.save(bitmap))  //Save the image
                        Toast.makeText(getActivity().getApplication(), "Image saved to gallery", Toast.LENGTH_SHORT).show();
                }
            });

            btn_gallary.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Intent it =new Intent(getActivity(),GalleryActivity.class);
                    // NEW_TASK together with CLEAR_TASK finishes every activity in the task, so
                    // Back from the gallery does not return here or to the start screen.
                    it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(it);

                }
            });
            return view;
        }


    }

}
