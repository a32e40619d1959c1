/*
 * Shows one staff member's profile, star rating and comment list, and lets the user rate them and
 * post a comment with up to nine pictures. The profile arrives in the launching intent and is
 * pushed into the view model's detailData. initData then requests a fresh detail and the comments
 * for the member's source_user_id, and observers feed the results back through detailChanged and
 * commentListChanged. imgList is shared state behind the picture grid: picked pictures go in front
 * of two trailing add and take cells, which are dropped at the limit and restored below it or
 * after a successful post. Clicks and observer events reach the private handlers through listener
 * and observer objects that call the companion's static methods.
 */
package com.meltavex.owner.ui.butler_team

import app.adapter.BaseQuickAdapter
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.meltavex.owner.R
import com.meltavex.owner.adapter.GridImageAdapter
import com.meltavex.owner.bean.GirdImageAddBean
import com.meltavex.owner.bean.GirdImageBean
import com.meltavex.owner.bean.GirdImageTakeBean
import com.meltavex.owner.databinding.ActivityNewButlerDetailBinding
import com.meltavex.owner.kt.ui.fitment.MultiActionClickListener
import com.meltavex.owner.kt.base.act.BaseActivity
import com.meltavex.owner.model.response.ButlerCommentResp
import com.meltavex.owner.model.response.ButlerTeamResp.TypeList.StaffUserList
import com.meltavex.owner.ui.mine_report.PictureBrowsingActivity
import app.dialog.DialogUtils
import com.meltavex.owner.utils.ImageLoader
import com.meltavex.owner.utils.PlaceholderViewFactory
import com.meltavex.owner.utils.ToastUtil
import app.ui.expandable.MultiItem
import app.statusbar.StatusBarUtil

class NewButlerDetailActivity : BaseActivity<ButlerTeamVM, ActivityNewButlerDetailBinding>() {
    
    /**
     * Holds the member being shown and is replaced on each detail update; it stays null only until
     * initView runs.
     */
    var data: StaffUserList? = null

    private val MAX_PIC = 9

    /**
     * Mirrors the adapter's items so commentItemClick can look up the clicked comment by its
     * position.
     */
    private val commentList = ArrayList<ButlerCommentResp>()
    private val commentAdapter by lazy {
        ButlerCommentAdapter(commentList)
    }
    /**
     * The add and take cells are single instances, reused every time the grid is reset or
     * refilled, so the type checks in onSelectPic and imageItemClick find them.
     */
    private val girdImageAddBean = GirdImageAddBean()
    private val girdImageTakeBean = GirdImageTakeBean()
    /**
     * Starts with just the two action cells; pictures are inserted at index 0, so picture cells
     * always come before the action cells.
     */
    private val imgList = ArrayList<MultiItem>().apply {
        add(girdImageAddBean)
        add(girdImageTakeBean)
    }
    /**
     * Gives the picture grid five columns.
     */
    private val layoutManager by lazy {
        GridLayoutManager(this@NewButlerDetailActivity, 5)
    }
    private val gridImgAdapter by lazy {
        // The adapter is built on the same imgList instance, which every handler changes before
        // calling setNewData.
        GridImageAdapter(imgList).apply { deletable = true }
    }

