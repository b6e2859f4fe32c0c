/*
 * Lists the names read from the DAY_TABLE_NAME table through CategoryListAdapter. A tap opens
 * Importance_text_Activity with the tapped 0-based position. The screen opens the shared database,
 * reads the names as an array and sets the list's adapter and click listener. The toolbar shows
 * the first entry of the category_list array.
 */
package com.norvirel.diwali_vishesh;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.norvirel.diwali_vishesh.Adapter.CategoryListAdapter;
import com.norvirel.diwali_vishesh.DatabaseHelper.DatabaseAccess;

import static com.norvirel.diwali_vishesh.Constants.DAY_TABLE_NAME;
import static com.norvirel.diwali_vishesh.Constants.INTENT_DAY;

/**
 * Lists the five days; a tap opens that day's text.
 */
public class Importance_Activity extends AppCompatActivity implements AdapterView.OnItemClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_craft_list);

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        ((TextView) findViewById(R.id.toolbar_title)).setText(getResources().getStringArray(R.array.category_list)[0]);

        DatabaseAccess databaseAccess = DatabaseAccess.getInstance(this);
        // The database must be opened before getRecipeNames reads from it.
        databaseAccess.open();
        // CategoryListAdapter takes an array, so the list is copied into one; passing a
        // zero-length array makes toArray allocate the right size.
        String[] mDayList = databaseAccess.getRecipeNames(DAY_TABLE_NAME).toArray(new String[0]);

        // Rows appear in the table's row order, which is what keeps the passed position in step
        // with the record read on the next screen.
        ListView listView = (ListView) findViewById(R.id.listView);
        listView.setAdapter(new CategoryListAdapter(this, mDayList, 1));
        listView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only the position is sent; the text screen reads the title and body itself.
        Intent i = new Intent(Importance_Activity.this, Importance_text_Activity.class);
        // Importance_text_Activity adds one to reach the 1-based record.
        i.putExtra(INTENT_DAY, position);
        startActivity(i);
    }
}
