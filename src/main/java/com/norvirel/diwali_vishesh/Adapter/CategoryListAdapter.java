/*
 * Supplies one row per category name, inflating category_row for each position. The view type
 * passed to the constructor picks the mode: type 0 paints each card with its own cat drawable and
 * sets no name, and any other value paints the common background. Type 1 also shows the name and
 * gives the card a fixed height and margins. Rows slide in from alternating sides until the last
 * position has been drawn; after that, mAnimation stays false for the adapter's lifetime.
 */
package com.norvirel.diwali_vishesh.Adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvirel.diwali_vishesh.R;

public class CategoryListAdapter extends BaseAdapter{
    Activity activity;
    /**
     * Each adapter's own, from the activity that it is built for.
     */
    private LayoutInflater inflater=null;
    /**
     * Shared by all getView calls; nothing here sets it back to true once it is cleared.
     */
    Boolean mAnimation=true;
    /**
     * Set once in the constructor and indexed by row position in getView.
     */
    int[] mCategoryIcons;
    int mViewType;
    private String [] mCategory_List;
    int[] mCategory1 = {
            R.drawable.cat1,
            R.drawable.cat2,
            R.drawable.cat3,
            R.drawable.cat4,
            R.drawable.cat5,
            R.drawable.cat6,
            R.drawable.cat7,
    };
    int[] mCategory2 = {
            R.drawable.common_bg,
            R.drawable.common_bg,
            R.drawable.common_bg,
            R.drawable.common_bg,
            R.drawable.common_bg,
            R.drawable.common_bg,
            R.drawable.common_bg,
            R.drawable.common_bg,
    };
    public CategoryListAdapter(Activity activity, String[] category_list,int viewType) {
        this.activity=activity;
        mViewType=viewType;
        mCategory_List=category_list;
        inflater = ( LayoutInflater )activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if(mViewType==0)
            mCategoryIcons=mCategory1;
        else
            mCategoryIcons=mCategory2;
    }

    @Override
    public int getCount() {
        // The row count follows the name array, not the icon array.
        return mCategory_List.length;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, so callers get an Integer rather than the category name.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public class holder
    {
        TextView categoryName;
        RelativeLayout mCard;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final holder holder=new holder();
        View rowView;
        // A fresh row is inflated on each call, so the text, background and layout below are set
        // from scratch every time.
        rowView = inflater.inflate(R.layout.category_row, null);
        holder.categoryName=(TextView) rowView.findViewById(R.id.category_name);
        holder.mCard=(RelativeLayout)rowView.findViewById(R.id.card);
        if(mViewType==1)
            holder.categoryName.setText(mCategory_List[position]);
        String [] categoryColor= activity.getResources().getStringArray(R.array.colors);
        holder.mCard.setBackgroundResource(mCategoryIcons[position]);
        if(mViewType==1){
            // Height comes from cardView_height, and the same layoutmargin value goes on all four
            // sides; both float dimensions are cast to int, which drops any fraction.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) activity.getResources().getDimension(R.dimen.cardView_height));
            layoutParams.setMargins((int) activity.getResources().getDimension(R.dimen.layoutmargin), (int) activity.getResources().getDimension(R.dimen.layoutmargin),(int) activity.getResources().getDimension(R.dimen.layoutmargin),(int) activity.getResources().getDimension(R.dimen.layoutmargin));
            holder.mCard.setLayoutParams(layoutParams);
        }
        System.out.println("set false : "+mAnimation);
        if(mAnimation) {
            Animation animmove;
            // Even positions load movelr and odd ones moverl, so rows 0 and 2 enter one way and
            // rows 1 and 3 the other.
            if (position%2 == 0){
                System.out.println("even position");
                animmove = AnimationUtils.loadAnimation(this.activity, R.anim.movelr);
            }
            else {
                System.out.println("odd position");
                animmove = AnimationUtils.loadAnimation(this.activity, R.anim.moverl);
            }
            rowView.startAnimation(animmove);
        }
        System.out.println("cat : pos : "+position+"  "+mCategory_List.length);
        // Animate rows only until the last one has been shown once
        if(position==(mCategory_List.length-1)) {
            System.out.println("set false");
            mAnimation = false;
        }
        return rowView;
    }
}
