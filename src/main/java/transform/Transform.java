/*
 * Gives each view one shared Transform, found through a static weak map. Its Properties pass
 * drawing values straight to the view, and its Pivot keeps the pivot to write back. The Transform
 * and its Pivot reach the view only through weak references, so neither the map value nor its
 * parts keep the view alive, and the map entry goes when the view does.
 */
package transform;

import android.view.View;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

/**
 * A view's transform as the animations move it: its pivot and its drawing properties
 * (translation, rotation, scale, alpha). One a view, held weakly.
 */
public final class Transform {

    /** The view's drawing properties. Left and right translations both move it along x. */
    public final class Properties {
        /**
         * Each setter is skipped without error when the view has been collected.
         */
        public void setTranslationLeft(float value) {
            View view = getView();
            if (view != null) view.setTranslationX(value);
        }

        public void setTranslationRight(float value) {
            setTranslationLeft(value);
        }

        public void setTranslationY(float value) {
            View view = getView();
            if (view != null) view.setTranslationY(value);
        }

        public void setTranslationZ(float value) {
            View view = getView();
            if (view != null) view.setTranslationZ(value);
        }

        public void setRotation(float value) {
            View view = getView();
            if (view != null) view.setRotation(value);
        }

        public void setRotationX(float value) {
            View view = getView();
            if (view != null) view.setRotationX(value);
        }

        public void setRotationY(float value) {
            View view = getView();
            if (view != null) view.setRotationY(value);
        }

        public void setScaleX(float value) {
            View view = getView();
            if (view != null) view.setScaleX(value);
        }

        public void setScaleY(float value) {
            View view = getView();
            if (view != null) view.setScaleY(value);
        }

        public void setAlpha(float value) {
            View view = getView();
            if (view != null) view.setAlpha(value);
        }

        /**
         * Unlike the setters, the getters use the view without a null check, so they are for a
         * view that is still alive.
         */
        public float getTranslationX() {
            return getView().getTranslationX();
        }

        public float getTranslationY() {
            return getView().getTranslationY();
        }

        public float getTranslationZ() {
            return getView().getTranslationZ();
        }

        public float getRotation() {
            return getView().getRotation();
        }

        public float getRotationX() {
            return getView().getRotationX();
        }

        public float getRotationY() {
            return getView().getRotationY();
        }

        public float getScaleX() {
            return getView().getScaleX();
        }

        public float getScaleY() {
            return getView().getScaleY();
        }

        public float getAlpha() {
            return getView().getAlpha();
        }

        public float getElevation() {
            return getView().getElevation();
        }
    }

    /**
     * Keyed weakly by view; the values must not hold the view strongly, or the keys would never be
     * cleared.
     */
    private static final WeakHashMap<View, Transform> TRANSFORMS = new WeakHashMap<>();

    private final WeakReference<View> view;
    public final Pivot pivot;
    public final Properties properties = new Properties();

    private Transform(View view) {
        this.view = new WeakReference<>(view);
        // The pivot starts from the view's current pivot values.
        this.pivot = new Pivot(view);
    }

    /**
     * Looks the view up, and on first use creates and stores a Transform, so later calls for the
     * same view return the same instance and share its pivot.
     */
    public static Transform from(View view) {
        Transform transform = TRANSFORMS.get(view);
        if (transform == null) {
            transform = new Transform(view);
            TRANSFORMS.put(view, transform);
        }
        return transform;
    }

    /**
     * Null after the view has been collected.
     */
    public View getView() {
        return view.get();
    }

    /** The animation changed the view's layout (size, margins, padding): lay it out again. */
    public void markLayoutChanged() {
        // No-op once the view is gone; otherwise requestLayout schedules a new measure and layout
        // pass.
        View v = getView();
        if (v != null) {
            v.requestLayout();
        }
    }
}
