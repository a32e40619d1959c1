/*
 * Pages through banner images in a ViewPager with a row of dots laid over its bottom, and turns to
 * the next page on a handler loop. setImages copies the list, builds one dot per image, sets a
 * fresh adapter and restarts the loop. The adapter creates each page's ImageView and asks
 * imageCycleListener to load the image and handle its clicks, so the listener has to be set before
 * the adapter. Page changes move the selected dot, and detaching from the window stops the loop.
 */
package com.meltavex.owner.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.meltavex.owner.R;
import com.meltavex.owner.utils.ImageUrlProvider;

import java.util.ArrayList;
import java.util.List;

import app.dialog.ImageCycleTouchListener;

/**
 * A banner carousel: one page per image, a dot per page, and a turn to the next page every few
 * seconds while nobody touches it. The listener loads each image and handles taps.
 */
public class ImageCycleView extends FrameLayout {

    public enum CYCLE_T {
        CYCLE_VIEW_NORMAL
    }

    public interface ImageCycleListener<T> {
        void onImageClick(ImageUrlProvider item);

        void displayImage(String imageUrl, ImageView imageView);
    }

    /**
     * Milliseconds between automatic page turns, used both for the first turn and for each one
     * after it.
     */
    public static final long CYCLE_DELAY = 3000L;

    public CYCLE_T cycleType = CYCLE_T.CYCLE_VIEW_NORMAL;
    public ViewPager viewPager;
    public LinearLayout indicatorLayout;
    public List<ImageUrlProvider> images = new ArrayList<>();
    public ImageCycleListener imageCycleListener;
    public boolean touched;
    public Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Reposts itself only while there are at least two images, so with zero or one image the loop
     * ends after its first run.
     */
    public Runnable autoPlayTask = new Runnable() {
        @Override
        public void run() {
            if (images.size() > 1) {
                // Wraps around: with 3 images the pages go 0, 1, 2, then (2 + 1) % 3 = 0.
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % images.size());
                handler.postDelayed(this, CYCLE_DELAY);
            }
        }
    };

    public ImageCycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        viewPager.setOnTouchListener(new ImageCycleTouchListener(this));
        // Keeps the dots in step with the page, whether the page changes by swipe or by the
        // automatic turn.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
            }
        });
        addView(viewPager);
        indicatorLayout = new LinearLayout(context);
        // FrameLayout stacks its children, so the dot row is drawn over the pager, centred at its
        // bottom.
        addView(indicatorLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
    }

    public void setCycle_T(CYCLE_T cycleType) {
        this.cycleType = cycleType;
    }

    /** Shows the images from the first page on and starts turning the pages. */
    public void setImages(List<? extends ImageUrlProvider> images, ImageCycleListener listener) {
        // Copying the list means later changes to the caller's list do not reach the adapter's
        // count.
        this.images = new ArrayList<>(images);
        this.imageCycleListener = listener;
        indicatorLayout.removeAllViews();
        for (int i = 0; i < this.images.size(); i++) {
            // One dot per image; showIndicator relies on the dots' index matching the page index.
            indicatorLayout.addView(new ImageView(getContext()));
        }
        // imageCycleListener is set above this line because the adapter calls it as soon as pages
        // are built.
        viewPager.setAdapter(new ImagePagerAdapter());
        // A new adapter starts on page 0, so the first dot is marked selected here.
        showIndicator(0);
        // Removing any pending run first keeps a second call to setImages from starting a second
        // loop that would turn the pages twice as often.
        handler.removeCallbacks(autoPlayTask);
        handler.postDelayed(autoPlayTask, CYCLE_DELAY);
    }

    public void showIndicator(int position) {
        for (int i = 0; i < indicatorLayout.getChildCount(); i++) {
            ((ImageView) indicatorLayout.getChildAt(i)).setImageResource(i == position ? R.drawable.selected_point : R.drawable.unselected_point);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the self-reposting task so that it no longer turns pages on a view that has left
        // the window.
        handler.removeCallbacks(autoPlayTask);
        super.onDetachedFromWindow();
    }

    public class ImagePagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        /**
         * Each page gets a new ImageView. The item is captured for its click handler, the image is
         * loaded through the listener, and the view is added to the container.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageUrlProvider item = images.get(position);
            ImageView imageView = new ImageView(container.getContext());
            imageView.setOnClickListener(v -> imageCycleListener.onImageClick(item));
            imageCycleListener.displayImage(item.getImageUrl(), imageView);
            container.addView(imageView);
            // The view itself is the key object, which is why isViewFromObject compares with ==.
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the page view that instantiateItem added; the key object is that view.
            container.removeView((View) object);
        }
    }
}
