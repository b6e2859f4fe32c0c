/*
 * Works out the position along the waypoints itself each step; a null path listener fails here,
 * where AndEngine skips the calls.
 */
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.util.modifier.ease.IEaseFunction;

/**
 * Stand-in for AndEngine (GLES1), a whole engine no registry here serves, not rebuilt:
 * moves an entity along a path of waypoints over the duration, at an even speed along the path
 * but for the ease. The listener hears the start and end of the path and of each segment.
 */
public class PathModifier extends DurationEntityModifier {
    private final Path path;
    private final IPathModifierListener pathListener;
    private int segment = -1;

    /**
     * The entity modifier listener is ignored here; AndEngine tells it when the whole path starts
     * and finishes.
     */
    public PathModifier(float duration, Path path, IEntityModifier.IEntityModifierListener entityModifierListener,
                        IPathModifierListener pathListener, IEaseFunction easeFunction) {
        super(duration, easeFunction);
        this.path = path;
        this.pathListener = pathListener;
    }

    @Override
    protected void onModifierStarted(IEntity item) {
        pathListener.onPathStarted(this, item);
    }

    @Override
    protected void onSetValues(IEntity entity, float percentage) {
        float distance = percentage * path.length();
        int target = 0;
        while (target < path.size - 2 && distance > path.segmentLength(target)) {
            distance -= path.segmentLength(target);
            target++;
        }
        while (segment < target) {
            if (segment >= 0) {
                pathListener.onPathWaypointFinished(this, entity, segment);
            }
            segment++;
            pathListener.onPathWaypointStarted(this, entity, segment);
        }
        float length = path.segmentLength(target);
        float share = length == 0 ? 1 : Math.min(1, distance / length);
        entity.setPosition(path.x[target] + (path.x[target + 1] - path.x[target]) * share,
                path.y[target] + (path.y[target + 1] - path.y[target]) * share);
    }

    @Override
    protected void onModifierFinished(IEntity item) {
        pathListener.onPathWaypointFinished(this, item, segment);
        pathListener.onPathFinished(this, item);
    }

    @Override
    public void reset() {
        super.reset();
        segment = -1;
    }

    public static class Path {
        private final float[] x;
        private final float[] y;
        private int size;

        public Path(int capacity) {
            x = new float[capacity];
            y = new float[capacity];
        }

        public Path to(float x, float y) {
            this.x[size] = x;
            this.y[size] = y;
            size++;
            return this;
        }

        float segmentLength(int index) {
            return (float) Math.hypot(x[index + 1] - x[index], y[index + 1] - y[index]);
        }

        float length() {
            float length = 0;
            for (int i = 0; i < size - 1; i++) {
                length += segmentLength(i);
            }
            return length;
        }
    }

    public interface IPathModifierListener {
        void onPathStarted(PathModifier pathModifier, IEntity entity);

        void onPathWaypointStarted(PathModifier pathModifier, IEntity entity, int waypointIndex);

        void onPathWaypointFinished(PathModifier pathModifier, IEntity entity, int waypointIndex);

        void onPathFinished(PathModifier pathModifier, IEntity entity);
    }
}
