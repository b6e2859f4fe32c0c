/*
 * Shows a grid of greeting images from the folder named in the launching intent and opens
 * GreetingImageActivity on whichever image is tapped. onCreate reads the "txtpos" message and
 * "folder_name" extras into fields and builds the grid through ImageAdapter for that folder. The
 * click listener then forwards the tapped position together with both values unchanged, so the
 * next screen receives the same folder and message.
 */
package com.norvirel.diwali_vishesh.diwaliGreetings;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.norvirel.diwali_vishesh.Adapter.ImageAdapter;
import com.norvirel.diwali_vishesh.R;

public class ImageActivity extends Activity {

        private String folder_name;
        private String header_name ;
        String message;
    TextView toolbar_title;
    Toolbar toolbar;

        @Override
     protected void onCreate ( Bundle savedInstanceState ) {
            super.onCreate( savedInstanceState );
            setContentView( R.layout.activity_image );

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar_title = (TextView) toolbar.findViewById(R.id.toolbar_title);

            message = getIntent( ).getStringExtra("txtpos");
        System.out.println( "txtpos" + message);

            GridView imagegrid = (GridView) findViewById( R.id.grid_view );
            // getExtras() is dereferenced directly, so the launching intent must carry at least
            // one extra; if "folder_name" itself is absent, null reaches ImageAdapter.
            folder_name = getIntent( ).getExtras( ).getString( "folder_name" );
        System.out.println( "Imageheader_name " + header_name);

        toolbar_title.setText("आपले आवडीचे ग्रिटींग निवडा");

            imagegrid.setAdapter( new ImageAdapter( this,folder_name ) );
            imagegrid.setOnItemClickListener( new AdapterView.OnItemClickListener( ) {
               public void onItemClick ( AdapterView < ? > parent,View v,int position,long id ) {
                    Intent i = new Intent( ImageActivity.this, GreetingImageActivity.class );
                    i.putExtra( "pos", position );
                    i.putExtra( "txtpos",message);
                    i.putExtra( "folder_name", folder_name );
                    startActivity( i );
                }
            } );
        }


}
