package android.support.design.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.Toolbar;

/**
 * Stand-in for the design library's CollapsingToolbarLayout, which no registry here serves: a
 * FrameLayout that does not collapse. Its title becomes the activity's title, which the Toolbar
 * child shows as the action bar; the title appearance and content scrim go to that Toolbar, and
 * the status bar scrim colours the window's status bar.
 */
public class CollapsingToolbarLayout extends FrameLayout {

    public CollapsingToolbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private Toolbar toolbar() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof Toolbar) {
                return (Toolbar) getChildAt(i);
            }
        }
        throw new IllegalStateException("CollapsingToolbarLayout needs a Toolbar child");
    }

    /**
     * The design library draws this title in the layout itself; this stub sets the activity's
     * title instead.
     */
    public void setTitle(CharSequence title) {
        ((Activity) getContext()).setTitle(title);
    }

    public void setCollapsedTitleTextAppearance(int resId) {
        toolbar().setTitleTextAppearance(getContext(), resId);
    }

    public void setContentScrimColor(int color) {
        toolbar().setBackgroundColor(color);
    }

    public void setStatusBarScrimColor(int color) {
        ((Activity) getContext()).getWindow().setStatusBarColor(color);
    }
}
