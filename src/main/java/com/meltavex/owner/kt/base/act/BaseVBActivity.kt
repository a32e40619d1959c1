/*
 * Base for screens that use a view binding without an auto-created view model.
 */
package com.meltavex.owner.kt.base.act

import androidx.viewbinding.ViewBinding
import com.meltavex.owner.kt.base.BaseVM

abstract class BaseVBActivity<DB : ViewBinding> : BaseActivity<BaseVM, DB>(){
    override var vmEnable : Boolean = false
}
