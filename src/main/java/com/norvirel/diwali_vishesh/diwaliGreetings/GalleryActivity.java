/*
 * Shows every file from the app's folder on external storage in a grid, through ImageAdapter. A
 * tap starts SingleImageActivity with the tapped position under the "pos" extra. The toolbar is
 * found in the layout and given its title directly; it is not set as an action bar, because this
 * is a plain Activity.
 */
package com.norvirel.diwali_vishesh.diwaliGreetings;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.norvirel.diwali_vishesh.Adapter.ImageAdapter;
import com.norvirel.diwali_vishesh.R;

import java.io.File;

/**
 * Grid of the greetings saved by GreetingImageActivity; a tap opens SingleImageActivity on that
 * image.
 */
public class GalleryActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image);

        // The title view is looked up inside the toolbar rather than across the whole layout.
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        ((TextView) toolbar.findViewById(R.id.toolbar_title)).setText("गॅलरी");

        // Same folder and listing order as SingleImageActivity, so a grid position is its page.
        File[] files = new File(Environment.getExternalStorageDirectory().getAbsolutePath()
                + "/media/Diwali Vishesh Marathi").listFiles();

        GridView gridView = (GridView) findViewById(R.id.grid_view);
        // listFiles returns null when the folder is missing or can't be read. An empty array then
        // gives an empty grid instead of a failure inside the adapter.
        gridView.setAdapter(new ImageAdapter(this, files != null ? files : new File[0]));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent i = new Intent(GalleryActivity.this, SingleImageActivity.class);
                // The position is the 0-based grid index, which the next screen uses as its page
                // index.
                i.putExtra("pos", position);
                startActivity(i);
            }
        });
    }
}
