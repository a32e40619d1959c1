/*
 * Shows two single-choice lists, one of houses and one of collection plans, above a styled notice
 * and a footer of agreement links, with a button gated on a checkbox. initData refills the
 * activity's list instances, which the lazily built adapters share, and marks row 0 in each.
 * Selection state lives in each adapter's selectedIndex and changes only through select from the
 * child-click listeners set in initView. The notice text is built with SpanBuilder, then
 * setParagraphSpacing adds a ParagraphSpacingSpan to each paragraph that has more text after it.
 * In the footer, ClickableLinkMovementMethod routes taps on clickable spans to their handlers.
 */
package com.meltavex.owner.kt.ui.collection

import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.LineHeightSpan
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.meltavex.owner.R
import com.meltavex.owner.bean.UserSpaceBean
import com.meltavex.owner.databinding.ActivityCollectionBinding
import com.meltavex.owner.kt.base.act.BaseActivity
import com.meltavex.owner.utils.SpanBuilder
import com.meltavex.owner.utils.ToastUtil
import app.statusbar.StatusBarUtil

class CollectionActivity : BaseActivity<CollectionVM, ActivityCollectionBinding>() {

    /**
     * Both lists are passed by reference to the adapters, so clearing and refilling them in
     * initData changes what the adapters show, and notifyDataSetChanged must follow each refill.
     */
    private val houseList = arrayListOf<UserSpaceBean>()
    private val planList = arrayListOf<CollectionPlanBean>()

    private val houseAdapter: CollectionHouseAdapter by lazy { CollectionHouseAdapter(houseList) }
    private val planAdapter: CollectionPlanAdapter by lazy { CollectionPlanAdapter(planList) }

    override fun initData() {
        houseList.clear()
        houseList.addAll(createTestHouses())
        // Marks the first row as chosen; with an empty list, index 0 matches no row, so no row
        // would appear selected.
        houseAdapter.selectedIndex = 0
        houseAdapter.notifyDataSetChanged()

        planList.clear()
        planList.addAll(createTestPlans())
        planAdapter.selectedIndex = 0
        planAdapter.notifyDataSetChanged()
    }

    override fun initView() {
        StatusBarUtil.setTranslucentStatus(this, binding.headerInclude.statusBarView)
        binding.headerInclude.statusBarView.setBackgroundColor(Color.TRANSPARENT)
        StatusBarUtil.setDarkStatusIcon(this)

        binding.headerInclude.titleText.setText("托收授权")
        binding.headerInclude.backButton.setOnClickListener { finish() }
        binding.headerInclude.rightText.setText("我的签约")
        binding.headerInclude.rightText.setTextColor(resources.getColor(R.color.blue))
        binding.headerInclude.rightText.setOnClickListener {
            startActivity(Intent(this, SigningListActivity::class.java))
        }

        binding.topList.setLayoutManager(LinearLayoutManager(this))
        binding.topList.setAdapter(houseAdapter)
        binding.topList.setNestedScrollingEnabled(true)
        // Fires only for child views that convert registers with addOnClickListener, the select
        // image here; select ignores a tap on the row that is already selected.
        houseAdapter.setOnItemChildClickListener { _, _, position -> houseAdapter.select(position) }

        binding.bottomList.setLayoutManager(LinearLayoutManager(this))
        binding.bottomList.setAdapter(planAdapter)
        binding.bottomList.setNestedScrollingEnabled(false)
        planAdapter.setOnItemChildClickListener { _, _, position -> planAdapter.select(position) }

        binding.roundButton.setOnClickListener {
            // The button only shows a message in both cases; the checkbox state is the only
            // condition checked.
            if (!binding.checkBox.isChecked) {
                ToastUtil.showMessageAsync("请先阅读同意相关协议")
            } else {
                ToastUtil.showMessageAsync("正在跳转微信……")
            }
        }

        // 授权须知
        val strRed = resources.getColor(R.color.red01)
        val strGray = resources.getColor(R.color.text_666666)
        val textBuilder = SpanBuilder()
        textBuilder.appendBold("授权须知")
            .setForegroundColor(strRed)
            .append("\n")
            .appendColored("•", strRed)
            .appendColored(" 授权成功后，腾讯支付将按照账单周期自动从您的微信支付账户扣缴，无须每月手动操作\n", strGray)
            .appendColored("•", strRed)
            .appendColored(" 如需解约，可在\"我的签约\"页面自主办理，次日生效\n", strGray)
            .appendColored("•", strRed)
            .appendColored(" 签约完成后系统将在 24 小时内完成生效确认，请耐心等待", strGray)
        // The builder's SpannableStringBuilder is changed in place by setParagraphSpacing, and it
        // is set on the view before release is called.
        val fullSpanned = textBuilder.builder
        // 给每段文字的尾部添加段落间距
        setParagraphSpacing(fullSpanned, dp2px(4f))
        binding.titleText.setText(fullSpanned)
        textBuilder.release()


        // 底部协议
        val textBuilder2= SpanBuilder()
        textBuilder2.append("我已阅读并同意")
            .appendClickable("《委托代扣服务协议》") {
                openWeb("委托代扣服务协议","http://community.example//zxxy.html")
            }
            .setForegroundColor(resources.getColor(R.color.red01))
            .appendColored("、", resources.getColor(R.color.text_666666))
            .appendClickable("《微信支付免密代扣协议》") {
                openWeb("微信支付免密代扣协议","http://community.example//xy.html")
            }
            .setForegroundColor(resources.getColor(R.color.red01))
            .appendColored("及", resources.getColor(R.color.text_666666))
            .appendClickable("《隐私授权说明》") {
                openWeb("隐私授权说明","http://community.example//xy.html")
            }
            .setForegroundColor(resources.getColor(R.color.red01))

        binding.footerText.setText(textBuilder2.builder)
        // Without a movement method, the clickable spans would not receive taps; touches outside a
        // link return false from this method.
        binding.footerText.movementMethod = ClickableLinkMovementMethod()

        // Tapping either listContainer or the footer text flips the checkbox.
        bindProtocolClick()
        textBuilder2.release()
    }

