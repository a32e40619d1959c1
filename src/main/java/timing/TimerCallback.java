package timing;

/** Called once a frame with the frame's time (AnimationUtils.currentAnimationTimeMillis). */
public interface TimerCallback {
    void doFrame(long now);
}
