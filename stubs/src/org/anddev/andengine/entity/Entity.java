/*
 * Keeps position, scale, rotation and visibility as plain fields; unlike AndEngine's entity it has
 * no colour or alpha and draws nothing.
 */
package org.anddev.andengine.entity;

import org.anddev.andengine.entity.modifier.IEntityModifier;

import java.util.ArrayList;

/**
 * Stand-in for AndEngine (GLES1), a whole engine no registry here serves, not rebuilt:
 * a node of the scene tree with a position, scale, rotation and visibility. Each update step runs
 * its modifiers, dropping the finished ones, then its children's. Nothing is drawn.
 */
public class Entity implements IEntity {
    private final float initialX;
    private final float initialY;
    protected float mX;
    protected float mY;
    private float scaleX = 1;
    private float scaleY = 1;
    private float rotation;
    private boolean visible = true;
    private Entity parent;
    private final ArrayList<Entity> children = new ArrayList<>();
    private final ArrayList<IEntityModifier> modifiers = new ArrayList<>();

    public Entity(float x, float y) {
        initialX = mX = x;
        initialY = mY = y;
    }

    public float getX() {
        return mX;
    }

    public float getY() {
        return mY;
    }

    public void setPosition(float x, float y) {
        mX = x;
        mY = y;
    }

    public float getScaleX() {
        return scaleX;
    }

    public float getScaleY() {
        return scaleY;
    }

    public void setScaleX(float scaleX) {
        this.scaleX = scaleX;
    }

    public void setScaleY(float scaleY) {
        this.scaleY = scaleY;
    }

    public void setScale(float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    public float getRotation() {
        return rotation;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void attachChild(Entity child) {
        if (child.parent != null) {
            throw new IllegalStateException("The entity already has a parent");
        }
        child.parent = this;
        children.add(child);
    }

    public boolean detachChild(Entity child) {
        if (child == null || !children.remove(child)) {
            return false;
        }
        child.parent = null;
        return true;
    }

    public boolean detachSelf() {
        return parent != null && parent.detachChild(this);
    }

    public int getChildCount() {
        return children.size();
    }

    public Entity getChild(int index) {
        return children.get(index);
    }

    public void registerEntityModifier(IEntityModifier modifier) {
        modifiers.add(modifier);
    }

    public boolean unregisterEntityModifier(IEntityModifier modifier) {
        return modifiers.remove(modifier);
    }

    /**
     * Back to the start: initial position, no rotation, scale 1, visible, and every modifier
     * from its beginning.
     */
    public void reset() {
        setPosition(initialX, initialY);
        setScale(1, 1);
        rotation = 0;
        visible = true;
        for (IEntityModifier modifier : modifiers) {
            modifier.reset();
        }
    }

    public void onUpdate(float secondsElapsed) {
        for (IEntityModifier modifier : new ArrayList<>(modifiers)) {
            modifier.onUpdate(secondsElapsed, this);
            if (modifier.isFinished()) {
                modifiers.remove(modifier);
            }
        }
        for (Entity child : new ArrayList<>(children)) {
            child.onUpdate(secondsElapsed);
        }
    }
}