    private fun bindProtocolClick() {
        binding.listContainer.setOnClickListener{
            binding.checkBox.isChecked = !binding.checkBox.isChecked
        }

        binding.footerText.setOnClickListener{
            binding.checkBox.isChecked = !binding.checkBox.isChecked
        }
    }

    override fun observeData() {
    }

    override fun getVBInflate(): (LayoutInflater) -> ActivityCollectionBinding {
        return{ ActivityCollectionBinding.inflate(it) }
    }

    /**
     * 给多行文本的每段尾部添加间距
     */
    private fun setParagraphSpacing(spannable: SpannableStringBuilder, spacingInPx: Int) {
        // Walks the text one paragraph at a time, each paragraph running up to and including its
        // '\n'.
        var start = 0
        while (start < spannable.length) {
            // indexOf(char, fromIndex) 适用于 SpannableStringBuilder
            val end = spannable.indexOf('\n', start).let { idx ->
                if (idx == -1) spannable.length else idx + 1
            }
            // 每个包含至少一个字符的 span，以 '\n' 结尾（最后一段除外）
            if (end < spannable.length) {
                spannable.setSpan(
                    ParagraphSpacingSpan(end, spacingInPx),
                    start,
                    end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            // Since end is at least start + 1, the loop always advances and ends.
            start = end
        }
    }

    /**
     * 自定义 Span：在每段文字的尾部添加额外行距
     */
    class ParagraphSpacingSpan(
        private val paragraphEnd: Int,
        private val spacing: Int
    ) : LineHeightSpan {
        /**
         * Layout calls this for each line the span covers, where end is that line's end offset.
         * Only the line ending exactly at paragraphEnd, the paragraph's last line including its
         * '\n', grows, so wrapped lines inside a paragraph keep normal height.
         */
        override fun chooseHeight(
            text: CharSequence,
            start: Int,
            end: Int,
            spanStartV: Int,
            lineHeight: Int,
            fm: Paint.FontMetricsInt
        ) {
            // 只有包含此 span 终点的行才增加高度
            if (end == paragraphEnd) {
                // Raising both descent and bottom adds the space below the text rather than above
                // it.
                fm.descent += spacing
                fm.bottom += spacing
            }
        }
    }

    /**
     * Convert dp to pixels
     */
    private fun dp2px(dp: Float): Int {
        val density = resources.displayMetrics.density
        // Adding 0.5 before truncating rounds positive values to the nearest pixel.
        return (dp * density + 0.5f).toInt()
    }

    class ClickableLinkMovementMethod : LinkMovementMethod() {
        override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
            // DOWN on a link returns true so the matching UP is delivered; onClick runs only on
            // UP. Move and other actions fall through to false.
            if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_DOWN) {
                var x = event.x.toInt()
                var y = event.y.toInt()

                // Converts view coordinates to layout coordinates: remove padding, then add the
                // current scroll offset.
                x -= widget.totalPaddingLeft
                y -= widget.totalPaddingTop

                x += widget.scrollX
                y += widget.scrollY

                // The layout is null until the view has been laid out, so the touch is not
                // consumed.
                val layout = widget.layout ?: return false
                val line = layout.getLineForVertical(y)
                val off = layout.getOffsetForHorizontal(line, x.toFloat())

                // Collects every clickable span covering the touched character offset; when
                // several overlap, the first one returned gets the click.
                val link = buffer.getSpans(off, off, ClickableSpan::class.java)
                if (link.isNotEmpty()) {
                    if (event.action == MotionEvent.ACTION_UP) {
                        // Pending input events are cancelled before the span's onClick runs.
                        widget.cancelPendingInputEvents()
                        link[0].onClick(widget)
                    }
                    return true
                }
            }
            return false
        }
    }

    /**
     * Five fixed houses; the first two share a community name and differ only in building and
     * number.
     */
    private fun createTestHouses(): List<UserSpaceBean> {
        return listOf(
            createHouse("示例花园一期", "A区 1栋", "1502", "广东省深圳市龙岗区"),
            createHouse("示例花园一期", "C区 3栋", "802", "广东省深圳市龙岗区"),
            createHouse("示例花园二期", "B区 地下车库", "025号", "广东省深圳市龙岗区"),
            createHouse("示例雅苑", "2栋", "1201", "广东省深圳市光明区"),
            createHouse("示例天苑", "5栋", "2603", "广东省深圳市宝安区")
        )
    }

    private fun createHouse(
        communityName: String,
        buddingName: String,
        houseNum: String,
        cityName: String
    ): UserSpaceBean {
        // A default-constructed bean with only these four fields assigned.
        return UserSpaceBean().apply {
            community_name = communityName
            budding_name = buddingName
            house_num = houseNum
            city_name = cityName
        }
    }

    /**
     * Two fixed plans, of which only the first sets recommended.
     */
    private fun createTestPlans(): List<CollectionPlanBean> {
        return listOf(
            CollectionPlanBean(
                name = "全额方案",
                desc = "包含物业管理费/产权车位管理费 + 水费 + 电费，所有账单自动扣缴，无须每月手动操作",
                tag = "推荐",
                recommended = true
            ),
            CollectionPlanBean(
                name = "物业费方案",
                desc = "仅托收物业管理费/产权车位管理费，水电账单需单独缴纳",
                tag = "基础"
            )
        )
    }
}
