/*
 * Binds upload items into a list. A TYPE_ADD entry shows the add icon with its delete button
 * hidden, and any other entry loads pathUrl into the image. Image and delete taps go to the base
 * adapter's child-click handling.
 */
package com.meltavex.owner.kt.widget

import android.widget.ImageView
import app.adapter.BaseQuickAdapter
import app.adapter.BaseViewHolder
import com.meltavex.owner.R
import com.meltavex.owner.utils.ImageLoader

class UploadFileAdapter(data: MutableList<UploadFileEntity>) :
    BaseQuickAdapter<UploadFileEntity, BaseViewHolder>(R.layout.item_upload_file, data) {

    override fun convert(helper: BaseViewHolder, item: UploadFileEntity) {
        if (item.type == TYPE_ADD) {
            helper.setImageResource(R.id.image, R.mipmap.ic_upload_add)
        } else {
            // A null pathUrl is passed on as an empty string.
            ImageLoader.load(item.pathUrl ?: "", helper.findView(R.id.image) as ImageView)
        }
        helper.setVisible(R.id.delete, item.type != TYPE_ADD)
        helper.addOnClickListener(R.id.image)
        helper.addOnClickListener(R.id.delete)
    }

    companion object {
        const val TYPE_ADD = 1
    }
}
