/*
 * Fills a grid with recipe names and images. Each cell shows the name at its position and an image
 * read from the ASSETS_FOLDER_NAME assets folder. The constructor lists that folder once into
 * RecipeImages. getView then pairs the nth name with the nth listed file, so names and images are
 * matched only by position.
 */
package com.norvirel.diwali_vishesh.Adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvirel.diwali_vishesh.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.norvirel.diwali_vishesh.Constants.ASSETS_FOLDER_NAME;

public class FaralGridAdapter extends BaseAdapter {
    List<String> mRecipeNames ;
    String[] Images = null;
    Context context;
    ArrayList<String> RecipeImages = null;
    private LayoutInflater inflater=null;

    public FaralGridAdapter(Activity mainActivity,List<String> list_recipes){
        this.mRecipeNames = list_recipes;
        context=mainActivity;

        inflater = ( LayoutInflater )context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        try {
            // If listing the folder fails, the error is printed and RecipeImages stays null.
            Images = context.getAssets().list(ASSETS_FOLDER_NAME);
            RecipeImages = new ArrayList<String>(Arrays.asList(Images));

        }catch (IOException e){
            System.out.println("shows error : "+e);
        }
    }


    @Override
    public int getCount() {
        // The count follows the name list, not the number of asset files.
        return mRecipeNames.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public class Holder{
        TextView tv;
        ImageView img ;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final Holder holder=new Holder();
        View rowView;

        rowView = inflater.inflate(R.layout.faral_row, null);
        holder.tv=(TextView) rowView.findViewById(R.id.faral_name);
        holder.img=(ImageView) rowView.findViewById(R.id.faral_icon);

        holder.tv.setText(mRecipeNames.get(position));
        try {
            System.out.println("Recipe name : " + position + "  " + ASSETS_FOLDER_NAME + "/" + RecipeImages.get(position));
            // The asset is opened, decoded with Drawable.createFromStream and closed before the
            // image is set. An IOException from opening or closing skips setImageDrawable, so the
            // cell keeps only its name.
            InputStream stream = context.getAssets().open(ASSETS_FOLDER_NAME + "/" + RecipeImages.get(position));
            Drawable d = Drawable.createFromStream(stream, null);
            stream.close();
            holder.img.setImageDrawable(d);

        } catch (IOException ex) {
            System.out.println("shows error in CustomGrid : " + ex);
        }

        return rowView;
    }
}
