/*
 * Hosts the home screen: a drawer listing the menu_list titles, and a content frame that
 * selectItem fills with a fragment. Drawer taps and the toolbar's navigation icon both lead
 * through the drawer. selectItem swaps the fragment, marks the drawer row as checked, copies its
 * title into the toolbar and closes the drawer. The first item is selected only on a fresh start.
 */
package com.norvirel.diwali_vishesh;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * Home screen: the category list, with a drawer that also reaches the other apps and contact us.
 */
public class HomeActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {
    DrawerLayout mDrawerLayout;
    ListView mDrawerList;
    String[] mMenuTitles;
    TextView toolbar_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        mMenuTitles = getResources().getStringArray(R.array.menu_list);
        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        mDrawerList = (ListView) findViewById(R.id.left_drawer);
        // The activated row layout lets setItemChecked highlight the selected entry.
        mDrawerList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_activated_1, mMenuTitles));
        mDrawerList.setOnItemClickListener(this);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar_title = (TextView) findViewById(R.id.toolbar_title);
        setSupportActionBar(toolbar);
        // The navigation icon only opens the drawer; closing it happens in selectItem or through
        // the drawer's own gestures.
        toolbar.setNavigationIcon(android.R.drawable.ic_menu_sort_by_size);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDrawerLayout.openDrawer(mDrawerList);
            }
        });

        // After recreation, the fragment manager restores the fragment that was showing, so
        // selecting again would replace it with the first page.
        if (savedInstanceState == null) {
            selectItem(0);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        selectItem(position);
    }

    /**
     * 0 shows the categories, 1 the other apps and 2 contact us.
     */
    private void selectItem(int position) {
        Fragment fragment;
        // Positions 1 and 2 have their own fragments; every other position, including 0, gets
        // ContentFragment.
        if (position == 1) {
            fragment = new OtherAppsFragment();
        } else if (position == 2) {
            fragment = new ContactUsFragment();
        } else {
            fragment = new ContentFragment();
        }
        Bundle args = new Bundle();
        // Every fragment type receives the position under ContentFragment's key.
        args.putInt(ContentFragment.ARG_POSITION, position);
        fragment.setArguments(args);
        // Replace removes whatever fragment occupies content_frame. commit() schedules the change
        // rather than performing it right away.
        getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).commit();

        mDrawerList.setItemChecked(position, true);
        // The position indexes mMenuTitles, the same array the drawer shows, so the toolbar title
        // matches the checked row.
        toolbar_title.setText(mMenuTitles[position]);
        mDrawerLayout.closeDrawer(mDrawerList);
    }
}
