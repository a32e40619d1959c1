/*
 * Empty view model that serves as SigningListActivity's BaseVM type argument.
 */
package com.meltavex.owner.kt.ui.collection

import com.meltavex.owner.kt.base.BaseVM

class CollectionVM : BaseVM() {
}
