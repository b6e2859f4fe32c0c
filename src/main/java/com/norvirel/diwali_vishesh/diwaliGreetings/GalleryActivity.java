package com.norvirel.diwali_vishesh.diwaliGreetings;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvirel.diwali_vishesh.R;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;

/**
 * Grid of the greetings saved by GreetingImageActivity; a tap opens SingleImageActivity on that
 * image.
 */
public class GalleryActivity extends Activity {

    ArrayList<String> imagePaths = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        ((TextView) toolbar.findViewById(R.id.toolbar_title)).setText("गॅलरी");

        // Same folder and listing order as SingleImageActivity, so a grid position is its page.
        File[] files = new File(Environment.getExternalStorageDirectory().getAbsolutePath()
                + "/media/Diwali Vishesh Marathi").listFiles();
        if (files != null) {
            for (File file : files) {
                imagePaths.add(file.getAbsolutePath());
            }
        }

        GridView gridView = (GridView) findViewById(R.id.grid_view);
        gridView.setAdapter(new ArrayAdapter<String>(this, 0, imagePaths) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView imageView = (ImageView) convertView;
                if (imageView == null) {
                    imageView = new ImageView(GalleryActivity.this);
                    imageView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 400));
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                }
                Picasso.with(GalleryActivity.this).load(new File(imagePaths.get(position))).into(imageView);
                return imageView;
            }
        });
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent i = new Intent(GalleryActivity.this, SingleImageActivity.class);
                i.putExtra("pos", position);
                startActivity(i);
            }
        });
    }
}
