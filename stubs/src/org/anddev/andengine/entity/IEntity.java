package org.anddev.andengine.entity;

/**
 * Stand-in for AndEngine (GLES1), a whole engine no registry here serves, not rebuilt:
 * what an entity modifier changes.
 */
public interface IEntity {
    float getX();

    void setPosition(float x, float y);

    void setScale(float scaleX, float scaleY);

    void setRotation(float rotation);
}
