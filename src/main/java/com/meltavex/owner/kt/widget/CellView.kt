/*
 * A settings-style row built from ImageInfoBaseBinding with an optional left icon, title, label,
 * content text and right image. Init inflates the layout and, when XML attributes are present,
 * reads the CellView styleable for drawables, colours, sizes and gravity. It then applies text and
 * visibility through the same setters used at runtime. Each setter updates both its field and its
 * view and returns this for chaining. Assigning title, label or content directly changes only the
 * field and not what is shown.
 */
package com.meltavex.owner.kt.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.res.ResourcesCompat
import com.meltavex.owner.App
import com.meltavex.owner.R
import app.databinding.ImageInfoBaseBinding

class CellView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var binding: ImageInfoBaseBinding
    /**
     * Set only from the image_icon attribute; no method changes it later.
     */
    private var iconDrawable: Drawable? = null
    private var rightDrawable: Drawable? = null
    /**
     * The right image is visible only while this flag is true and rightDrawable is non-null.
     */
    private var showRight: Boolean = false
    var title = ""
    var label = ""
    var content = ""

    init {
       binding = ImageInfoBaseBinding.inflate(LayoutInflater.from(context), this, true)
       attrs?.let {
           setAttributeSet(context, it)
       }
    }

    private fun setAttributeSet(context: Context, attrs: AttributeSet) {
        context.obtainStyledAttributes(attrs, R.styleable.CellView).apply {
            iconDrawable = getDrawable(R.styleable.CellView_image_icon)
            rightDrawable = getDrawable(R.styleable.CellView_image_right)
            showRight = getBoolean(R.styleable.CellView_view_show_right, false)
            // default right image when none is given
            if (rightDrawable == null) {
                // Because this fallback normally fills rightDrawable, whether the right image
                // shows usually depends on view_show_right alone.
                rightDrawable = ResourcesCompat.getDrawable(this@CellView.resources, R.drawable.ic_left_arrow, null)
            }
            title = getString(R.styleable.CellView_txt_title) ?: ""
            label = getString(R.styleable.CellView_txt_label) ?: ""

            content = getString(R.styleable.CellView_txt_content) ?: ""

            // Missing colours fall back to black for the content and grey for the title.
            val contentColor =
                getColor(
                    R.styleable.CellView_txt_color,
                    App.getColorById(R.color.textColorBlack)
                )
            val titleColor =
                getColor(
                    R.styleable.CellView_txt_title_color,
                    App.getColorById(R.color.textColorGrey)
                )

            binding.titleText.setTextColor(titleColor)
            // timeText displays the content value.
            binding.timeText.setTextColor(contentColor)

            // 0 marks an absent size, and pixel values are applied with COMPLEX_UNIT_PX so they
            // are not scaled again.
            val titleSize = getDimensionPixelSize(R.styleable.CellView_txt_title_size, 0)
            if (titleSize != 0) {
                binding.titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize.toFloat())
            }

            val subSize = getDimensionPixelSize(R.styleable.CellView_txt_subtitle_size, 0)
            if (subSize != 0) {
                binding.timeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, subSize.toFloat())
            }

            // -1 marks an absent gravity; any other value becomes the gravity flags of the content
            // text.
            val gravity = getInt(R.styleable.CellView_txt_subtitle_gravity, -1)
            if (gravity != -1) {
                binding.timeText.gravity = gravity
            }
            // Every attribute is read before this call; the remaining steps use only fields and
            // the binding.
            recycle()

            binding.titleText.text = title
            setLabelText(label)
            binding.imageRight.visibility =
                if (showRight && rightDrawable != null) View.VISIBLE else View.GONE
            rightDrawable?.let {
                binding.imageRight.setImageDrawable(it)
            }
            // Without image_icon, the left image is set to GONE and takes no space.
            binding.imageLeft.visibility = if (iconDrawable != null) View.VISIBLE else View.GONE
            iconDrawable?.let {
                binding.imageLeft.setImageDrawable(it)
            }
            showRight(showRight)
            // Blank content from XML hides the content view from the start.
            setContentText(content)
        }
    }

    /**
     * For example, showRight(true) with the default arrow makes the image VISIBLE, and
     * showRight(false) sets it to GONE.
     */
    fun showRight(show: Boolean): CellView {
        showRight = show
        binding.imageRight.visibility =
            if (showRight && rightDrawable != null) View.VISIBLE else View.GONE
        return this
    }

    /**
     * The content view is hidden when the text is blank: "" gives GONE and "5" gives VISIBLE.
     */
    fun setContentText(text: String): CellView {
        this.content = text
        binding.timeText.visibility = if (text.isNotBlank()) View.VISIBLE else View.GONE
        binding.timeText.text = text
        return this
    }

    /**
     * The label is shown in subtitleText, which is hidden when the label is blank.
     */
    fun setLabelText(label: String): CellView {
        this.label = label
        binding.subtitleText.visibility = if (label.isNotBlank()) View.VISIBLE else View.GONE
        binding.subtitleText.text = label
        return this
    }

    /**
     * The title view stays visible even when the title is empty.
     */
    fun setTitleText(title: String): CellView {
        this.title = title
        binding.titleText.text = title
        return this
    }

    /**
     * Exposes the title view so callers can style it beyond what the attributes allow.
     */
    fun getTitleView() = binding.titleText
}