    override fun initView() {
        // The intent must carry a StaffUserList under "data"; the non-null cast throws if it is
        // missing or of another type.
        data = (intent.getSerializableExtra("data") as StaffUserList).apply {
            viewModel.detailData.value = this
        }

        StatusBarUtil.setTranslucentStatus(this, binding.toolbarBinding.statusBarView)
        StatusBarUtil.setDarkStatusIcon(this)
        binding.toolbarBinding.backButton.setOnClickListener(NewButlerDetailClickListener(this, 0))

        // The title depends only on the parent id: ids "2", "3" and "4" each get their own title,
        // while any other id, a null parent or a null id falls back to the default.
        val title = data?.parent?.id?.let {
            when (it) {
                "2" -> "工程管理"
                "3" -> "清洁绿化"
                "4" -> "社区安全"
                else -> "管家服务"
            }
        } ?: "管家服务"

        binding.toolbarBinding.titleText.text = title

        commentAdapter.apply {
            // The placeholder view is shown while the comment list is empty.
            setEmptyView(PlaceholderViewFactory.createPlaceholderView("暂无评论"))
            setOnItemChildClickListener(ButlerItemClickListener(this@NewButlerDetailActivity, 0))
        }
        binding.listOne.apply {
            layoutManager = LinearLayoutManager(this@NewButlerDetailActivity)
            adapter = commentAdapter
        }

        // Each star row gets its own listener code; updateStar decides which row appears selected.
        binding.rowOne.setOnClickListener(NewButlerDetailClickListener(this, 1))
        binding.rowTwo.setOnClickListener(NewButlerDetailClickListener(this, 2))
        binding.rowThree.setOnClickListener(NewButlerDetailClickListener(this, 3))
        binding.rowFour.setOnClickListener(NewButlerDetailClickListener(this, 4))

        binding.listTwo.apply {
            layoutManager = this@NewButlerDetailActivity.layoutManager
            adapter = gridImgAdapter
        }

        gridImgAdapter.setOnItemChildClickListener(ButlerItemClickListener(this, 1))
        binding.titleView.setOnClickListener(NewButlerDetailClickListener(this, 5))

        // Fills the header from the intent data at once, before any network result arrives.
        updateView()
    }

    override fun observeData() {
        viewModel.detailData.observe(this, NewButlerDetailObserver(this, 0))
        viewModel.commentList.observe(this, NewButlerDetailObserver(this, 1))
        viewModel.pushSuccess.observe(this, NewButlerDetailObserver(this, 2))
    }

    override fun initData() {
        // Without a source_user_id neither the detail nor the comments are requested, so the
        // screen keeps the intent data and an empty list.
        val sourceUserId = data?.source_user_id ?: return
        viewModel.getDetail(sourceUserId)
        viewModel.getComment(sourceUserId)
    }

    override fun onSelectPic(path: String) {
        // Example: with eight pictures plus the two action cells (ten items), a ninth pick makes
        // the count 9, which meets MAX_PIC and removes both action cells, leaving nine items and
        // no way to add more.
        imgList.add(0, GirdImageBean(path))
        // Once the limit is reached, the add and take picture cells are hidden
        if (imgList.count { it is GirdImageBean } >= MAX_PIC) {
            imgList.removeAll { it is GirdImageAddBean || it is GirdImageTakeBean }
        }
        gridImgAdapter.setNewData(imgList)
    }

    fun clickPush() {

        val content = binding.inputEdit.text.toString()

        // Only the text is checked, so a post with pictures but no text is refused with a toast.
        if (content.isEmpty()) {
            ToastUtil.showMessageAsync("请输入评论内容")
            return
        }
        
        // filterIsInstance drops the action cells, so only picture paths are sent, in grid order.
        viewModel.pushlish(imgList.filterIsInstance<GirdImageBean>().map { it.pathOrUrl }, content)
    }

    private fun updateStar(star: String) {
        // Each star value selects one row and its icon; for example "3" selects rowTwo and
        // iconThree and clears the rest, and any value outside "1" to "4" leaves all of them
        // unselected.
        binding.rowOne.isSelected = "4" == star
        binding.iconFour.isSelected = "4" == star
        binding.rowTwo.isSelected = "3" == star
        binding.iconThree.isSelected = "3" == star
        binding.rowThree.isSelected = "2" == star
        binding.leftIcon.isSelected = "2" == star
        binding.rowFour.isSelected = "1" == star
        binding.iconFive.isSelected = "1" == star
    }

    private fun updateView() {
        // A local non-null copy shadows the field so the lines below can read it without null
        // checks.
        val data = data ?: return
        ImageLoader.load(data.headimgurl, binding.rightIcon)
        binding.valueThree.text = data.name
        binding.valueOne.text = "岗位: ${data.job}"
        binding.valueFour.text = data.remark
        binding.valueTwo.text = data.working_hours
        updateStar(data.star)
    }

    override fun getVBInflate(): (LayoutInflater) -> ActivityNewButlerDetailBinding = ActivityNewButlerDetailBinding::inflate

    private fun detailChanged(detail: StaffUserList) {
        data = detail
        updateView()
    }

    private fun commentListChanged(list: List<ButlerCommentResp>) {
        // Keeps commentList in step with the adapter so positions from item clicks index the right
        // comment.
        commentList.clear()
        commentList.addAll(list)
        commentAdapter.setNewData(list)
    }

