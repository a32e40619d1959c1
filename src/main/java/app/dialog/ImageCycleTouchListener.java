package app.dialog;

import android.view.MotionEvent;
import android.view.View;

import com.meltavex.owner.widget.ImageCycleView;

public final class ImageCycleTouchListener implements View.OnTouchListener {
    public final ImageCycleView cycleView;

    public ImageCycleTouchListener(ImageCycleView imageCycleView) {
        this.cycleView = imageCycleView;
    }

    // auto play stops while touched and resumes 5 s after the finger is lifted
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Any action but ACTION_UP or ACTION_CANCEL only stops auto play; both end the gesture
        // and reschedule it.
        if (motionEvent.getAction() != MotionEvent.ACTION_UP
                && motionEvent.getAction() != MotionEvent.ACTION_CANCEL) {
            cycleView.touched = true;
            cycleView.handler.removeCallbacks(cycleView.autoPlayTask);
        } else {
            cycleView.touched = true;
            cycleView.handler.removeCallbacks(cycleView.autoPlayTask);
            // Removing first keeps at most one pending task.
            cycleView.handler.postDelayed(cycleView.autoPlayTask, 5000L);
        }
        // Returning false leaves the event to the view's own touch handling.
        return false;
    }
}
