/*
 * One upload item; any type except UploadFileAdapter.TYPE_ADD is shown from pathUrl.
 */
package com.meltavex.owner.kt.widget

data class UploadFileEntity(
    var pathUrl: String? = null,
    var path: String? = null,
    val type: Int = 0
)
