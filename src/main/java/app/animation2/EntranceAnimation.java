/*
 * Adds one of three view effects to the inherited animator set, chosen by style: case 0 wobbles
 * rotation while alpha stays at 1, case 1 drops the view in from above while fading in, and any
 * other value lifts it out while fading out. play only adds animators to the set and does not
 * start them.
 */
package app.animation2;

import android.animation.ObjectAnimator;
import android.view.View;

import app.animation.BaseAnimation;

public final class EntranceAnimation extends BaseAnimation {

  public EntranceAnimation() {
    style = 0;
    mDuration = 1000;
  }

  @Override public final void play(View view) {
    switch (style) {

      case 0:
        animatorSet.playTogether(ObjectAnimator.ofFloat(view, "alpha", 1, 1,1, 1,1, 1,1,1),
                ObjectAnimator.ofFloat(view, "rotation", 0, 10, -10, 6, -6, 3, -3, 0));
        break;
      case 1:
        // The distance scales with screen density, so at density 2.0 it is -500 px and the view
        // starts 250 dp above where it rests.
        float  mDistance = view.getContext().getResources().getDisplayMetrics().density * -250;
        animatorSet.playTogether(ObjectAnimator.ofFloat(view, "translationY", mDistance, 0),
                ObjectAnimator.ofFloat(view, "alpha", 0.2f, 1));
        break;
      default:
        float  distance = view.getContext().getResources().getDisplayMetrics().density * -250;
        animatorSet.playTogether(ObjectAnimator.ofFloat(view, "translationY", 0, distance),
                ObjectAnimator.ofFloat(view, "alpha", 1, 0));
    }
  }

  public final int style;

  public EntranceAnimation(int style) {
    this.style = style;
  }
}
