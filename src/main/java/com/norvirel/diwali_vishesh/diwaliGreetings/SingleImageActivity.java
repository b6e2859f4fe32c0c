/*
 * Shows the images found in a fixed folder on external storage as swipeable pages, starting at the
 * index passed as "pos", and shares the page on screen through a chooser. getFromSdcard fills the
 * imagePaths field with each entry's path, and that one list backs both ViewPagerAdapter and the
 * share button. Because of this, the index the pager reports maps straight to a file path.
 */
package com.norvirel.diwali_vishesh.diwaliGreetings;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.norvirel.diwali_vishesh.Adapter.ViewPagerAdapter;
import com.norvirel.diwali_vishesh.R;

import java.io.File;
import java.util.ArrayList;

public class SingleImageActivity extends Activity
{

    ArrayList < String > imagePaths = new ArrayList < String >( );


    ImageView imageView;
    String fileName;
    ViewPagerAdapter viewpagerAdapter;
    ViewPager viewpager;
    int pos;
    File shareFile; Uri uri;
    private String link;
    Button share_btn;
    String targetPath;
    String ExternalStorageDirectoryPath;
    File targetDir;
    File[] files;
    String path;
    @Override
    protected void onCreate( Bundle savedInstanceState )
    {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_single_image );
        share_btn = (Button) findViewById( R.id.share_btn );


        fileName = getIntent( ).getStringExtra( "position" );
        // When the intent has no "pos" extra, this defaults to 0, the first page.
        pos = getIntent().getIntExtra("pos",0);

        viewpager = (ViewPager) findViewById( R.id.viewPager );

        // Built once from the app name, a line break and the store URL for whichever package runs
        // this code; it is appended to every share message.
        link = getResources().getString(R.string.app_name) +" - " +"\n " +  "https://play.google.com/store/apps/details?id=" + getPackageName() ;

        ExternalStorageDirectoryPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        // Images appear only if they sit directly in this folder under the external storage root.
        targetPath= ExternalStorageDirectoryPath + "/media/Diwali Vishesh Marathi";

        targetDir = new File(targetPath);

        /**
         * load all image's path from getFromSdcard method
         */
        imagePaths = getFromSdcard( );

        viewpagerAdapter = new ViewPagerAdapter( this , imagePaths);
        viewpager.setAdapter( viewpagerAdapter );
        // This comes after setAdapter because the pager ignores the request while it has no
        // adapter or no items, as happens with an empty folder.
        viewpager.setCurrentItem( pos );

        /*
          Page animation for the viewpager, set with viewpager.setPageTransformer using CubeOutTransformer
         */
        viewpager.setPageTransformer( true,new CubeOutTransformer() );

        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        /* this button shares the current image through an app chooser
          */
        share_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                 // Reads the page on screen when tapped, not the one first opened; an empty folder
                 // leaves no page, and nothing to share.
                 if (imagePaths.isEmpty()) return;
                 shareFile=new File(imagePaths.get(viewpager.getCurrentItem()));
                uri= Uri.fromFile(shareFile);
                Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
                shareIntent .putExtra(android.content.Intent.EXTRA_TEXT,"सर्वांना दिवाळीच्या हार्दिक शुभेच्छा. \n" +"अजून दिवाळी ग्रीटिंग्ज साठी डाउनलोड करा - "+ link);
                shareIntent.setType("image/jpg");
                shareIntent.putExtra(android.content.Intent.EXTRA_STREAM,uri);
                startActivity(Intent.createChooser(shareIntent, "Share image using"));
            }
        });
    }

    /**
     * function to get from SD Card
     * */
    public ArrayList<String> getFromSdcard() {
          // If the folder is missing or is not a directory, nothing is added and the list stays
          // empty, so the pager shows no pages.
          if (targetDir.isDirectory()) {
            files = targetDir.listFiles();
            // listFiles() returns null when the directory cannot be read
            if (files != null) {
                for (int i = 0; i < files.length; i++) {
                    // Every entry is added without filtering, subfolders included, in whatever
                    // order listFiles returns.
                    imagePaths.add(files[i].getAbsolutePath());
                }
            }
        }

            // This is the same field list it appended to, so assigning it in onCreate changes
            // nothing, and a second call would add each path again.
            return imagePaths;
        }


}
