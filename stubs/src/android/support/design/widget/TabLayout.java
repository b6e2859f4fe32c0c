/*
 * A horizontal row of TextView tabs where addTab and taps both go through selectTab, which tints
 * the selected tab and calls the listener.
 */
package android.support.design.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Stand-in for the design library's TabLayout, which no registry here serves: a row of text tabs.
 * The first tab added is selected; a tap selects a tab and tells the listener.
 */
public class TabLayout extends LinearLayout {
    public static final int GRAVITY_FILL = 0;

    private final ArrayList<Tab> tabs = new ArrayList<>();
    private Tab selected;
    private OnTabSelectedListener listener;
    private int tabGravity = GRAVITY_FILL;

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
    }

    public Tab newTab() {
        return new Tab();
    }

    /**
     * Tab views are direct children here, unlike the design library's TabLayout, a
     * HorizontalScrollView keeping them in an inner strip; selection shows as a tint, not an
     * indicator line.
     */
    public void addTab(final Tab tab) {
        tab.position = tabs.size();
        tabs.add(tab);
        layoutTab(tab);
        tab.view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(tab);
            }
        });
        addView(tab.view);
        if (selected == null) {
            selectTab(tab);
        }
    }

    public int getTabCount() {
        return tabs.size();
    }

    public void setTabGravity(int gravity) {
        tabGravity = gravity;
        for (Tab tab : tabs) {
            layoutTab(tab);
        }
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    private void layoutTab(Tab tab) {
        tab.view.setLayoutParams(tabGravity == GRAVITY_FILL
                ? new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)
                : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    private void selectTab(Tab tab) {
        Tab previous = selected;
        selected = tab;
        if (previous != null) {
            previous.view.setSelected(false);
            previous.view.setBackgroundColor(Color.TRANSPARENT);
        }
        tab.view.setSelected(true);
        tab.view.setBackgroundColor(0x55000000);
        if (listener == null) {
            return;
        }
        if (previous == tab) {
            listener.onTabReselected(tab);
            return;
        }
        if (previous != null) {
            listener.onTabUnselected(previous);
        }
        listener.onTabSelected(tab);
    }

    public final class Tab {
        private int position;
        private final TextView view;

        Tab() {
            view = new TextView(getContext());
            view.setGravity(Gravity.CENTER);
            view.setPadding(24, 24, 24, 24);
            view.setTextColor(Color.WHITE);
        }

        public Tab setText(CharSequence text) {
            view.setText(text);
            return this;
        }

        public int getPosition() {
            return position;
        }
    }

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }
}
