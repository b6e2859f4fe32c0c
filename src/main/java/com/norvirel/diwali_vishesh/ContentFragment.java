/*
 * Shows the category names from a string array resource in a list. When a row is tapped, it plays
 * a scale animation on that row and, after 500 ms, starts loading an interstitial ad and opens the
 * screen for that position. Positions 0 to 6 open importance, faral, greetings, craft,
 * eco-friendly and devghar, and the last opens the live-wallpaper picker. Any other position does
 * nothing.
 */
package com.norvirel.diwali_vishesh;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.norvirel.diwali_vishesh.Adapter.CategoryListAdapter;
import com.norvirel.diwali_vishesh.diwaliGreetings.GreetingsMainActivity;

/**
 * Fragment that shows the list of categories and opens the chosen one.
 */
public class ContentFragment extends Fragment implements AdapterView.OnItemClickListener{
    public static final String ARG_POSITION = "position";

    String[] mCategoryList;
    ListView Category_ListView;
    CategoryListAdapter mAdapter;
    /**
     * Holds the ad made by the most recent showAd call, and the load listener reads the ad through
     * this field.
     */
    private InterstitialAd interstitial;

    public ContentFragment() {
        // Empty constructor required for fragment subclasses
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_content, container, false);

        // The order of this array fixes the positions, so each case in onItemClick must match the
        // index of its entry in R.array.category_list.
        mCategoryList = getResources().getStringArray(R.array.category_list);
        Category_ListView = (ListView)rootView.findViewById(R.id.listView);
        // Passes 0 as the adapter's third argument, while CraftList_Activity passes 1 to the same
        // adapter.
        mAdapter = new CategoryListAdapter(getActivity(), mCategoryList, 0);
        Category_ListView.setAdapter(mAdapter);
        Category_ListView.setOnItemClickListener(this);

        return rootView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Handler h;
        Animation animation_btn = AnimationUtils.loadAnimation(getActivity(), R.anim.button_scale_anim);

        // Each case starts the animation on the tapped row and posts the launch 500 ms later,
        // which lets the animation play before the next screen covers it.
        switch (position) {
            case 0:
                view.startAnimation(animation_btn);
                h = new Handler();
                // The runnable runs after the delay even if the fragment has detached; with
                // getActivity() null by then, it opens nothing.
                h.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (getActivity() == null) return;
                        // showAd only starts an asynchronous load, so the ad appears later, if at
                        // all, over the screen started on the next line.
                        showAd();
                        Intent intentImportance = new Intent(getActivity(), Importance_Activity.class);
                        startActivity(intentImportance);
                    }
                }, 500);
                break;
            case 1:
                view.startAnimation(animation_btn);
                h = new Handler();
                h.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (getActivity() == null) return;
                        showAd();
                        Intent intentFaral = new Intent(getActivity(), Faral_Activity.class);
                        startActivity(intentFaral);
                    }
                }, 500);
                break;
            case 2:
                view.startAnimation(animation_btn);
                h = new Handler();
                h.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (getActivity() == null) return;
                        showAd();
                        Intent intentGreetings = new Intent(getActivity(), GreetingsMainActivity.class);
                        startActivity(intentGreetings);
                    }
                }, 500);
                break;
            case 3:
                view.startAnimation(animation_btn);
                h = new Handler();
                h.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (getActivity() == null) return;
                        showAd();
                        Intent intentCraft = new Intent(getActivity(), CraftList_Activity.class);
                        startActivity(intentCraft);
                    }
                }, 500);
                break;
            case 4:
                view.startAnimation(animation_btn);
                h = new Handler();
                h.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (getActivity() == null) return;
                        showAd();
                        Intent intentEcofiendly = new Intent(getActivity(), Ecofriendly_Activity.class);
                        startActivity(intentEcofiendly);
                    }
                }, 500);
                break;
            case 5:
                view.startAnimation(animation_btn);
                h = new Handler();
                h.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (getActivity() == null) return;
                        showAd();
                        Intent intentDevghar = new Intent(getActivity(), Devghar_Activity.class);
                        startActivity(intentDevghar);
                    }
                }, 500);
                break;
            case 6:
                view.startAnimation(animation_btn);
                h = new Handler();
                h.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (getActivity() == null) return;
                        showAd();
                        // Opens the system live-wallpaper chooser with LiveWallpaper from this
                        // app's package already selected.
                        Intent i = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
                        i.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                                new ComponentName(getActivity(), LiveWallpaper.class));
                        startActivity(i);
                    }
                }, 500);
                break;
            default:
                break;
        }
    }

    /**
     * Makes a new interstitial on each call using the unit id from resources and shows it as soon
     * as it loads. A failed load is ignored, so navigation never waits for the ad.
     */
    public void showAd() {
        interstitial = new InterstitialAd(getActivity());
        // Defined in res/values/strings.xml
        interstitial.setAdUnitId(getString(R.string.ad_unit_id));

        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                interstitial.show();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
            }
        });

        AdRequest adRequestInter = new AdRequest.Builder().build();
        // loadAd returns at once, and onAdLoaded fires later only if the load succeeds.
        interstitial.loadAd(adRequestInter);
    }
}
