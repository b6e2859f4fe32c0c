package com.norvirel.diwali_vishesh.Adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.io.IOException;

/**
 * One grid cell per image of an assets folder, in listing order, the order GreetingImageActivity
 * reads the same folder in.
 */
public class ImageAdapter extends BaseAdapter {
    Activity activity;
    String folder_name;
    String[] images = new String[0];

    public ImageAdapter(Activity activity, String folder_name) {
        this.activity = activity;
        this.folder_name = folder_name;
        try {
            images = activity.getAssets().list(folder_name);
        } catch (IOException e) {
            System.out.println("shows error : " + e);
        }
    }

    @Override
    public int getCount() {
        return images.length;
    }

    @Override
    public Object getItem(int position) {
        return images[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = (ImageView) convertView;
        if (imageView == null) {
            imageView = new ImageView(activity);
            imageView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 400));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        Picasso.with(activity).load("file:///android_asset/" + folder_name + "/" + images[position]).into(imageView);
        return imageView;
    }
}
