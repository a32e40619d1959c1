/*
 * A dialog fragment that shows a confirmation sheet anchored to the bottom of the screen, with an
 * icon, title, content and two buttons. showNow stores the texts, the outside-cancel flag and both
 * callbacks in fields and then calls show, so the fields are set before the fragment is attached.
 * onCreateView inflates the binding, onViewCreated copies the fields into the views and wires the
 * buttons, and onStart sizes and positions the window. The binding exists only between
 * onCreateView and onDestroyView.
 */
package com.meltavex.owner.kt.widget

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.meltavex.owner.R

import app.databinding.FiveTextBinding

class CommonBottomConfirmDialog : DialogFragment() {

    private var _binding: FiveTextBinding? = null
    /**
     * Throws if read while _binding is null, so it may only be used while the view exists.
     */
    private val binding get() = _binding!!

    private var title: CharSequence = ""
    private var content: CharSequence = ""
    private var cancelText: CharSequence = "取消"
    private var confirmText: CharSequence = "确定"
    private var iconText: CharSequence = "!"

    private var cancelableOutside: Boolean = true

    private var onCancelClick: (() -> Unit)? = null
    private var onConfirmClick: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Text and callbacks live only in fields set by showNow, so a recreated instance has
        // nothing to show or invoke and is closed.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The window background is made transparent so that only the inflated layout's own
        // background is visible.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        _binding = FiveTextBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Cleared before super so the fragment holds no views after they are destroyed.
        _binding = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // Full width with wrapped height; together with bottom gravity this places the sheet
            // along the bottom edge.
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.BOTTOM)
            setDimAmount(0.45f)
            addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            setWindowAnimations(R.style.AppDialogBottomAnim)
        }
        // The same flag also sets isCancelable in onViewCreated.
        dialog?.setCanceledOnTouchOutside(cancelableOutside)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When false this also blocks the back key, so only the two buttons can close the dialog.
        isCancelable = cancelableOutside

        binding.fourthText.text = iconText
        binding.fifthText.text = title
        binding.thirdText.text = content
        binding.firstText.text = cancelText
        binding.secondText.text = confirmText

        // Each button runs its callback before dismissing, so the callback runs while the fragment
        // is still attached; a null callback just closes the dialog.
        binding.firstText.setOnClickListener {
            onCancelClick?.invoke()
            dismissAllowingStateLoss()
        }
        binding.secondText.setOnClickListener {
            onConfirmClick?.invoke()
            dismissAllowingStateLoss()
        }
    }

    fun showNow(
        manager: FragmentManager,
        title: CharSequence,
        content: CharSequence,
        cancelText: CharSequence = "取消",
        confirmText: CharSequence = "确定",
        iconText: CharSequence = "!",
        cancelableOutside: Boolean = true,
        onCancel: (() -> Unit)? = null,
        onConfirm: (() -> Unit)? = null
    ) {
        this.title = title
        this.content = content
        this.cancelText = cancelText
        this.confirmText = confirmText
        this.iconText = iconText
        this.cancelableOutside = cancelableOutside
        this.onCancelClick = onCancel
        this.onConfirmClick = onConfirm
        // Every field must be assigned before this call, because onViewCreated reads them after
        // the transaction runs.
        show(manager, "CommonBottomConfirmDialog")
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Uses a custom theme instead of the default dialog created by DialogFragment.
        return Dialog(requireContext(), R.style.AppDialogFullScreenBottom)
    }
}
