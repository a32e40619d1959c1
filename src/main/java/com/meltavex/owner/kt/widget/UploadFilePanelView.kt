/*
 * Shows a flexible-wrapping list of picked pictures with a trailing type-1 entry that acts as the
 * add button, keeping at most maxSize entries. Layout attributes set the subtitle and limit, build
 * the list and wire the taps, but only when attributes are supplied. Picking goes through
 * selectPicResult, which receives a callback to call with the request url and the real path.
 * getPicList and setPicList read and replace the same list and refresh the adapter.
 */
package com.meltavex.owner.kt.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.adapter.BaseQuickAdapter
import app.databinding.AbstractRecyclerTextBinding
import com.google.android.flexbox.FlexboxLayoutManager
import com.meltavex.owner.R

/**
 *  上传文件、图片
 */
class UploadFilePanelView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     *  点击demo
     */
    var onDemoClick: (() -> Unit)? = null

    /**
     *  选择图片
     *  @param path 选择的路径
     */
    var selectPicResult: (((String,String) -> Unit) -> Unit)? = null

    /**
     * Entries shown by the adapter; picture entries come first and at most one type-1 entry sits
     * last.
     */
    private val imgList = ArrayList<UploadFileEntity>()

    private val adapter by lazy { UploadFileAdapter(imgList) }
    /**
     * Total entries allowed, the type-1 entry included while it is present.
     */
    var maxSize = 1

    private var binding: AbstractRecyclerTextBinding =
        AbstractRecyclerTextBinding.inflate(LayoutInflater.from(context), this, true)
    init {
        if (attrs != null) {
            setAttributeSet(context, attrs)
        }
    }

    private fun setAttributeSet(context: Context, attrs: AttributeSet) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.UploadFilePanelView)
        // Styleable index 1 gives the subtitle (empty if unset) and index 0 gives maxSize,
        // defaulting to 1.
        binding.subtitleView.text = typedArray.getString(1).orEmpty()
        maxSize = typedArray.getInt(0, 1)
        typedArray.recycle()
        imgList.add(UploadFileEntity(null, null, 1))
        binding.recyclerView.layoutManager = FlexboxLayoutManager(context)
        binding.recyclerView.adapter = adapter
        binding.titleView.setOnClickListener {
            onDemoClick?.invoke()
        }
        adapter.setOnItemChildClickListener { adapter, view, position ->
            val itemEntity = imgList[position]
            when (view.id) {
                R.id.image -> {
                    if (itemEntity.type == 1) {
                        // New picture goes to the front; with maxSize 1, [add] becomes [pic, add],
                        // which exceeds the limit, so the last entry (the add entry) is dropped,
                        // leaving [pic].
                        selectPicResult?.invoke { pathUrl, path ->
                            imgList.add(0, UploadFileEntity(pathUrl, path))
                            if (imgList.size > maxSize) imgList.removeLast()
                            adapter.notifyDataSetChanged()
                        }
                    } else {
                        // Tapping an existing picture replaces it in place, so the count is
                        // unchanged.
                        selectPicResult?.invoke { pathUrl, path  ->
                            itemEntity.pathUrl = pathUrl
                            itemEntity.path = path
                            adapter.notifyDataSetChanged()
                        }
                    }
                }

                R.id.delete -> {
                    // Restore the add button only when the panel was full (no add button present)
                    if (imgList.size >= maxSize && imgList.none { it.type == 1 }) imgList.add(UploadFileEntity(null, null, 1))
                    // With maxSize 3, deleting b from [a, b, c] gives [a, b, c, add] and then [a,
                    // c, add].
                    imgList.remove(itemEntity)
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }

    fun getPicList(): List<String> {
        // Skips the add entry; a null path becomes an empty string.
        return imgList.filterNot { it.type == 1 }.map { it.path.orEmpty() }
    }

    /**
     *  设置图片, add的那个itemView除外(添加按钮)
     *  @param data 网络图片请求的url地址    @param valuePic 实际的图片路径
     */
    fun setPicList(data: List<String>, valuePic: List<String>?) {
        imgList.clear()
        // Each url is paired with the path at the same index, falling back to the url when
        // valuePic is null or shorter.
        imgList.addAll(data.mapIndexed { index, s ->  UploadFileEntity(s, valuePic?.getOrNull(index) ?: s)})
        if (imgList.size < maxSize) imgList.add(UploadFileEntity(null, null, 1))
        adapter.notifyDataSetChanged()
    }

    companion object {
        /** The example link (ClickDispatcher case 2). */
        @JvmStatic
        fun handleDemoClick(panel: UploadFilePanelView, v: View?) {
            panel.onDemoClick?.invoke()
        }

        /** A tap on a picture or its delete mark, handled as the panel's own listener does (CallbackDispatcher kind 8). */
        @JvmStatic
        fun handleItemChildClick(panel: UploadFilePanelView, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            // Reuses the listener set up during attribute handling, so both tap routes behave the
            // same.
            panel.adapter.onItemChildClickListener.onItemChildClick(adapter, view, position)
        }
    }
}
