/*
 * A single-field text input with a title view, an optional label and an EditText, built from
 * TextInputBinding inside this LinearLayout. When created with XML attributes, it reads the shared
 * CellView styleable to set colours, text sizes, gravity, input type and the starting title,
 * label, content and hint. It also attaches the watcher that forwards each edit to onTextChange. A
 * view created in code without attributes gets none of this, so its onTextChange is never called.
 * Setters return this so calls can be chained.
 */
package com.meltavex.owner.kt.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import com.meltavex.owner.App
import com.meltavex.owner.R
import app.databinding.TextInputBinding

class CellInputView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var binding: TextInputBinding
    var title = ""
    var label = ""
    /**
     * Read by the watcher on every change, so assigning it any time after construction still takes
     * effect; null means edits go unreported.
     */
    var onTextChange: ((Editable?) -> Unit)? = null

    init {
       // The true flag attaches the inflated views as children of this view, which is why binding
       // is never added again.
       binding = TextInputBinding.inflate(LayoutInflater.from(context), this, true)
       attrs?.let {
           setAttributeSet(context, it)
       }
    }

    private fun setAttributeSet(context: Context, attrs: AttributeSet) {
        // Uses the same styleable as CellView, so both widgets accept the same XML attribute
        // names.
        context.obtainStyledAttributes(attrs, R.styleable.CellView).apply {
            title = getString(R.styleable.CellView_txt_title) ?: ""
            label = getString(R.styleable.CellView_txt_label) ?: ""

            val content = getString(R.styleable.CellView_txt_content) ?: ""
            val contentHint = getString(R.styleable.CellView_txt_hint) ?: ""

            // Missing colour attributes fall back to the app's black for content and grey for the
            // title.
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

            binding.counter.setTextColor(titleColor)
            binding.input.setTextColor(contentColor)

            // 0 marks an absent size. The value is already in pixels, so it is set with
            // COMPLEX_UNIT_PX to avoid scaling it twice. For example, 14sp at a scale of 3 arrives
            // as 42 and is applied as 42px.
            val titleSize = getDimensionPixelSize(R.styleable.CellView_txt_title_size, 0)
            if (titleSize != 0) {
                binding.counter.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize.toFloat())
            }

            val subSize = getDimensionPixelSize(R.styleable.CellView_txt_subtitle_size, 0)
            if (subSize != 0) {
                binding.input.setTextSize(TypedValue.COMPLEX_UNIT_PX, subSize.toFloat())
            }

            // -1 marks an absent gravity; any other value is passed straight to the EditText as
            // gravity flags.
            val gravity = getInt(R.styleable.CellView_txt_subtitle_gravity, -1)
            if (gravity != -1) {
                binding.input.gravity = gravity
            }

            // 0 marks an absent android:inputType, which keeps the input type set in the layout.
            val inputType = getInt(R.styleable.CellView_android_inputType, 0)
            if (inputType != 0) {
                binding.input.inputType = inputType
            }
            // Every attribute is read before this call; the remaining steps use only the locals
            // and the binding.
            recycle()

            binding.counter.text = title
            setLabelText(label)
            // Runs before the watcher is attached, so the starting content never reaches
            // onTextChange.
            setContent(content)
            setHint(contentHint)
            binding.input.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {

                }

                // Fires after each edit, whether typed or set through setContent.
                override fun afterTextChanged(s: Editable?) {
                    onTextChange?.invoke(s)
                }
            })
        }
    }


    /**
     * A blank label such as "  " sets the label view to GONE, so it takes no space.
     */
    fun setLabelText(label: String): CellInputView {
        this.label = label
        binding.label.visibility = if (label.isNotBlank()) View.VISIBLE else View.GONE
        binding.label.text = label
        return this
    }

    /**
     * Unlike setLabelText, this leaves the title view visible even when the title is empty.
     */
    fun setTitleText(title: String): CellInputView {
        this.title = title
        binding.counter.text = title
        return this
    }

    /**
     * Returns a String copy of the current text, so later edits do not change the returned value.
     */
    fun getContent() = binding.input.text.toString()
    fun getContentView(): EditText = binding.input
    fun getTitleView() = binding.counter
    /**
     * setText triggers the watcher, so calling this after construction also invokes onTextChange.
     */
    fun setContent(content: String): CellInputView {
        binding.input.setText(content)
        return this
    }

    fun setHint(hint: String): CellInputView {
        binding.input.hint = hint
        return this
    }
}
