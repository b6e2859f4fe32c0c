package org.anddev.andengine.entity.scene;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.input.touch.TouchEvent;

import java.util.ArrayList;

/**
 * Stand-in for AndEngine (GLES1), a whole engine no registry here serves, not rebuilt:
 * the root of a scene tree, with the areas that take its touches.
 */
public class Scene extends Entity {
    private final ArrayList<ITouchArea> touchAreas = new ArrayList<>();

    public Scene() {
        super(0, 0);
    }

    public void registerTouchArea(ITouchArea touchArea) {
        touchAreas.add(touchArea);
    }

    /**
     * Hands the touch to the areas under it, the last registered first, until one handles it.
     */
    public boolean onSceneTouchEvent(TouchEvent event) {
        for (int i = touchAreas.size() - 1; i >= 0; i--) {
            ITouchArea area = touchAreas.get(i);
            // Local coordinates here only subtract the area's position, while AndEngine also
            // undoes its scale and rotation.
            if (area.contains(event.getX(), event.getY())
                    && area.onAreaTouched(event, event.getX() - area.getX(), event.getY() - area.getY())) {
                return true;
            }
        }
        return false;
    }

    public interface ITouchArea {
        float getX();

        float getY();

        boolean contains(float x, float y);

        boolean onAreaTouched(TouchEvent event, float touchAreaLocalX, float touchAreaLocalY);
    }
}
