package com.meltavex.owner.model

/**
 * 接口返回实体
 */
data class OldBaseResp<T>(var code: String? = "", var msg: String? = "", var data: T? = null) {

}
