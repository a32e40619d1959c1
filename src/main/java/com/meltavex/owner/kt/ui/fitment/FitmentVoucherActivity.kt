/*
 * Shows a voucher screen. Intent extras set up the view model and the title, then the view model
 * loads the voucher. Each voucher it emits fills the views: its code is drawn as a QR bitmap, and
 * the decoration start and end dates are split into a month-day part and a year part. The receipt
 * link opens a web page using the most recently loaded voucher.
 */
package com.meltavex.owner.kt.ui.fitment

import android.graphics.Color
import android.graphics.Paint
import android.text.TextUtils
import android.view.LayoutInflater
import androidx.core.view.isVisible
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import app.databinding.ActivityFitmentVoucherBinding
import com.meltavex.owner.kt.base.act.BaseActivity
import com.meltavex.owner.kt.bean.resp.FitmentVoucherResp
import com.meltavex.owner.kt.ui.fitment.vm.FitmentVoucherVM
import com.meltavex.owner.utils.ImageLoader
import com.meltavex.owner.utils.QrCodeUtil
import app.statusbar.StatusBarUtil
import java.util.EnumMap

class FitmentVoucherActivity : BaseActivity<FitmentVoucherVM, ActivityFitmentVoucherBinding>() {

    /**
     * The writer and hints are built on first use and then reused for every voucher emitted later.
     */
    val writer by lazy { MultiFormatWriter() }
    val hints by lazy {
        EnumMap<EncodeHintType, Any>(EncodeHintType::class.java).apply {
            // UTF-8 allows non-ASCII code content to be encoded, and a margin of 0 removes the
            // quiet-zone border around the matrix.
            put(EncodeHintType.CHARACTER_SET, "utf-8") //设置编码
            put(EncodeHintType.MARGIN, 0) //设置空边距
        }
    }

    override fun getVBInflate(): (LayoutInflater) -> ActivityFitmentVoucherBinding {
        return ActivityFitmentVoucherBinding::inflate
    }

    override fun initView() {
        StatusBarUtil.setTranslucentStatus(this, binding.toolbar.statusBarView)
        StatusBarUtil.setDarkStatusIcon(this)

        // A missing extra becomes an empty id rather than null.
        viewModel.dsid = intent.getStringExtra("DATA") ?: ""
        viewModel.isWhitegarbage = intent.getBooleanExtra("isWhitegarbage", false)
        binding.toolbar.titleText.text = if (viewModel.isWhitegarbage) "白色垃圾清运" else "出入凭证"
        binding.toolbar.backButton.setOnClickListener {
            finish()
        }
        binding.tvShow.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        binding.tvShow.setOnClickListener {
            //查看收据
            viewModel.data.value?.let {
                it.jfpz_url?.let {
                    openWeb("查看收据", it)
                }
            }
        }
    }

    override fun initData() {
        viewModel.loadVoucher()
    }

    override fun observeData() {
        viewModel.data.observe(this) {
            binding.let { b ->
                val code = it.ljqy_code
                if (code == null) {
                    ImageLoader.load("", b.ivQrCode)
                } else {
                    // The code is encoded as a 210 by 210 matrix, which QrCodeUtil then turns into
                    // a bitmap in the given color.
                    val matrix = writer.encode(code, BarcodeFormat.QR_CODE, 210, 210, hints)
                    val bitmap = QrCodeUtil.createBitmap(matrix, Color.parseColor("#98c84c"), 0)
                    b.ivQrCode.setImageBitmap(bitmap)
                }
                b.tvAddress.text = it.address ?: ""
                // A null phone sets null text and an empty phone sets an empty string; only a
                // non-empty phone gets the label prefix.
                b.tvPhone.text = it.userphone?.let {
                    if (it.isEmpty()) "" else "业主联系方式: $it"
                }
                // Dates shorter than "yyyy-MM-dd" are shown unchanged
                b.tvStartDate.text = it.decoration_start_time?.let {
                    if (it.length >= 10) {
                        val sub = it.substring(5, 10)
                        "${sub.replace("-", "月").replace("-", "日")}日"
                    } else {
                        it
                    }
                } ?: ""
                // The year label takes the first four characters of the same start date.
                b.textThree.text = it.decoration_start_time?.let {
                    if (it.length >= 10) {
                        it.substring(0, 4)
                    } else {
                        it
                    }
                } ?: ""
                b.textOne.text = it.decoration_end_time?.let {
                    if (it.length >= 10) {
                        val sub = it.substring(5, 10)
                        "${sub.replace("-", "月")}日"
                    } else {
                        it
                    }
                } ?: ""
                b.textTwo.text = it.decoration_end_time?.let {
                    if (it.length >= 10) {
                        it.substring(0, 4)
                    } else {
                        it
                    }
                } ?: ""
                // The link is hidden whenever the receipt url is null or empty, in line with the
                // null check in the click handler.
                b.tvShow.isVisible = !TextUtils.isEmpty(it.jfpz_url)
            }
        }
    }
}
