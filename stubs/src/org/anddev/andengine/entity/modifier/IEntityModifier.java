package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

/**
 * Stand-in for AndEngine (GLES1), a whole engine no registry here serves, not rebuilt:
 * a change applied to an entity over the update loop.
 */
public interface IEntityModifier {
    void onUpdate(float secondsElapsed, IEntity entity);

    boolean isFinished();

    void reset();

    interface IEntityModifierListener {
    }
}
