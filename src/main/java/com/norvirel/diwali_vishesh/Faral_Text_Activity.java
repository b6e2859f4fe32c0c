/*
 * Shows a single recipe or craft entry. The text value in the intent picks the table (0 for
 * recipes, 1 for craft), and its 1-based number picks the row, whose columns 1 to 3 become the
 * collapsing-toolbar title, the ingredients text and the method text. setImage then loads the
 * matching picture from that kind's asset folder, indexing the folder listing by the number minus
 * one. setPalette tints the toolbar scrims from that picture, so it relies on setImage having
 * already put a BitmapDrawable into the ImageView.
 */
package com.norvirel.diwali_vishesh;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.graphics.Palette;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvirel.diwali_vishesh.DatabaseHelper.DatabaseAccess;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;

import static com.norvirel.diwali_vishesh.Constants.ASSETS_CRAFT_FOLDER_NAME;
import static com.norvirel.diwali_vishesh.Constants.ASSETS_FOLDER_NAME;
import static com.norvirel.diwali_vishesh.Constants.CRAFT_TABLE_NAME;
import static com.norvirel.diwali_vishesh.Constants.INTENT_RECIPE;
import static com.norvirel.diwali_vishesh.Constants.INTENT_TEXT;
import static com.norvirel.diwali_vishesh.Constants.TABLE_NAME;

public class Faral_Text_Activity extends AppCompatActivity{

    /**
     * mRecipeNumber arrives 1-based and setImage decrements it, so after onCreate it holds the
     * 0-based asset index.
     */
    int mRecipeNumber, mTextValue;
    ImageView image;
    TextView mIngredients, mMethodTitle, mMethod;
    String[] Images = null;
    ArrayList<String> RecipeImages = null;
    CollapsingToolbarLayout collapsingToolbarLayout;
    Cursor mData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faral_text);

        // Defaults to 0, so an intent without this extra reads the recipe table.
        mTextValue = getIntent().getIntExtra(INTENT_TEXT, 0);
        mRecipeNumber = getIntent().getIntExtra(INTENT_RECIPE, 0);

        image = (ImageView) findViewById(R.id.image);
        mIngredients = (TextView) findViewById(R.id.ingredients_name);
        mMethodTitle = (TextView) findViewById(R.id.tt);
        mMethod = (TextView) findViewById(R.id.method);

        // Sets the Toolbar to act as the ActionBar for this Activity window.
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));

        collapsingToolbarLayout = (CollapsingToolbarLayout)findViewById(R.id.collapsing_toolbar);
        collapsingToolbarLayout.setCollapsedTitleTextAppearance(R.style.CollapsedAppBar);

        DatabaseAccess databaseAccess = DatabaseAccess.getInstance(this);
        databaseAccess.open();

        if(mTextValue == 0)
            mData= databaseAccess.getDishInfo(TABLE_NAME, mRecipeNumber);
        else if(mTextValue == 1)
            mData = databaseAccess.getDishInfo(CRAFT_TABLE_NAME,mRecipeNumber);

        // Column 1 titles the collapsing toolbar, column 2 fills the ingredients and column 3
        // fills the method.
        mData.moveToFirst();
        collapsingToolbarLayout.setTitle(mData.getString(1));
        mIngredients.setText(mData.getString(2));
        mMethod.setText(mData.getString(3));
        mData.close();

        setImage(mTextValue);

        setPalette();
    }

    /**
     * The asset listing order must match the table's row order, because entry N in the table shows
     * file N-1 of the listing. For example, number 3 is decremented to 2 and opens the third name
     * returned by list().
     */
    private void setImage(int mTextValue) {

        if(mTextValue == 0){
            try {
                Images = getAssets().list(ASSETS_FOLDER_NAME);
                RecipeImages = new ArrayList<>(Arrays.asList(Images));
            } catch (IOException e) {
                System.out.println("shows error : " + e);
            }

            try {
                System.out.println("RecipeNumber : " + mRecipeNumber);
                // Decrements the field itself, so the 1-based value is gone after this call.
                mRecipeNumber--;
                System.out.println("Recipe name : " + mRecipeNumber + "  " + ASSETS_FOLDER_NAME + "/" + RecipeImages.get(mRecipeNumber));
                InputStream stream = getAssets().open(ASSETS_FOLDER_NAME + "/" + RecipeImages.get(mRecipeNumber));
                Drawable drawable = Drawable.createFromStream(stream, null);
                stream.close();
                image.setImageDrawable(drawable);
            } catch (IOException e) {
                System.out.println("shows error in CustomGrid : " + e);
            }
        }else if(mTextValue == 1){
            // Only the craft branch replaces the method heading with the method_name string.
            mMethodTitle.setText(getResources().getString(R.string.method_name));

            try {
                Images = getAssets().list(ASSETS_CRAFT_FOLDER_NAME);
                RecipeImages = new ArrayList<>(Arrays.asList(Images));
            } catch (IOException e) {
                System.out.println("shows error : " + e);
            }

            try {
                mRecipeNumber--;
                System.out.println("Recipe name : " + mRecipeNumber + "  " + ASSETS_CRAFT_FOLDER_NAME + "/" + RecipeImages.get(mRecipeNumber));
                InputStream stream = getAssets().open(ASSETS_CRAFT_FOLDER_NAME + "/" + RecipeImages.get(mRecipeNumber));
                Drawable drawable = Drawable.createFromStream(stream, null);
                stream.close();
                image.setImageDrawable(drawable);
            } catch (IOException e) {
                System.out.println("shows error in CustomGrid : " + e);
            }
        }
    }

    private void setPalette() {
        // Extract Colors from loaded image.
        Bitmap bitmap = ((BitmapDrawable)image.getDrawable()).getBitmap();
        // Generation runs asynchronously. The listener falls back to colorPrimary for the content
        // scrim and to colorPrimaryDark for the status bar when the image has no muted or dark
        // vibrant swatch.
        Palette.from(bitmap).generate(new Palette.PaletteAsyncListener() {
            @Override
            public void onGenerated(Palette palette) {
                int defaultColor = getResources().getColor(R.color.colorPrimaryDark);
                int defaultColor1 = getResources().getColor(R.color.colorPrimary);
                collapsingToolbarLayout.setContentScrimColor(palette.getMutedColor(defaultColor1));
                collapsingToolbarLayout.setStatusBarScrimColor(palette.getDarkVibrantColor(defaultColor));
            }
        });
    }
}
