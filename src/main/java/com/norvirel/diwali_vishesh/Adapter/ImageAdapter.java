/*
 * Keeps an in-memory list of image URI strings and shows each one as a grid cell. The list is
 * built once by one of the two constructors: from an assets folder listing or from files. getView
 * reuses the grid's recycled ImageView or builds a new one, then hands the URI to Picasso to load.
 * The grid position serves as both the list index and the item id.
 */
package com.norvirel.diwali_vishesh.Adapter;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

/**
 * One grid cell per image: the images of an assets folder, in listing order, the order
 * GreetingImageActivity reads the same folder in, or the given image files.
 */
public class ImageAdapter extends BaseAdapter {
    Activity activity;
    ArrayList<String> images = new ArrayList<>();

    public ImageAdapter(Activity activity, String folder_name) {
        this.activity = activity;
        try {
            for (String image : activity.getAssets().list(folder_name)) {
                images.add("file:///android_asset/" + folder_name + "/" + image);
            }
        } catch (IOException e) {
            System.out.println("shows error : " + e);
        }
    }

    public ImageAdapter(Activity activity, File[] files) {
        this.activity = activity;
        for (File file : files) {
            images.add(Uri.fromFile(file).toString());
        }
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public Object getItem(int position) {
        return images.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast relies on every recycled view being an ImageView that this adapter created.
        ImageView imageView = (ImageView) convertView;
        if (imageView == null) {
            imageView = new ImageView(activity);
            // The cell fills the column's width and is a fixed 400 pixels high.
            imageView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 400));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        // Picasso loads asynchronously, and a new load into a recycled view replaces the request
        // the view had before.
        Picasso.with(activity).load(images.get(position)).into(imageView);
        return imageView;
    }
}
