/*
 * Inflates a data-binding layout from layoutId() and builds a fragment-scoped view model from the
 * first type argument. Android calls onCreateView, then onViewCreated, then onDestroyView: these
 * fill _binding, create viewModel and link its loading flag to the dialog, then clear _binding.
 * Set vmEnable and dbEnable before onCreateView runs.
 */
package com.meltavex.owner.kt.base.fra

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.dialog.LoadingDialog
import com.meltavex.owner.kt.base.BaseVM
import java.lang.reflect.ParameterizedType

/**
 *    desc   : Fragment 基类
 */
abstract class BaseVMVBFragment<VM : BaseVM, DB : ViewDataBinding> : Fragment() {

    lateinit var viewModel: VM

    /**
     * 关于 ViewModel：
     *      每个 Fragment 的 ViewModel 都是独立的，不相互影响
     */

    private fun createViewModel(): VM {
        val provider = ViewModelProvider(this)
        // Reads the type arguments of the runtime class's direct superclass, so a subclass must
        // extend this class directly with a concrete view model class as its first argument.
        val tp = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
        val vmClass = tp as Class<VM>
        return provider[vmClass]
    }

    var vmEnable = true
    var dbEnable = true

    private var _binding: DB? = null


    abstract fun layoutId(): Int

    private fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): DB {
        return DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            layoutId(),
            container,
            false,
            null
        ) as DB
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return if (dbEnable) {
            _binding = getViewBinding(inflater, container)
            return binding.root
        } else {
            super.onCreateView(inflater, container, savedInstanceState)
        }
    }

    override fun onDestroyView() {
        if (dbEnable) {
            _binding = null
        }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (vmEnable) {
            // When vmEnable is false, viewModel is never assigned, and reading it throws.
            viewModel = createViewModel()
            // The viewLifecycleOwner removes this observer when the view is destroyed, so a
            // recreated view does not register a second one.
            viewModel.isLoading().observe(viewLifecycleOwner) { onLoadingChanged(this, it) }
        }
    }

    /**
     * Throws outside the span from onCreateView to onDestroyView, and always throws when dbEnable
     * is false.
     */
    val binding: DB
        get() = _binding!!


    fun showLoading() {
        LoadingDialog.showLoading(requireActivity())
    }

    fun hideLoading() {
        LoadingDialog.dismissLoading()
    }

    companion object {
        /** The loading dialog follows the view model's isLoading (DispatchingObserver case 4). */
        @JvmStatic
        fun onLoadingChanged(fragment: BaseVMVBFragment<*, *>, isLoading: Boolean) {
            when (isLoading) {   // 订阅观察等待框需要通知执行的业务逻辑
                true -> fragment.showLoading()
                false -> fragment.hideLoading()
            }
        }
    }
}
