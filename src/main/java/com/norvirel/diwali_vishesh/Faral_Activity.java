/*
 * Shows the recipe grid. The screen opens the shared database, reads every name from the
 * TABLE_NAME table and hands them to FaralGridAdapter. A tap starts Faral_Text_Activity with the
 * tapped record number and text mode 0. The toolbar title is the second entry of the category_list
 * array.
 */
package com.norvirel.diwali_vishesh;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.norvirel.diwali_vishesh.Adapter.FaralGridAdapter;
import com.norvirel.diwali_vishesh.DatabaseHelper.DatabaseAccess;

import static com.norvirel.diwali_vishesh.Constants.INTENT_RECIPE;
import static com.norvirel.diwali_vishesh.Constants.INTENT_TEXT;
import static com.norvirel.diwali_vishesh.Constants.TABLE_NAME;

/**
 * Grid of faral recipes; a tap opens the recipe.
 */
public class Faral_Activity extends AppCompatActivity implements AdapterView.OnItemClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image);

        // Setting the support action bar before the title view is filled leaves the toolbar in
        // place for the custom title TextView.
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        ((TextView) findViewById(R.id.toolbar_title)).setText(getResources().getStringArray(R.array.category_list)[1]);

        DatabaseAccess databaseAccess = DatabaseAccess.getInstance(this);
        // open() has to come first, because getRecipeNames queries the database field it sets.
        databaseAccess.open();

        GridView gridView = (GridView) findViewById(R.id.grid_view);
        // Grid positions follow the table's row order, so position 0 maps to record 1, position 3
        // to record 4, and so on.
        gridView.setAdapter(new FaralGridAdapter(this, databaseAccess.getRecipeNames(TABLE_NAME)));
        gridView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The tapped grid position is the only input; the view and id arguments are not used.
        Intent i = new Intent(Faral_Activity.this, Faral_Text_Activity.class);
        // Record numbers are 1-based.
        i.putExtra(INTENT_RECIPE, position + 1);
        // Text value 0 tells Faral_Text_Activity to read the Recipies table and recipe images.
        i.putExtra(INTENT_TEXT, 0);
        startActivity(i);
    }
}
