/*
 * Turns each view about its vertical axis by 90 degrees per unit of position. It pivots on the
 * right edge when position is negative and on the left edge otherwise.
 */
package com.norvirel.diwali_vishesh.diwaliGreetings;

import android.view.View;

public class CubeOutTransformer extends ABaseTransformer {

    @Override
    public boolean isPagingEnabled() {
        return true;
    }

    @Override
    protected void onTransform(View view, float position) {
        view.setPivotX(position < 0f ? view.getWidth() : 0f);
        view.setPivotY(view.getHeight() * 0.5f);
        view.setRotationY(90f * position);
    }
}
