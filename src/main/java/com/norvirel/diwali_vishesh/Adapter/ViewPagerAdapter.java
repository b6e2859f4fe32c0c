/*
 * Pages through image file paths, creating one fit-centred ImageView per page when the pager asks
 * for it. Picasso loads the page's file from disk. The view itself is returned as the page key, so
 * isViewFromObject compares by identity, and destroyItem removes that same view.
 */
package com.norvirel.diwali_vishesh.Adapter;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;

/**
 * One page per saved image file.
 */
public class ViewPagerAdapter extends PagerAdapter {
    Activity activity;
    ArrayList<String> imagePaths;

    public ViewPagerAdapter(Activity activity, ArrayList<String> imagePaths) {
        this.activity = activity;
        this.imagePaths = imagePaths;
    }

    @Override
    public int getCount() {
        return imagePaths.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A fresh view is built for every page the pager creates; none are reused.
        ImageView imageView = new ImageView(activity);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // The entries are plain file system paths, not URIs, so each is wrapped in a File before
        // loading.
        Picasso.with(activity).load(new File(imagePaths.get(position))).into(imageView);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
