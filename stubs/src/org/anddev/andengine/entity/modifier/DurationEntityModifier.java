package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.util.modifier.ease.IEaseFunction;

/**
 * Stand-in for AndEngine (GLES1), a whole engine no registry here serves, not rebuilt:
 * a change spread over a duration, eased or linear. The first step calls onModifierStarted and
 * the step that reaches the duration calls onModifierFinished.
 */
public abstract class DurationEntityModifier implements IEntityModifier {
    private final float duration;
    private final IEaseFunction easeFunction;
    private float secondsElapsed;
    private boolean started;
    private boolean finished;

    protected DurationEntityModifier(float duration, IEaseFunction easeFunction) {
        this.duration = duration;
        this.easeFunction = easeFunction;
    }

    /**
     * Sets the entity to the given share (0 to 1) of the change.
     */
    protected abstract void onSetValues(IEntity entity, float percentage);

    protected void onModifierStarted(IEntity item) {
    }

    protected void onModifierFinished(IEntity item) {
    }

    @Override
    public void onUpdate(float secondsElapsed, IEntity entity) {
        if (finished) {
            return;
        }
        if (!started) {
            started = true;
            onModifierStarted(entity);
        }
        this.secondsElapsed = Math.min(duration, this.secondsElapsed + secondsElapsed);
        onSetValues(entity, easeFunction == null ? this.secondsElapsed / duration
                : easeFunction.getPercentage(this.secondsElapsed, duration));
        if (this.secondsElapsed >= duration) {
            finished = true;
            onModifierFinished(entity);
        }
    }

    @Override
    public boolean isFinished() {
        return finished;
    }

    @Override
    public void reset() {
        secondsElapsed = 0;
        started = false;
        finished = false;
    }
}
