/*
 * Shows a list of image paths as swipeable full-screen pages. Each path is inflated into a page
 * view up front, and pagerAdapter serves those views straight from pageViews. Deleting keeps
 * pageViews in step with imgPaths through updatePictures. finishWithResult publishes the remaining
 * paths on RxBus key 14 only when deletion was both allowed and used. The start helper always
 * passes canDelete false, so pictures opened through it cannot be deleted.
 */
package com.meltavex.owner.ui.mine_report;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.meltavex.owner.R;
import com.meltavex.owner.base.BaseActivity;
import com.meltavex.owner.utils.ImageLoader;
import com.meltavex.owner.utils.RxBus;

import java.util.ArrayList;
import java.util.List;

import app.databinding.AbstractViewPagerBinding;
import app.report.evaluate.EmptyEvaluateViewModel;
import app.report.evaluate.PictureBrowseClickListener;

public class PictureBrowsingActivity extends BaseActivity<EmptyEvaluateViewModel, AbstractViewPagerBinding> {
    // 可滑动的视图列表
    public ArrayList pageViews = new ArrayList();
    /**
     * initView replaces this list with the intent's "imgPaths". That extra must be present,
     * because its size is read right away.
     */
    public ArrayList imgPaths = new ArrayList();
    // 当前视图
    public int currentIndex = 0;
    /**
     * True only when the launching intent sets it, and start never does.
     */
    public boolean canDelete = false;
    // 已删除
    public boolean deleted = false;
    /**
     * Copied onto the pager to turn swiping on or off.
     */
    public boolean scrollEnabled = false;
    /**
     * Reads pageViews on every call, so removing a view and notifying is enough to update the
     * pager.
     */
    public PagerAdapter pagerAdapter = new PagerAdapter() {
        @Override
        public final int getCount() {
            return pageViews.size();
        }

        // 获取滑动的视图
        @Override
        public final Object instantiateItem(ViewGroup container, int position) {
            // The page view itself is the key object, which isViewFromObject compares by identity.
            container.addView((View) pageViews.get(position));
            return pageViews.get(position);
        }

        @Override
        public final boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        // 返回滑动位置
        @Override
        public final int getItemPosition(Object object) {
            // A removed view returns POSITION_NONE so the pager destroys it. The others report
            // their new index. Example: removing page 1 of 3 makes the old page 2 report 1.
            int index = pageViews.indexOf(object);
            return index == -1 ? POSITION_NONE : index;
        }

        // 销毁视图
        @Override
        public final void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view the pager hands in, which may no longer be in pageViews.
            container.removeView((View) object);
        }
    };

    /**
     * paths is cast to ArrayList<String>, so callers must pass an ArrayList.
     */
    public static void start(Context context, List paths, int currentIndex, boolean scrollEnable) {
        Intent intent = new Intent(context, PictureBrowsingActivity.class);
        intent.putStringArrayListExtra("imgPaths", (ArrayList<String>) paths);
        intent.putExtra("current", currentIndex);
        intent.putExtra("canDelete", false);
        intent.putExtra("isScrollEnable", scrollEnable);
        context.startActivity(intent);
    }

    @Override
    public final void initView() {
        imgPaths = getIntent().getStringArrayListExtra("imgPaths");
        currentIndex = getIntent().getIntExtra("current", 0);
        canDelete = getIntent().getBooleanExtra("canDelete", false);
        scrollEnabled = getIntent().getBooleanExtra("isScrollEnable", false);
        binding.titleBar.valueView.setText(getString(R.string.title_pic_detail));
        binding.titleBar.nameView.setOnClickListener(new PictureBrowseClickListener(this, 0));

        if (canDelete) {
            binding.titleBar.timeView.setText(getString(R.string.delete));
            binding.titleBar.timeView.setOnClickListener(new PictureBrowseClickListener(this, 1));
        }

        // 遍历资源
        for (int i = 0; i < imgPaths.size(); i++) {
            // All pages are inflated and loaded up front, one per path, in path order.
            @SuppressLint("InflateParams") View obtainView = LayoutInflater.from(this).inflate(R.layout.activity_touch_image, null);
            ImageView imageView = obtainView.findViewById(R.id.imageView);
            ImageLoader.loadImage((String) imgPaths.get(i), imageView);
            pageViews.add(obtainView);
        }

        binding.viewPager.scrollEnabled = scrollEnabled;
        binding.viewPager.setAdapter(pagerAdapter);
        binding.viewPager.setCurrentItem(currentIndex);
    }


    /**
     * Sends the remaining path list on key 14 only when deletion was enabled and something was
     * deleted.
     */
    public final void finishWithResult() {
        if (canDelete && deleted) {
            RxBus.publish(14, (Object) imgPaths);
        }
        finish();
    }

    /**
     * Drops the page of the picture just deleted from imgPaths; with none left, the screen closes.
     */
    public final void updatePictures() {
        // Removes the page at the current pager index, which relies on pageViews staying
        // index-aligned with imgPaths. notifyDataSetChanged then queries getItemPosition to drop
        // that page.
        pageViews.remove(binding.viewPager.getCurrentItem());
        pagerAdapter.notifyDataSetChanged();
        // Once the last picture is gone, the screen closes and reports the now-empty list.
        if (imgPaths.isEmpty()) {
            finishWithResult();
        }
    }

    @Override
    public final void onBackPressed() {
        // Back goes through finishWithResult so that deletions are reported.
        finishWithResult();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_picture_browsing;
    }

    
    @Override
    public final void observeData() {
    }
}
