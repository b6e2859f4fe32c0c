/*
 * Lists the craft names read from the Craft table. Tapping a row opens Faral_Text_Activity with
 * the 1-based row number and text value 1, which makes that screen read the craft table and the
 * craft image folder.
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

import java.util.List;

import static com.norvirel.diwali_vishesh.Constants.CRAFT_TABLE_NAME;
import static com.norvirel.diwali_vishesh.Constants.INTENT_RECIPE;
import static com.norvirel.diwali_vishesh.Constants.INTENT_TEXT;

public class CraftList_Activity extends AppCompatActivity implements AdapterView.OnItemClickListener{

    String[] mCraftList;
    ListView Craft_ListView;
    CategoryListAdapter mAdapter;
    private Toolbar toolbar;
    TextView toolbar_title;
    private List<String> mCraftNames;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_craft_list);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar_title = (TextView)findViewById(R.id.toolbar_title);

        // The title is set only when the layout contains a toolbar.
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            toolbar_title.setText(R.string.category_6);
        }

        DatabaseAccess databaseAccess = DatabaseAccess.getInstance(this);
        // open() must come before the query, and this screen does not close the connection.
        databaseAccess.open();
        mCraftNames = databaseAccess.getRecipeNames(CRAFT_TABLE_NAME);

        // List converting to array
        mCraftList = new String[mCraftNames.size()];
        for (int i = 0; i < mCraftNames.size(); i++) {
            mCraftList[i] = mCraftNames.get(i);
        }

        Craft_ListView = (ListView)findViewById(R.id.listView);
        // Passes 1 as the adapter's third argument, where ContentFragment passes 0.
        mAdapter = new CategoryListAdapter(CraftList_Activity.this, mCraftList, 1);
        Craft_ListView.setAdapter(mAdapter);
        Craft_ListView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent i = new Intent(CraftList_Activity.this, Faral_Text_Activity.class);
        // position+1 turns the 0-based row into the 1-based number the detail screen expects.
        // Tapping the first row sends 1, which is passed to getDishInfo as is and then decremented
        // to index 0 of the craft asset listing.
        i.putExtra(INTENT_RECIPE, position+1);
        i.putExtra(INTENT_TEXT, 1);
        startActivity(i);
    }
}
