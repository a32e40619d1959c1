package app.adapter;

import android.animation.Animator;
import android.view.View;

/** The animation a list row is shown with: the animators to run on its view. */
public interface BaseAnimation {
    Animator[] getAnimators(View view);
}