    private fun pushSucceeded(int: kotlin.Long?) {
        // After a post the input is cleared and the grid returns to its starting state of the two
        // action cells, dropping all pictures.
        binding.inputEdit.setText("")
        imgList.clear()
        imgList.add(girdImageAddBean)
        imgList.add(girdImageTakeBean)
        gridImgAdapter.setNewData(imgList)
    }

    private fun imageItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            R.id.iv_delete_flag -> {
                // position is the adapter position, which matches the index in imgList because the
                // adapter was built on that list.
                imgList.removeAt(position)
                // Below the limit again: bring back the add and take picture cells if missing
                if (imgList.count { it is GirdImageBean } < MAX_PIC) {
                    if (imgList.all { it !is GirdImageAddBean }) {
                        imgList.add(girdImageAddBean)
                    }

                    if (imgList.all { it !is GirdImageTakeBean }) {
                        imgList.add(girdImageTakeBean)
                    }
                }
                gridImgAdapter.setNewData(imgList)
            }

            R.id.iv_directly_add -> showPermssionDialog(false)

            R.id.iv_take_pic -> showPermssionDialog(true)

            // Because pictures sit before the action cells, the adapter position equals the index
            // in the filtered path list passed to the browser.
            R.id.fl_image_area -> PictureBrowsingActivity.start(
                this@NewButlerDetailActivity,
                imgList.filterIsInstance<GirdImageBean>()
                    .map { it.pathOrUrl },
                position,
                false
            )
        }
    }

    private fun commentItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Throws if position is outside commentList.
        val item = commentList[position]

        when (view.id) {
            R.id.textMenu2 -> viewModel.likeReply(item.id)
            R.id.item_grid_images_take_photo_2 -> {
                // Deletion waits for the confirm dialog, whose listener receives this comment and
                // code 2.
                DialogUtils.createCancelDialog(this, "确定删除吗？", "确定", MultiActionClickListener(this, item, 2))
            }
        }
    }

    private fun back(view: View) = onBackPressed()

    private fun push(view: View) = clickPush()

    private fun deleteComment(item: ButlerCommentResp, view: View) {
        viewModel.delReply(item.id)
    }

    /**
     * Each star handler sends only its fixed value string to the view model; this screen changes
     * the highlighted row only through updateView.
     */
    private fun starFour(view: View) {
        viewModel.star("4")
    }

    private fun starThree(view: View) {
        viewModel.star("3")
    }

    private fun starTwo(view: View) {
        viewModel.star("2")
    }

    private fun starOne(view: View) {
        viewModel.star("1")
    }

    /** The handlers the listener and observer classes of this screen call. */
    companion object {
        @JvmStatic fun onBackClick(activity: NewButlerDetailActivity, view: View) = activity.back(view)
        @JvmStatic fun onStarFourClick(activity: NewButlerDetailActivity, view: View) = activity.starFour(view)
        @JvmStatic fun onStarThreeClick(activity: NewButlerDetailActivity, view: View) = activity.starThree(view)
        @JvmStatic fun onStarTwoClick(activity: NewButlerDetailActivity, view: View) = activity.starTwo(view)
        @JvmStatic fun onStarOneClick(activity: NewButlerDetailActivity, view: View) = activity.starOne(view)
        @JvmStatic fun onPushClick(activity: NewButlerDetailActivity, view: View) = activity.push(view)
        @JvmStatic fun onDetailChanged(activity: NewButlerDetailActivity, detail: StaffUserList) = activity.detailChanged(detail)
        @JvmStatic fun onCommentListChanged(activity: NewButlerDetailActivity, list: List<ButlerCommentResp>) = activity.commentListChanged(list)
        @JvmStatic fun onPushSuccess(activity: NewButlerDetailActivity, time: Long?) = activity.pushSucceeded(time)
        @JvmStatic fun onCommentItemChildClick(activity: NewButlerDetailActivity, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) =
            activity.commentItemClick(adapter, view, position)
        @JvmStatic fun onCommentItemClick(activity: NewButlerDetailActivity, item: ButlerCommentResp, view: View) = activity.deleteComment(item, view)
        @JvmStatic fun onImageItemChildClick(activity: NewButlerDetailActivity, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) =
            activity.imageItemClick(adapter, view, position)
    }
}
