/*
 * Base for screens that use an auto-created view model without a view binding.
 */
package com.meltavex.owner.kt.base.act

import androidx.viewbinding.ViewBinding
import com.meltavex.owner.kt.base.BaseVM

abstract class BaseVMActivity<VM : BaseVM> : BaseActivity<VM, ViewBinding>(){
    override var dbEnable : Boolean=false
}
