package timing;

import android.view.Choreographer;
import android.view.animation.AnimationUtils;

/**
 * Runs a TimerCallback at the next display frame (the calling thread's Choreographer).
 */
public final class TimerDispatcher {

    public void postFrameCallback(final TimerCallback callback) {
        Choreographer.getInstance().postFrameCallback(new Choreographer.FrameCallback() {
            @Override
            public void doFrame(long frameTimeNanos) {
                callback.doFrame(AnimationUtils.currentAnimationTimeMillis());
            }
        });
    }
}
