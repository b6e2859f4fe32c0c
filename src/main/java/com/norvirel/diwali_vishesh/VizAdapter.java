/*
 * Turns three parallel lists of app names, links and image URLs into grid cells. Each cell gets an
 * image loaded by Picasso, a title, and a replayed button animation on the image. Callers pass
 * lists kept in the same order, so position N refers to one app in all three.
 */
package com.norvirel.diwali_vishesh;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

class VizAdapter extends ArrayAdapter<String> {


    Context context;


    ArrayList<String> app_name = new ArrayList<>();
    /**
     * Static, so it is shared by every instance; each constructor call replaces it with the list
     * it was given.
     */
    public static ArrayList<String> app_link = new ArrayList<>();
    ArrayList<String> img_link = new ArrayList<>();

    public VizAdapter(Context c, ArrayList<String> appname, ArrayList<String> applink, ArrayList<String> img) {
        // The row count comes from appname, and getView indexes img_link by the same position, so
        // both lists must stay the same length.
        super(c, R.layout.launcher_single_row, R.id.textView, appname);
        this.context = c;
        this.app_name = appname;
        this.app_link = applink;
        this.img_link = img;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View row;
        if (convertView == null) {
            row = layoutInflater.inflate(R.layout.launcher_single_row, parent, false);
        } else
            row = convertView;

        ImageView myImage = (ImageView) row.findViewById(R.id.imageView);
        TextView myTitle = (TextView) row.findViewById(R.id.textView);
        Picasso.with(context).load(img_link.get(position)).into(myImage);
        myTitle.setText(app_name.get(position));
        lastPosition = position;
        // Loaded and started on every bind, recycled rows included, so scrolling back to a cell
        // replays the animation.
        final Animation btn_animation = AnimationUtils.loadAnimation(context,R.anim.btn_animation);
        myImage.startAnimation(btn_animation);


        return row;
    }

    private int lastPosition = -1;
}
