/*
 * Shows four step images, highlights the one equal to current and turns taps into navigation to
 * that step's activity. The starting step comes from a styled attribute and also sets maxJump, the
 * highest step a tap may open. Callers set data, onClickStep and maxJump, and call changeStep to
 * move the highlight.
 */
package com.meltavex.owner.kt.widget

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.ImageGridBaseBinding
import com.meltavex.owner.R
import com.meltavex.owner.kt.bean.resp.DecorationService
import com.meltavex.owner.kt.ui.fitment.ConstructorRegisterActivity
import com.meltavex.owner.kt.ui.fitment.FitmentBillDetailActivity
import com.meltavex.owner.kt.ui.fitment.FitmentRegisterActivity
import com.meltavex.owner.kt.ui.fitment.GarbageActivity
import com.meltavex.owner.utils.ToastUtil

class FitmentStepView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding = ImageGridBaseBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Highlighted step, 1 to 4; any other value leaves all four images in their normal state.
     */
    private var current = 1
    var data: DecorationService? = null
    var onClickStep: ((Int) -> Unit)? = null
    /**
     * Highest step a tap may open; after the attribute is read, only callers change it.
     */
    var maxJump = 1

    init {
        if (attrs != null) {
            setAttributeSet(context, attrs)
        }
        binding.imageOne.setOnClickListener { clickStep(1) }
        binding.imageTwo.setOnClickListener { clickStep(2) }
        binding.imageThree.setOnClickListener { clickStep(3) }
        binding.imageFour.setOnClickListener { clickStep(4) }
    }

    private fun setAttributeSet(context: Context, attrs: AttributeSet) {
        val arr = context.obtainStyledAttributes(attrs, R.styleable.FitmentStepView)
        current = arr.getInt(0, 1)
        arr.recycle()
        // The starting step doubles as the jump limit, so later steps stay locked until maxJump is
        // raised.
        maxJump = current
        updateStep()
    }

    fun changeStep(step: Int) {
        current = step
        updateStep()
    }

    fun clickStep(step: Int) {
        // Example: with current 1 and maxJump 2, tapping 2 opens ConstructorRegisterActivity,
        // tapping 3 shows the toast and tapping 1 does nothing. The highlight is not moved here;
        // onClickStep or changeStep must do that.
        if (step <= maxJump && current != step) {
            val intent = when (step) {
                1 -> Intent(context, FitmentRegisterActivity::class.java)
                2 -> Intent(context, ConstructorRegisterActivity::class.java)
                3 -> Intent(context, GarbageActivity::class.java)
                4 -> Intent(context, FitmentBillDetailActivity::class.java)
                else -> {
                    Intent(context, FitmentRegisterActivity::class.java)
                }
            }
            // Without data the activity starts with no DATA or ID extras.
            data?.let {
                intent.putExtra("DATA", it)
                intent.putExtra("ID", it.dsid)
            }
            context.startActivity(intent)
            onClickStep?.invoke(step)
        } else if (step > maxJump) {
            ToastUtil.showMessageAsync("请按顺序填写")
        }
    }

    fun updateStep() {
        binding.imageOne.setImageResource(if (current == 1) R.mipmap.ic_fitment_step_1 else R.mipmap.ic_fitment_step_1_normal)
        binding.imageTwo.setImageResource(if (current == 2) R.mipmap.ic_fitment_step_2 else R.mipmap.ic_fitment_step_2_normal)
        binding.imageThree.setImageResource(if (current == 3) R.mipmap.ic_fitment_step_3 else R.mipmap.ic_fitment_step_3_normal)
        binding.imageFour.setImageResource(if (current == 4) R.mipmap.ic_fitment_step_4 else R.mipmap.ic_fitment_step_4_normal)
    }
}
