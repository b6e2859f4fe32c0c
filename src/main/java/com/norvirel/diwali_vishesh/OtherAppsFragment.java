/*
 * Shows the same Firebase-backed grid of promoted apps inside a fragment, keeping its own static
 * link list and its own adapter. Each call to onCreateView inflates the layout and empties the
 * three parallel lists. It then attaches a child listener that appends one entry per app and
 * rebuilds the adapter. Tapping a cell sends its position to openAppInPlayStore, which opens the
 * link with a fixed referrer. onDestroyView detaches the listener that onCreateView attached.
 */
package com.norvirel.diwali_vishesh;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.firebase.client.ChildEventListener;
import com.firebase.client.DataSnapshot;
import com.firebase.client.Firebase;
import com.firebase.client.FirebaseError;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class OtherAppsFragment extends Fragment {

    /**
     * Static so the static openAppInPlayStore can read it; it is separate from
     * LauncherActivity.AppLink and is filled only by this fragment. Each new view empties it and
     * the two lists below, since its listener hands it every app again.
     */
    static ArrayList<String> AppLink = new ArrayList<>();

    /**
     * Held as fields so onDestroyView can remove the same listener from the same reference.
     */
    Firebase ref;
    ChildEventListener appsListener;


    //Creating arraylist for adapter inputs
    ArrayList<String> AppName = new ArrayList<>();

    ArrayList<String> ImageLink = new ArrayList<>();

    /**
     * grid view, related to adapters
     */
    private GridView gridView;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.other_apps, container, false);
        gridView = (GridView) rootView.findViewById(R.id.grid_view);
        AppLink.clear();
        AppName.clear();
        ImageLink.clear();

        //Define firebase reference
        ref = new Firebase(System.getProperty("promo.db.url", "https://promo-db.example/links"));

        //Adding child event listener to firebase
        //When event is triggered it will call onChildAdded method
        appsListener = ref.addChildEventListener(new ChildEventListener() {
            @Override
            public void onChildAdded(DataSnapshot snapshot, String previousChildKey) {
                //Get event as a hashmap
                HashMap<String, Object> event = snapshot.getValue(HashMap.class);
                //Add content to arraylists from the map
                ImageLink.add(event.get("img").toString());
                AppLink.add(event.get("link").toString());
                AppName.add(event.get("name").toString());

                //Creating object for myadapter
                VizAdapter adapter = new VizAdapter(rootView.getContext(), AppName, AppLink, ImageLink);
                //Assigning adapter to grid view
                gridView.setAdapter(adapter);
            }

            @Override
            public void onChildChanged(DataSnapshot snapshot, String previousChildKey) {
            }

            @Override
            public void onChildRemoved(DataSnapshot snapshot) {
            }

            @Override
            public void onChildMoved(DataSnapshot snapshot, String previousChildKey) {
            }

            @Override
            public void onCancelled(FirebaseError error) {
            }
        });

        //Set click listener
        gridView.setOnItemClickListener(new GridView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes this fragment's own AppLink, not the launcher's list.
                OtherAppsFragment.openAppInPlayStore(getActivity(), position);
            }
        });

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A destroyed view takes no more apps into the shared AppLink.
        ref.removeEventListener(appsListener);
    }

    public static void openAppInPlayStore(Context context, int pos) {
        Uri uri = Uri.parse(AppLink.get(pos) + "&referrer=utm_source%3Dbandya_guruji");
        Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            context.startActivity(myAppLinkToMarket);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, " Sorry, Not able to open!", Toast.LENGTH_SHORT).show();
        }
    }

    void flurry_track(String app_name) {
        Map<String, String> my_map = new HashMap<>();
        my_map.put("Promotion Page", app_name);
    }

    /**
     * Binds the three parallel lists to grid rows in the same way as the top-level adapter, but
     * without starting an animation on each row.
     */
    class VizAdapter extends ArrayAdapter<String> {


        Context context;


        ArrayList<String> app_name = new ArrayList<>();
        public ArrayList<String> app_link = new ArrayList<>();
        ArrayList<String> img_link = new ArrayList<>();

        public VizAdapter(Context c, ArrayList<String> appname, ArrayList<String> applink, ArrayList<String> img) {
            // ArrayAdapter takes its count from appname, so img_link must be at least as long for
            // every position getView is asked for.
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
            // A recycled row is reused as is and only its image and title are overwritten, so
            // stale content from an earlier position never stays on it.
            if (convertView == null) {
                row = layoutInflater.inflate(R.layout.launcher_single_row, parent, false);
            } else
                row = convertView;

            ImageView myImage = (ImageView) row.findViewById(R.id.imageView);
            TextView myTitle = (TextView) row.findViewById(R.id.textView);
            // Picasso loads the image asynchronously; on a recycled row the new request replaces
            // the earlier one on the same ImageView.
            Picasso.with(context).load(img_link.get(position)).into(myImage);
            myTitle.setText(app_name.get(position));
            lastPosition = position;
            return row;
        }

        private int lastPosition = -1;
    }
}
