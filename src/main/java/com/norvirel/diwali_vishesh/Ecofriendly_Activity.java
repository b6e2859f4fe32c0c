/*
 * Fills three title and text card pairs from the first three rows of the Ecofriendly table, taking
 * column 1 as each title and column 2 as its body.
 */
package com.norvirel.diwali_vishesh;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.norvirel.diwali_vishesh.DatabaseHelper.DatabaseAccess;

import static com.norvirel.diwali_vishesh.Constants.ECOFRIENDLY_TABLE_NAME;

public class Ecofriendly_Activity extends AppCompatActivity{
    TextView mCard1_title, mCard2_title, mCard3_title, mCard1_text, mCard2_text, mCard3_text;
    private Toolbar toolbar;
    TextView toolbar_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ecofriendly);

        mCard1_title = (TextView)findViewById(R.id.card1_title);
        mCard1_text = (TextView)findViewById(R.id.card1_text);
        mCard2_title = (TextView)findViewById(R.id.card2_title);
        mCard2_text = (TextView)findViewById(R.id.card2_text);
        mCard3_title = (TextView)findViewById(R.id.card3_title);
        mCard3_text = (TextView)findViewById(R.id.card3_text);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar_title= (TextView)findViewById(R.id.toolbar_title);

        if (toolbar != null) {
            setSupportActionBar(toolbar);
            toolbar_title.setText(R.string.category_7);
        }

        DatabaseAccess databaseAccess = DatabaseAccess.getInstance(this);
        databaseAccess.open();
        Cursor mAllDta = databaseAccess.getAll(ECOFRIENDLY_TABLE_NAME);

        // The row order from getAll decides which card gets which entry. Rows after the third are
        // ignored, and the table needs at least three rows for every getString call to land on a
        // row.
        mAllDta.moveToFirst();
        mCard1_title.setText(mAllDta.getString(1));
        mCard1_text.setText(mAllDta.getString(2));
        mAllDta.moveToNext();
        mCard2_title.setText(mAllDta.getString(1));
        mCard2_text.setText(mAllDta.getString(2));
        mAllDta.moveToNext();
        mCard3_title.setText(mAllDta.getString(1));
        mCard3_text.setText(mAllDta.getString(2));
        // The cursor is closed once all three cards hold their strings, while the database opened
        // above stays open.
        mAllDta.close();
    }
}
