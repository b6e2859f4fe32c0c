package com.norvirel.diwali_vishesh.diwaliGreetings;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Base page transformer: clears what an earlier transform left on the page, then lets the subclass
 * transform it. With paging disabled, pages are held in place instead of sliding.
 */
public abstract class ABaseTransformer implements ViewPager.PageTransformer {

    protected abstract void onTransform(View view, float position);

    public boolean isPagingEnabled() {
        // Subclasses return true to keep the normal slide.
        return false;
    }

    @Override
    public void transformPage(View view, float position) {
        // These resets are needed because the same page view is transformed again and again. A
        // rotation or fade left by an earlier call would otherwise stay on it.
        view.setRotationX(0f);
        view.setRotationY(0f);
        view.setRotation(0f);
        view.setScaleX(1f);
        view.setScaleY(1f);
        view.setAlpha(1f);
        view.setTranslationY(0f);
        // Cancels the pager's own offset so the page stays on top of the current one. E.g. width
        // 1080 at position 0.5 gives -540.
        view.setTranslationX(isPagingEnabled() ? 0f : -view.getWidth() * position);
        onTransform(view, position);
    }
}
