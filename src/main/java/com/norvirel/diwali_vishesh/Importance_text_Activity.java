/*
 * Shows one of the festival days. The 0-based day from the intent selects row day+1 of the
 * FiveDays table, whose column 2 fills the body text and column 1 the toolbar title, and the same
 * 0-based day indexes the days asset folder listing to pick the background picture.
 */
package com.norvirel.diwali_vishesh;

import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvirel.diwali_vishesh.DatabaseHelper.DatabaseAccess;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.norvirel.diwali_vishesh.Constants.ASSETS_DAYS_FOLDER_NAME;
import static com.norvirel.diwali_vishesh.Constants.DAY_TABLE_NAME;
import static com.norvirel.diwali_vishesh.Constants.INTENT_DAY;

public class Importance_text_Activity extends AppCompatActivity{

    int mDay;
    RelativeLayout mDayBg;
    TextView mDayText;
    List<String> DaysImages;
    String[] Images = null;
    private Toolbar toolbar;
    TextView toolbar_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_importance_text);

        // Defaults to 0, which shows the first day.
        mDay = getIntent().getIntExtra(INTENT_DAY, 0);
        mDayBg = (RelativeLayout) findViewById(R.id.day_bg);
        mDayText = (TextView)findViewById(R.id.day_text);

        DatabaseAccess databaseAccess = DatabaseAccess.getInstance(this);
        databaseAccess.open();

        // Adds one because the table is queried with 1-based numbers while mDay stays 0-based, so
        // day 2 reads row 3 and, below, the third image file.
        Cursor mData = databaseAccess.getDishInfo(DAY_TABLE_NAME, mDay+1);
        mData.moveToFirst();
        mDayText.setText(mData.getString(2));

        /*Add toolbar instance*/
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar_title = (TextView) findViewById(R.id.toolbar_title);

        /*Set Toolbar title*/
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            toolbar_title.setText(mData.getString(1));
        }
        // The cursor is closed only after the toolbar title reads column 1 from it.
        mData.close();

        try {
            Images = getAssets().list(ASSETS_DAYS_FOLDER_NAME);
            DaysImages = new ArrayList<>(Arrays.asList(Images));
        }
        catch (IOException e) {
            System.out.println("shows error : " + e);
        }

        // The background comes from the listing at index mDay, so the listed order of the asset
        // files must follow the table's day order.
        try {
            System.out.println("Day name : " + mDay + "  " + ASSETS_DAYS_FOLDER_NAME + "/" + DaysImages.get(mDay));
            InputStream stream = getAssets().open(ASSETS_DAYS_FOLDER_NAME + "/" + DaysImages.get(mDay));
            Drawable drawable = Drawable.createFromStream(stream, null);
            stream.close();
            mDayBg.setBackground(drawable);
        } catch (IOException e) {
            System.out.println("shows error in CustomGrid : " + e);
        }
    }
}
