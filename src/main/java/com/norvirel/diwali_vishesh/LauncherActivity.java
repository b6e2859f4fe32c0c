/*
 * Shows a launcher screen that fills a grid of promoted apps from a Firebase node and opens the
 * tapped app's store link with a campaign referrer appended. onCreate wires everything up. It
 * clears the shared AppLink list, attaches a child listener that appends one entry per app to
 * three parallel lists, and rebuilds the grid adapter over them. A tap on a grid cell passes its
 * position to openAppInPlayStore, which reads the matching link. Interstitial ads are loaded at
 * start and shown on back press before an exit dialog. Tapping the animated text opens
 * HomeActivity after a short delay.
 */
package com.norvirel.diwali_vishesh;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.firebase.client.ChildEventListener;
import com.firebase.client.DataSnapshot;
import com.firebase.client.Firebase;
import com.firebase.client.FirebaseError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class LauncherActivity extends Activity {
    //Campaign source appended to Play Store links
    private static String referrer_string = "Diwali_Vishesh";


    //Create firebase reference
    Firebase ref;
    /**
     * Kept so onDestroy can detach exactly this listener from ref.
     */
    ChildEventListener appsListener;


    //Creating arraylist for adapter inputs
    ArrayList<String> AppName = new ArrayList<>();
    /**
     * Static so the static openAppInPlayStore can read it; grid position N maps to AppLink.get(N),
     * so this list must stay in the same order as AppName and ImageLink. Each new screen empties
     * it, as its own two lists start empty.
     */
    static ArrayList<String> AppLink = new ArrayList<>();
    ArrayList<String> ImageLink = new ArrayList<>();

    /**
     * Views
     */

    private Animation animation_btn;

    ImageView btn_start;
    TextView textView;


    /**
     * grid view, related to adapters
     */
    private GridView gridView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.launcher_activity);
        AppLink.clear();
        btn_start =(ImageView) findViewById(R.id.btn);
        textView =(TextView) findViewById(R.id.text);

        gridView = (GridView) findViewById(R.id.grid_view);




        //Define firebase reference
        ref = new Firebase(System.getProperty("promo.db.url", "https://promo-db.example/links"));

        // Runs before showAd, so the SDK has the app id before the first interstitial load starts.
        MobileAds.initialize(this, getResources().getString(R.string.app_id));
        showAd();

        animation_btn = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.btn_animation);
               textView.startAnimation(animation_btn);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Waits 500 ms before opening HomeActivity, which lets the tap happen before the
                // screen changes.
                new android.os.Handler().postDelayed(
                        new Runnable() {
                            public void run() {
                                Intent i = new Intent(LauncherActivity.this,HomeActivity.class);

                                startActivity(i);

                            }
                        }, 500);
            }
        });



        //Adding child event listener to firebase
        //When event is triggered it will call onChildAdded method
        appsListener = ref.addChildEventListener(new ChildEventListener() {
            @Override
            public void onChildAdded(DataSnapshot snapshot, String previousChildKey) {
                //Get event as a hashmap
                HashMap<String,Object> event = snapshot.getValue(HashMap.class);
                //Add content to arraylists from the map
                ImageLink.add(event.get("img").toString());
                AppLink.add(event.get("link").toString());
                AppName.add(event.get("name").toString());

                //Creating object for myadapter
                VizAdapter adapter = new VizAdapter(LauncherActivity.this,AppName,AppLink,ImageLink);
                //Assigning adapter to grid view
                gridView.setAdapter(adapter);
            }
            @Override
            public void onChildChanged(DataSnapshot snapshot, String previousChildKey) { }
            @Override
            public void onChildRemoved(DataSnapshot snapshot) { }
            @Override
            public void onChildMoved(DataSnapshot snapshot, String previousChildKey) { }
            @Override
            public void onCancelled(FirebaseError error) {
            }
        });

        //Set click listener
        gridView.setOnItemClickListener(new GridView.OnItemClickListener(){
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                // The grid position is used directly as an index into AppLink, which holds only
                // because cells and links were appended in the same order.
                LauncherActivity.openAppInPlayStore(LauncherActivity.this,position);
            }
        });



    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A destroyed screen takes no more apps into the shared AppLink.
        ref.removeEventListener(appsListener);
    }

    public void onBackPressed() {
        // super.onBackPressed is not called, so back never closes the screen by itself. An ad is
        // shown first if one is ready, then the dialog, whose positive button finishes the
        // activity and whose negative button leaves it open.
        displayInterstitial();
        new AlertDialog.Builder(LauncherActivity.this).setIcon(R.mipmap.icon).setTitle(R.string.app_name).setMessage("आपण अॅप्लिकेशन बंद करू इच्छिता ?").setPositiveButton("हो", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        LauncherActivity.this.finish();
                    }
                }).setNegativeButton("नाही", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Do nothing
                    }
                }).show();
    }
    private InterstitialAd interstitial;

    // Creates and loads a new interstitial ad
    public void showAd(){
        System.out.println("Ad Loaded");
        // Every call replaces the field with a fresh ad object and starts its load, so
        // displayInterstitial always checks the newest one.
        interstitial = new InterstitialAd(LauncherActivity.this);
        interstitial.setAdUnitId(getString(R.string.ad_unit_id));
        AdRequest adRequest1 = new AdRequest.Builder().build();
        interstitial.loadAd(adRequest1);
        interstitial.setAdListener(new AdListener(){

            @Override
            public void onAdLoaded() {
            }});
    }
    public void displayInterstitial() {
        // If the load has not finished, nothing is shown and no new load is started here.
        if (interstitial.isLoaded()) {
            interstitial.show();
            // Starts loading a replacement right after showing, so a later back press can show
            // another ad.
            showAd();
        }
    }

    /**
     * Same delayed HomeActivity launch as the text click, taking the clicked view as its only
     * parameter.
     */
    public void mainActivity(View view)
    {
        new android.os.Handler().postDelayed(
                new Runnable() {
                    public void run() {
                        Intent i = new Intent(LauncherActivity.this,HomeActivity.class);

                        startActivity(i);

                    }
                }, 500);
    }

    public static void openAppInPlayStore(Context context, int pos)
    {
        Uri uri = Uri.parse(AppLink.get(pos)+"&referrer=utm_source%3D" + referrer_string);
        Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try
        {
            context.startActivity(myAppLinkToMarket);
        }
        catch (ActivityNotFoundException e)
        {
            // When no installed app can handle the URI, a short toast is shown instead of letting
            // the exception end the app.
            Toast.makeText(context, " Sorry, Not able to open!", Toast.LENGTH_SHORT).show();
        }
    }

    void flurry_track(String app_name){
        Map<String,String> my_map = new HashMap<>();
        my_map.put("Promotion Page",app_name);
    }

}
