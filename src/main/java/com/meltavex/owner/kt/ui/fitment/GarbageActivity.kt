/*
 * Drives a decoration-service step in which the user chooses between two garbage-handling options,
 * enters an area and sees a fee, then submits. Intent extras seed the view model's id and data.
 * Each onStart fetches config and data, and both results redraw the screen through updateView.
 * updateView fills the fields, re-posts hasGarbage and recomputes the fee. Its canChange result
 * then gates the option buttons. A successful submit arrives through nextResult, which opens the
 * bill detail screen and closes this one.
 */
package com.meltavex.owner.kt.ui.fitment

import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import com.meltavex.owner.databinding.ActivityGarbageBinding
import app.statusbar.StatusBarUtil
import com.meltavex.owner.kt.base.act.BaseActivity
import com.meltavex.owner.kt.bean.resp.DecorationService
import com.meltavex.owner.kt.ext.formatDouble
import com.meltavex.owner.kt.ext.setEnableStyle
import com.meltavex.owner.kt.ext.setSelectedStyle
import com.meltavex.owner.kt.ext.toPrice
import com.meltavex.owner.kt.ui.fitment.vm.GarbageVM
import com.meltavex.owner.utils.ToastUtil

class GarbageActivity : BaseActivity<GarbageVM, ActivityGarbageBinding>() {
    override fun getVBInflate(): (LayoutInflater) -> ActivityGarbageBinding = ActivityGarbageBinding::inflate
    override fun initData() {}

    override fun initView() {
        viewModel.id = intent.getStringExtra("ID")
        // A missing extra gives null, but an extra of another Serializable type throws
        // ClassCastException here.
        viewModel.data = intent.getSerializableExtra("DATA") as DecorationService?
        StatusBarUtil.setTranslucentStatus(this, binding.toolbar.statusBarView)
        StatusBarUtil.setDarkStatusIcon(this)
        binding.toolbar.statusBarView.setBackgroundColor(Color.TRANSPARENT)
        binding.toolbar.titleText.text = "垃圾清运"
        binding.toolbar.backButton.setOnClickListener { onBackPressed() }

        binding.buttonOne.setOnClickListener { submit() }
        binding.labelFour.setOnClickListener { openWeb("垃圾清运自运保证书", "http://property.example//gzxy/ljqyzybzs.html") }
        // postValue applies later on the main thread, so the observer restyles the buttons
        // afterwards; taps are ignored while canChange is false.
        binding.buttonThree.setOnClickListener { if (canChange) viewModel.hasGarbage.postValue(true) }
        binding.buttonTwo.setOnClickListener { if (canChange) viewModel.hasGarbage.postValue(false) }
        binding.inputView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // This fires on user edits and also on the setText in updateView, so the fee follows
            // loaded data too.
            override fun afterTextChanged(s: Editable?) {
                calcFee()
            }

        })
    }

    // Editing is locked once the status reaches 3
    var canChange = true

    override fun observeData() {
        viewModel.updateLiveData.observe(this) { updateView() }
        viewModel.configData.observe(this) { updateView() }
        // rowOne and rowThree are mutually exclusive: true shows rowOne, and false shows rowThree.
        viewModel.hasGarbage.observe(this) { value ->
            binding.rowThree.visibility = if (!value) View.VISIBLE else View.GONE
            binding.buttonThree.setSelectedStyle(value)
            binding.buttonTwo.setSelectedStyle(!value)
            binding.rowOne.visibility = if (!value) View.GONE else View.VISIBLE
        }
        // The id is forwarded only when present, so the detail screen receives no "ID" extra
        // otherwise.
        viewModel.nextResult.observe(this) {
            val intent = Intent(this, FitmentBillDetailActivity::class.java)
            if (viewModel.id != null) {
                intent.putExtra("ID", viewModel.id)
            }
            startActivity(intent)
            finish()
        }

    }

    /**
     * Running on every start, not once, refreshes the data after returning from another screen,
     * and overwrites any unsaved input.
     */
    override fun onStart() {
        super.onStart()
        viewModel.getConfig()
        viewModel.updateData()
    }

    private fun updateView() {
        val data = viewModel.data
        if (data != null) {
            // Missing or non-numeric decoration_statu falls back to 3.
            binding.stepView.maxJump = data.decoration_statu?.toIntOrNull() ?: 3
            binding.stepView.data = data

            // calcFee reads this text back as the first area, so the fee uses the formatted value.
            binding.titleView.text = viewModel.configData.value?.constarea?.toPrice("") ?: ""
            binding.inputView.setText(data.hitwall_area?.toPrice("") ?: "")

            // Only "1" means true; null or any other value gives false, replacing the user's
            // current choice on each refresh.
            viewModel.hasGarbage.postValue(data.garbage_removal == "1")

            calcFee()

            // The audit message is shown only for status "2" with a non-empty message.
            val showError = data.status == "2" && !viewModel.data?.audit_msg.isNullOrEmpty()
            binding.rowTwo.isVisible = showError
            if (showError) {
                binding.labelOne.text = viewModel.data?.audit_msg ?: ""
            }
        }

        viewModel.configData.value?.let {
            binding.labelTwo.text = buildString {
                append("装修垃圾面积(")
                append(it.garbage_price?.toPrice("") ?: "")
                append("元/㎡)")
            }
            binding.labelThree.text = buildString {
                append("打墙面积(")
                append(it.hitwall_price?.toPrice("") ?: "")
                append("元/㎡)")
            }
        }

        // Status "3" gives 3 < 3 = false and locks editing; null or non-numeric status counts as 0
        // and stays editable.
        canChange = (data?.status?.toIntOrNull() ?: 0) < 3
        binding.inputView.isEnabled = canChange
        binding.checkBox.isEnabled = canChange

        // This only ever checks the box; it never unchecks it.
        if ((data?.decoration_statu?.toIntOrNull() ?: 3) > 3) {
            binding.checkBox.isChecked = true
        }

        binding.buttonOne.setEnableStyle(canChange)
    }

    /**
     * Does nothing until config has loaded; e.g. area 10 at garbage_price 5 plus area 2 at
     * hitwall_price 20 gives 50 + 40 = 90.
     */
    private fun calcFee() {
        viewModel.configData.value?.let { config ->
            var fee = 0.00
            val area1 = binding.titleView.text.toString().formatDouble()
            val area2 = binding.inputView.text.toString().formatDouble()
            fee += area1 * config.garbage_price.formatDouble()
            fee += area2 * config.hitwall_price.formatDouble()
            binding.cellView.setContentText(fee.toPrice() ?: "")
        }
    }

    private fun submit() {
        // The agreement check applies only when hasGarbage is exactly false; a null value skips
        // it.
        if (viewModel.hasGarbage.value == false && !binding.checkBox.isChecked) {
            ToastUtil.showMessageAsync("请阅读并同意《垃圾清运自运保证书》")
            return
        }
        if (viewModel.hasGarbage.value == true) {
            viewModel.submit(binding.inputView.text.toString())
        } else {
            viewModel.submit()
        }
    }
}
