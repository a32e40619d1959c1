/*
 * Runs a renovation registration form. It shows the user's phone and home, three tag lists (range,
 * location, type) and start and end dates, then validates and submits them through
 * FitmentRegisterVM. Config data fills the tag lists, and updateView then lays any saved record
 * from the intent over them. Choosing a range rebuilds the location list from that range's
 * position entries. A status of 3 or more locks editing, and a successful save moves on to
 * ConstructorRegisterActivity.
 */
package com.meltavex.owner.kt.ui.fitment

import com.meltavex.owner.R
import android.content.Intent
import android.graphics.Color
import android.view.View
import com.google.android.flexbox.FlexboxLayoutManager
import com.meltavex.owner.databinding.ActivityFitmentRegisterBinding
import com.meltavex.owner.kt.base.act.BaseActivity
import com.meltavex.owner.kt.bean.resp.DecorationService
import com.meltavex.owner.kt.ext.formatDate
import com.meltavex.owner.kt.ext.toPrice
import com.meltavex.owner.kt.ui.fitment.adapter.RegisterTagAdapter
import com.meltavex.owner.kt.ui.fitment.vm.FitmentRegisterVM
import com.meltavex.owner.utils.SpanBuilder
import com.meltavex.owner.utils.ToastUtil
import com.meltavex.owner.widget.datepicker.DatePickerDialog
import app.location.system.DeviceHelper
import app.location2.LocationUtils
import app.statusbar.StatusBarUtil
import com.dalretec.miaodou.sdk.common.util.DateUtil
import java.util.Calendar

/**
 * 装修登记页面
 */
class FitmentRegisterActivity : BaseActivity<FitmentRegisterVM, ActivityFitmentRegisterBinding>() {

    /**
     * Guards the date cells and the submit text; updateView sets it to false once the record's
     * status is 3 or more.
     */
    var canChange: Boolean = true

    /**
     * Built on first use; dates can be picked from now up to five years ahead.
     */
    private val datePicker by lazy {
        DatePickerDialog(
            this,
            { millis: Long ->
                val date = DateUtil.millisToDate(millis)
                // dateType says which cell opened the dialog: "start" fills cellFour and "end"
                // fills cellOne.
                if ("start" == dateType) {
                    binding.cellFour.setContentText(date)
                } else if ("end" == dateType) {
                    binding.cellOne.setContentText(date)
                }
                // Reset so that a later pick writes nowhere until a cell sets the type again.
                dateType = ""
            },
            System.currentTimeMillis(),
            Calendar.getInstance().apply {
                add(Calendar.YEAR, 5)
            }.timeInMillis,
        ).apply {
            disableCancel()
            hidePreciseTime()
            disableScrollLoop()
            disableAnim()
        }
    }

    private var dateType = "" // 时间选择类型

    val rangeData = arrayListOf<String>() // 装修范围

    /**
     * Single-select, so choosing a range drives which locations are listed.
     */
    val rangeAdapter by lazy { RegisterTagAdapter(rangeData) }

    val locationData = arrayListOf<String>() // 装修位置

    val locationAdapter by lazy {
        RegisterTagAdapter(locationData).apply {
            isMultiMode = true // 多选
        }
    }

    val typeData = arrayListOf<String>() // 施工涉及类型

    val typeAdapter by lazy {
        RegisterTagAdapter(typeData).apply {
            isMultiMode = true // 多选
        }
    }

