/*
 * Backs checkUpdateVersion with a Preference keyed "checkUpdateVersion", passing -1 as its
 * default.
 */
package com.meltavex.owner.utils

import com.meltavex.owner.helper.Preference

object SpUtils {
    @JvmStatic
    var checkUpdateVersion: Int by Preference("checkUpdateVersion", -1)
}
