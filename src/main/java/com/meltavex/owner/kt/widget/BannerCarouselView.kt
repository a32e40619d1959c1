/*
 * Shows a looping image carousel. A BannerItem list is filtered to items that have an image URL
 * and handed to an inner adapter behind a ViewPager2, a row of dots mirrors it, and a placeholder
 * image stands in when nothing is left. For two or more items the adapter adds one extra page at
 * each end. When scrolling goes idle, the page callback jumps from an edge copy to the matching
 * real page, so swipes and auto-play wrap around. Auto-play is one posted Runnable:
 * scheduleAutoPlay removes it and reposts it only while canAutoPlay holds, and this is re-run
 * after every submit, setting change, window or visibility event and idle scroll.
 */
package com.meltavex.owner.kt.widget

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.provider.Settings
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.bumptech.glide.Glide
import com.meltavex.owner.R
import com.meltavex.owner.kt.bean.BannerItem
import com.meltavex.owner.utils.ImageLoader

/**
 * 通用轮播图组件：通过提供 BannerItem 列表实现轮播。
 */
class BannerCarouselView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Zero means no placeholder is set: the placeholder view then shows nothing, and bound pages
     * fall back to ic_default_img.
     */
    private var defaultImageResId: Int = 0
    private var isAutoPlayEnabled: Boolean = true
    /**
     * Once set through setAutoPlayIntervalMillis, this is never below
     * MIN_AUTO_PLAY_INTERVAL_MILLIS.
     */
    private var autoPlayIntervalMillis: Long = DEFAULT_AUTO_PLAY_INTERVAL_MILLIS
    private var imageScaleType: ImageView.ScaleType = ImageView.ScaleType.FIT_XY
    /**
     * Holds one listener, already wrapped with a type check; whether it is null decides if pages
     * are clickable at bind time.
     */
    private var onBannerClick: ((BannerItem, Int) -> Unit)? = null

    private val defaultImageView = ImageView(context)
    private val viewPager = ViewPager2(context)
    private val indicatorLayout = LinearLayout(context)
    private val adapter = BannerAdapter()
    private val accessibilityManager =
        context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
    /**
     * Advances one page with a smooth scroll and does not repost itself. The next run is posted
     * only when that scroll settles to idle and the callback calls scheduleAutoPlay. The
     * conditions are checked again here because state may have changed since posting.
     */
    private val autoPlayRunnable = Runnable {
        if (canAutoPlay()) {
            viewPager.setCurrentItem(viewPager.currentItem + 1, true)
        }
    }

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrollStateChanged(state: Int) {
            when (state) {
                // After any settle, first jump off an edge copy so the pager never rests on
                // position 0 or the last position, then restart the timer.
                ViewPager2.SCROLL_STATE_IDLE -> {
                    normalizeLoopPosition()
                    scheduleAutoPlay()
                }
                // A user drag cancels the pending advance so it cannot fight the finger; the timer
                // restarts when the drag settles.
                ViewPager2.SCROLL_STATE_DRAGGING -> removeCallbacks(autoPlayRunnable)
            }
        }

        // Adapter positions include the edge copies, so they are mapped back to list indexes
        // first; with three items, positions 0 and 3 both light dot 2.
        override fun onPageSelected(position: Int) {
            updateIndicator(adapter.toSourcePosition(position))
        }
    }

    init {
        // Attributes are read first so that the scale type and placeholder are known before the
        // placeholder view is set up.
        readAttributes(attrs)

        defaultImageView.scaleType = imageScaleType
        // Copies the content description this view holds at this point onto the placeholder image.
        defaultImageView.contentDescription = contentDescription
        addView(
            defaultImageView,
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        )
        showDefaultImage()

        viewPager.id = ViewCompat.generateViewId()
        viewPager.adapter = adapter
        // Stays hidden until submitList keeps at least one item.
        viewPager.visibility = GONE
        viewPager.registerOnPageChangeCallback(pageChangeCallback)
        (viewPager.getChildAt(0) as? RecyclerView)?.overScrollMode = View.OVER_SCROLL_NEVER
        addView(
            viewPager,
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        )

        indicatorLayout.orientation = LinearLayout.HORIZONTAL
        indicatorLayout.gravity = Gravity.CENTER
        // The dots are decorative; each page carries its own content description instead.
        indicatorLayout.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        addView(
            indicatorLayout,
            LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            ).apply {
                // 指示器距底部的间距
                bottomMargin = resources.getDimensionPixelSize(R.dimen.banner_indicator_bottom_margin)
            }
        )
    }

    private fun readAttributes(attrs: AttributeSet?) {
        // Without XML attributes the field defaults apply: auto-play on, 5000 ms, no placeholder,
        // FIT_XY.
        if (attrs == null) return

        // 属性下标：0 自动播放开关，1 播放间隔，2 默认图，3 图片缩放方式
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.BannerCarouselView)
        try {
            defaultImageResId = typedArray.getResourceId(2, 0)
            setAutoPlayEnabled(typedArray.getBoolean(0, true))
            // Goes through the setter, so a value below 1000 ms is raised to 1000.
            setAutoPlayIntervalMillis(typedArray.getInt(1, 5000).toLong())
            // Enum value 1 maps to CENTER_CROP, 2 to CENTER_INSIDE, and 0 or any other value to
            // FIT_XY.
            imageScaleType =
                when (typedArray.getInt(3, 0)) {
                    1 -> ImageView.ScaleType.CENTER_CROP
                    2 -> ImageView.ScaleType.CENTER_INSIDE
                    else -> ImageView.ScaleType.FIT_XY
                }
        } finally {
            // Recycled in finally so the TypedArray is released even if a read throws.
            typedArray.recycle()
        }
    }

    /**
     * 提交一组 BannerItem，内部会过滤 url 为空的项并刷新指示器和轮播状态。
     */
    fun <T : BannerItem> submitList(items: List<T>) {
        // Items whose URL is null, empty or whitespace are dropped, so every index below refers to
        // a displayable item.
        val validItems = items.filter { !it.bannerImageUrl.isNullOrBlank() }

        // Cancel the pending advance before swapping data so it cannot move the pager through the
        // old page count.
        removeCallbacks(autoPlayRunnable)
        adapter.submitList(validItems)
        buildIndicators(validItems.size)
        // Exactly one of the placeholder and the pager is visible; the placeholder shows only when
        // no item survived the filter.
        defaultImageView.isVisible = validItems.isEmpty()
        viewPager.isVisible = validItems.isNotEmpty()
        if (validItems.size > 1) {
            // Position 0 is the copy of the last item, so position 1 is the first real one; for
            // example, three items give five pages and the pager starts on page 1.
            viewPager.setCurrentItem(LOOP_EDGE_ITEM_COUNT - 1, false)
        } else {
            viewPager.setCurrentItem(0, false)
        }
        // Selects the first dot directly; with no items there are no dots, so this does nothing.
        updateIndicator(0)
        scheduleAutoPlay()
    }

    /**
     * 便捷方法：直接用图片 url 列表构建 UrlBannerItem 并提交。
     */
    fun submitUrls(imageUrls: List<String>) {
        // Each URL becomes a UrlBannerItem with no description; blank URLs are then dropped by
        // submitList.
        submitList(imageUrls.map(::UrlBannerItem))
    }

    /**
     * 便捷方法：为指定轮播项类型设置点击回调。
     */
    inline fun <reified T : BannerItem> setOnBannerClickListener(
        noinline listener: (T, Int) -> Unit
    ) {
        // The reified type supplies the Class, so the listener receives items already cast to T.
        setOnBannerClickListener(T::class.java, listener)
    }

    /**
     * 便捷方法：使用 Class 显式指定类型并设置点击回调。
     */
    fun <T : BannerItem> setOnBannerClickListener(itemClass: Class<T>, listener: (T, Int) -> Unit) {
        // Replaces any earlier listener. Clicks on items that are not itemClass are ignored, yet
        // those pages still become clickable because the wrapper itself is non-null.
        onBannerClick = { item, position ->
            if (itemClass.isInstance(item)) {
                listener(itemClass.cast(item), position)
            }
        }
        // Rebinds every page, because already bound pages captured the previous listener and
        // clickable state.
        adapter.notifyDataSetChanged()
    }

    /**
     * 清除点击事件监听（所有轮播项的点击都将被移除）。
     */
    fun clearOnBannerClickListener() {
        onBannerClick = null
        // Rebinding leaves each page not clickable, not focusable and with a null click listener.
        adapter.notifyDataSetChanged()
    }

    /**
     * 动态设置默认占位图资源，并刷新默认图与轮播图像。
     */
    fun setDefaultImage(@DrawableRes imageResId: Int) {
        defaultImageResId = imageResId
        // Updates the placeholder view now and rebinds pages so their loads use the new resource;
        // zero clears the placeholder, and pages then use ic_default_img.
        showDefaultImage()
        adapter.notifyDataSetChanged()
    }

    /**
     * 控制自动播放开关。
     */
    fun setAutoPlayEnabled(enabled: Boolean) {
        isAutoPlayEnabled = enabled
        // Takes effect at once: disabling cancels the pending advance, and enabling posts one if
        // the other conditions hold.
        scheduleAutoPlay()
    }

    /**
     * 使用 getter 读取当前自动播放状态。
     */
    fun isAutoPlayEnabled(): Boolean = isAutoPlayEnabled

    /**
     * 设置自动播放间隔（毫秒）。
     */
    fun setAutoPlayIntervalMillis(intervalMillis: Long) {
        // For example, 300 becomes 1000 and 8000 stays 8000; rescheduling restarts the countdown
        // with the new interval.
        autoPlayIntervalMillis = intervalMillis.coerceAtLeast(MIN_AUTO_PLAY_INTERVAL_MILLIS)
        scheduleAutoPlay()
    }

    /**
     * 使用 getter 读取当前自动播放间隔（毫秒）。
     */
    fun getAutoPlayIntervalMillis(): Long = autoPlayIntervalMillis

    /**
     * 开启自动播放（条件满足时开始轮播）。
     */
    fun startAutoPlay() {
        setAutoPlayEnabled(true)
    }

    /**
     * 停止自动播放。
     */
    fun stopAutoPlay() {
        setAutoPlayEnabled(false)
    }

    /**
     * 动态设定图片 ScaleType，并同时应用到默认图。
     */
    fun setImageScaleType(scaleType: ImageView.ScaleType) {
        // The adapter reads imageScaleType when it creates and binds pages, so existing pages need
        // a rebind.
        imageScaleType = scaleType
        defaultImageView.scaleType = scaleType
        adapter.notifyDataSetChanged()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Each window and visibility callback below re-runs the check; at most one advance is
        // pending, since scheduleAutoPlay always removes before posting.
        scheduleAutoPlay()
    }

    override fun onDetachedFromWindow() {
        // Cancelled before super so that no advance runs against a detached view.
        removeCallbacks(autoPlayRunnable)
        super.onDetachedFromWindow()
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        scheduleAutoPlay()
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        scheduleAutoPlay()
    }

    /**
     * Also fires when an ancestor's visibility changes, which isShown in canAutoPlay accounts for.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        scheduleAutoPlay()
    }

    private fun showDefaultImage() {
        if (defaultImageResId == 0) {
            defaultImageView.setImageDrawable(null)
        } else {
            defaultImageView.setImageResource(defaultImageResId)
        }
    }

    private fun scheduleAutoPlay() {
        // Removing first means repeated calls restart the delay instead of stacking several
        // pending advances.
        removeCallbacks(autoPlayRunnable)
        if (canAutoPlay()) {
            postDelayed(autoPlayRunnable, autoPlayIntervalMillis)
        }
    }

    /**
     * Every condition must hold: auto-play on, at least two real items, attached, shown, window
     * focused, touch exploration off and animations not disabled. A single item never rotates.
     */
    private fun canAutoPlay(): Boolean {
        return isAutoPlayEnabled &&
            adapter.realItemCount > 1 &&
            ViewCompat.isAttachedToWindow(this) &&
            isShown &&
            hasWindowFocus() &&
            !accessibilityManager.isTouchExplorationEnabled &&
            areSystemAnimationsEnabled()
    }

    private fun areSystemAnimationsEnabled(): Boolean {
        return try {
            // An animator duration scale of 0 counts as animations off; a missing setting reads as
            // 1.
            Settings.Global.getFloat(
                context.contentResolver,
                Settings.Global.ANIMATOR_DURATION_SCALE,
                1f
            ) > 0f
        } catch (_: Throwable) {
            // If the setting cannot be read, animations are treated as on and this check does not
            // block auto-play.
            true
        }
    }

    private fun normalizeLoopPosition() {
        val realItemCount = adapter.realItemCount
        // Zero or one item has no edge copies, so there is nothing to wrap.
        if (realItemCount <= 1) return

        val currentItem = viewPager.currentItem
        when (currentItem) {
            // Position 0 is the copy of the last item, so jump without animation to its real page;
            // with three items, 0 goes to 3.
            0 -> viewPager.setCurrentItem(realItemCount, false)
            // The last position is the copy of the first item, so jump to position 1; with three
            // items, 4 goes to 1.
            adapter.itemCount - 1 -> viewPager.setCurrentItem(LOOP_EDGE_ITEM_COUNT - 1, false)
        }
    }

    private fun buildIndicators(count: Int) {
        indicatorLayout.removeAllViews()
        indicatorLayout.isVisible = count > 1
        if (count <= 1) return

        // 指示器圆点尺寸与间距
        val size = resources.getDimensionPixelSize(R.dimen.banner_indicator_size)
        val margin = resources.getDimensionPixelSize(R.dimen.banner_indicator_margin)
        repeat(count) { index ->
            indicatorLayout.addView(
                View(context).apply {
                    // Dot 0 starts selected, matching the first real page chosen in submitList.
                    background = createIndicatorDrawable(index == 0)
                    importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
                },
                LinearLayout.LayoutParams(size, size).apply {
                    marginStart = margin
                    marginEnd = margin
                }
            )
        }
    }

    private fun updateIndicator(selectedPosition: Int) {
        // -1 comes from toSourcePosition on an empty list.
        if (selectedPosition == -1) return

        for (index in 0 until indicatorLayout.childCount) {
            // Builds a fresh drawable for every dot; the dot count equals realItemCount because
            // both come from the same filtered list.
            indicatorLayout.getChildAt(index).background = createIndicatorDrawable(index == selectedPosition)
        }
    }

    private fun createIndicatorDrawable(selected: Boolean): GradientDrawable {
        return GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(
                ContextCompat.getColor(
                    context,
                    if (selected) R.color.banner_indicator_selected else R.color.banner_indicator_normal
                )
            )
        }
    }

    /**
     * RecyclerView Adapter 负责展示无限轮播所需的额外占位项。
     */
    inner class BannerAdapter : RecyclerView.Adapter<BannerViewHolder>() {
        /**
         * A private copy of the submitted list, so later changes to the caller's list do not alter
         * what is bound.
         */
        private var items: List<BannerItem> = emptyList()

        val realItemCount: Int
            get() = items.size

        /**
         * Zero or one item gets no edge copies; n ≥ 2 items get one extra page at each end, n + 2
         * pages in all.
         */
        override fun getItemCount(): Int {
            return when {
                items.isEmpty() -> 0
                items.size == 1 -> 1
                else -> items.size + LOOP_EDGE_ITEM_COUNT
            }
        }

        fun submitList(newItems: List<BannerItem>) {
            items = newItems.toList()
            notifyDataSetChanged()
        }

        /**
         * ViewPager 内部页码同样会被扩展，Adapter 通过模运算将其映射回原始列表索引。
         */
        fun toSourcePosition(adapterPosition: Int): Int {
            if (items.isEmpty()) return -1
            if (items.size == 1) return 0
            // Shifts by one for the leading copy and wraps with modulo; adding items.size keeps
            // position 0 non-negative. With three items, positions 0 to 4 map to 2, 0, 1, 2, 0.
            return (adapterPosition - 1 + items.size) % items.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
            return BannerViewHolder(
                ImageView(parent.context).apply {
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    scaleType = imageScaleType
                }
            )
        }

        override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
            val sourcePosition = toSourcePosition(position)
            if (sourcePosition == -1) return

            val item = items[sourcePosition]
            holder.imageView.apply {
                // Set again on every bind so a changed imageScaleType reaches reused views.
                scaleType = imageScaleType
                val placeholderResId =
                    if (defaultImageResId != 0) defaultImageResId else R.drawable.ic_default_img
                ImageLoader.loadImage(item.bannerImageUrl ?: "", placeholderResId, this)
                // A null or blank description is replaced by a generated one with a 1-based index
                // and the total, such as item 2 of 3.
                contentDescription = item.bannerContentDescription?.takeIf { it.isNotBlank() }
                    ?: this@BannerCarouselView.context.getString(
                        R.string.carousel_item_description,
                        sourcePosition + 1,
                        items.size
                    )
                // Clickability follows whether a listener exists; a click reports the source
                // index, not the adapter position.
                isClickable = onBannerClick != null
                isFocusable = onBannerClick != null
                // When there is no listener, null is passed, which also clears a listener left
                // from an earlier bind.
                setOnClickListener(
                    onBannerClick?.let { listener ->
                        OnClickListener { listener(item, sourcePosition) }
                    }
                )
            }
        }

        override fun onViewRecycled(holder: BannerViewHolder) {
            // Cancels any pending Glide load on the recycled view and drops its click listener so
            // the old item is not delivered later.
            Glide.with(holder.imageView).clear(holder.imageView)
            holder.imageView.setOnClickListener(null)
            super.onViewRecycled(holder)
        }
    }

    companion object {
        private const val DEFAULT_AUTO_PLAY_INTERVAL_MILLIS = 5000L
        private const val MIN_AUTO_PLAY_INTERVAL_MILLIS = 1000L
        /**
         * One extra page at each end for wrapping; position LOOP_EDGE_ITEM_COUNT - 1 is therefore
         * the first real page.
         */
        private const val LOOP_EDGE_ITEM_COUNT = 2
        private const val FIRST_REAL_ITEM_POSITION = 1
    }

    /**
     * RecyclerView ViewHolder 仅持有 ImageView。
     */
    class BannerViewHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)

    /**
     * 基于 URL 的示例实现，便于快速用图片链接构造 Banner。
     */
    data class UrlBannerItem(
        override val bannerImageUrl: String,
        override val bannerContentDescription: String? = null
    ) : BannerItem
}