    override fun initView() {
        // Both extras may be absent; updateView skips all record-based filling when data is null.
        viewModel.id = intent.getStringExtra("ID")
        viewModel.data = intent.getSerializableExtra("DATA") as DecorationService?

        StatusBarUtil.setTranslucentStatus(this, binding.toolbar.statusBarView)
        StatusBarUtil.setDarkStatusIcon(this)

        binding.toolbar.statusBarView.setBackgroundColor(Color.TRANSPARENT)
        binding.toolbar.titleText.text = "装修登记"
        binding.toolbar.backButton.setOnClickListener {
            onBackPressed()
        }

        binding.cellThree.setContentText(LocationUtils.getPhone())

        val userInfo = LocationUtils.getUserInfo()
        // Joins community, building and house number with no separator, for example "A" + "3" +
        // "101" gives "A3101"; it is empty when userSpace is null.
        binding.cellTwo.setContentText(
            userInfo.userSpace?.let { space ->
                "${space.community_name}${space.budding_name}${space.house_num}"
            }.orEmpty()
        )

        binding.listTwo.layoutManager = FlexboxLayoutManager(this)
        binding.listTwo.adapter = rangeAdapter.apply {
            // Picking a range replaces the location options with that range's position list, or
            // none if no config entry has that name; old location picks are cleared since they may
            // not be valid now.
            onSingleSelectedChange = {
                locationData.clear()
                locationData.addAll(
                    viewModel.configData.value?.decoration?.find { config ->
                        config.name == it
                    }?.position ?: arrayListOf()
                )
                locationAdapter.cleanSelected()
            }
        }

        binding.listOne.layoutManager = FlexboxLayoutManager(this)
        binding.listOne.adapter = locationAdapter

        binding.listThree.layoutManager = FlexboxLayoutManager(this)
        binding.listThree.adapter = typeAdapter

        // Starting value only; updateView replaces it from decoration_statu when a record exists.
        binding.stepView.maxJump = 4

        binding.cellFour.setOnClickListener {
            if (!canChange) {
                return@setOnClickListener
            }
            dateType = "start"
            // Reopens the picker at the cell's current text, or at now if the text is empty.
            if (binding.cellFour.content.isNotEmpty()) {
                datePicker.showWithDate(binding.cellFour.content)
            } else {
                datePicker.showWithMillis(System.currentTimeMillis())
            }
        }

        binding.cellOne.setOnClickListener {
            if (!canChange) {
                return@setOnClickListener
            }
            dateType = "end"
            if (binding.cellOne.content.isNotEmpty()) {
                datePicker.showWithDate(binding.cellOne.content)
            } else {
                datePicker.showWithMillis(System.currentTimeMillis())
            }
        }

        // The title text works as the submit button.
        binding.titleText.setOnClickListener {
            if (!canChange) {
                return@setOnClickListener
            }

            save()
        }

        binding.textThree.setOnClickListener {
            openWeb(
                "装修登记协议书",
                "http://portal.example//gzxy/zxdjxy.html"
            )
        }
    }

    override fun observeData() {
        // Rebuilds all three tag lists from fresh config, then calls updateView so a saved
        // record's choices are applied on top.
        viewModel.configData.observe(this) {
            // 更新数据
            val spanBuilder = SpanBuilder()
            spanBuilder.append("费用评估: ")
            // The deposit figure is shown in red after the label.
            spanBuilder.appendColored(
                it.security_deposit.toPrice(),
                Color.parseColor("#fff64a4a")
            )
            binding.textOne.text =
                spanBuilder.setAbsoluteSize(DeviceHelper.spToPx(this, 16f)).builder

            rangeData.clear()
            rangeData.addAll(it.decoration?.map { item ->
                item.name
            } ?: arrayListOf())

            // Preselects the first range so it matches the location list loaded from the first
            // config entry below.
            if (rangeData.isNotEmpty()) {
                rangeAdapter.setSelectedData(rangeData.first())
            } else {
                rangeAdapter.cleanSelected()
            }

            // 装修部位数据更新
            locationData.clear()
            locationData.addAll(it.decoration?.firstOrNull()?.position ?: arrayListOf())
            locationAdapter.cleanSelected()

            typeData.clear()
            typeData.addAll(it.decoration_types ?: arrayListOf())
            typeAdapter.cleanSelected()

            updateView()
        }

        viewModel.updateLiveData.observe(this) {
            updateView()
        }

        // After a successful save, moves to the constructor step with the same id and closes this
        // screen.
        viewModel.nextResult.observe(this) {
            val intent = Intent(this, ConstructorRegisterActivity::class.java)
            viewModel.id?.let { id ->
                intent.putExtra("ID", id)
            }
            startActivity(intent)
            finish()
        }
    }

    /**
     * Checks run in order and stop at the first failure with a toast. The date checks also reject
     * "请选择", the placeholder updateView puts in when no date is saved.
     */
    private fun save() {
        if (locationAdapter.selectedData.isNullOrEmpty()) {
            ToastUtil.showMessageAsync("请选择装修位置")
            return
        }

        if (typeAdapter.selectedData.isNullOrEmpty()) {
            ToastUtil.showMessageAsync("请选择施工涉及类型")
            return
        }

        if (binding.cellFour.content.isNullOrEmpty() ||
            binding.cellFour.content == "请选择") {
            ToastUtil.showMessageAsync("请选择开始时间")
            return
        }

        if (binding.cellOne.content.isNullOrEmpty() ||
            binding.cellOne.content == "请选择") {
            ToastUtil.showMessageAsync("请选择结束时间")
            return
        }

        if (!binding.agreeCheckBox.isChecked) {
            ToastUtil.showMessageAsync("请阅读并同意《装修登记协议书》")
            return
        }

        // Each selection is joined with commas; updateView splits the same fields on commas to
        // restore them.
        viewModel.saveData(
            rangeAdapter.selectedData.joinToString(","),
            locationAdapter.selectedData.joinToString(","),
            typeAdapter.selectedData.joinToString(","),
            binding.cellFour.content,
            binding.cellOne.content
        )
    }

    override fun onStart() {
        super.onStart()
        // Config and record are reloaded each time the screen becomes visible, so both observers
        // run again.
        viewModel.getConfig()
        viewModel.updateData()
    }

    /**
     * Does nothing until viewModel.data is set.
     */
    private fun updateView() {
        viewModel.data?.let {
            // 时间步骤更新
            binding.stepView.maxJump = it.decoration_statu?.toIntOrNull() ?: 1

            // 步骤视图数据更新
            binding.stepView.data = it

            // 具体数据更新
            binding.cellFour.setContentText(it.decoration_start_time?.formatDate("yyyy-MM-dd") ?: "请选择")
            binding.cellOne.setContentText(it.decoration_end_time?.formatDate("yyyy-MM-dd") ?: "请选择")

            rangeAdapter.setSelectedData(it.decoration_range?.split(",") ?: arrayListOf())

            // Matches the whole stored range string to a config name, so a stored value like "a,b"
            // finds no entry and leaves the location list empty.
            val finded = viewModel.configData.value?.decoration?.find { range ->
                range.name == it.decoration_range
            }

            locationData.clear()
            locationData.addAll(finded?.position ?: arrayListOf())
            locationAdapter.cleanSelected()

            // Selection is restored only after the list is rebuilt, since the cleanSelected call
            // above would wipe it.
            locationAdapter.setSelectedData(it.decoration_position?.split(",") ?: arrayListOf())

            typeAdapter.setSelectedData(it.decoration_types?.split(",") ?: arrayListOf())

            // 修改状态
            canChange = (it.status?.toIntOrNull() ?: 0) < 3
            if (!canChange) {
                binding.titleText.setBackgroundResource(R.mipmap.bg_button_gray)
                binding.agreeCheckBox.isEnabled = false
            }
            rangeAdapter.canChange = canChange
            locationAdapter.canChange = canChange
            typeAdapter.canChange = canChange

            // 更新装修当前步骤
            if (((it.decoration_statu?.toIntOrNull() ?: 1) > 1)) {
                // 当前步骤大于1就代表协议是同意了
                binding.agreeCheckBox.isChecked = true
            }

            // 显示该状态的相关数据
            val showIt = viewModel.data?.status == "2" &&
                    viewModel.data?.audit_msg.isNullOrEmpty().not()

            binding.containerOne.visibility = if (showIt) {
                View.VISIBLE
            } else {
                View.GONE
            }

            if (showIt) {
                binding.textTwo.text = viewModel.data?.audit_msg?:""
            }
        }
    }

    /**
     * Supplies the binding inflater that the base activity uses to build the view.
     */
    override fun getVBInflate() = ActivityFitmentRegisterBinding::inflate

    override fun initData() {

    }
}
