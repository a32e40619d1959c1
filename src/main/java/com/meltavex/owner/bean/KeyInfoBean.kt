/*
 * Holds one key's fields and is Serializable, so it can travel in Intents and Bundles. The
 * @JvmField fields are plain public fields when read from Java.
 */
package com.meltavex.owner.bean

import java.io.Serializable

import kotlin.jvm.JvmField

/**
 * 钥匙信息
 */
class KeyInfoBean : Serializable {
    var id: Long = 0

    @JvmField
    var keyid: String? = null //钥匙id
    var userid: String? = null

    var vdef6: String? = null

    @JvmField
    var community: String? = null //小区名称

    var aucno: String? = null
    var auno: String? = null
    var algorithmVer: String? = null

    @JvmField
    var pid: String? = null

    @JvmField
    var autel: String? = null
    var aucommon: String? = null
    var auname: String? = null
    var pk_smallarea: String? = null
    var pk_housetype: String? = null
    var createDate: String? = null
    var validity: String? = null

    @JvmField
    var install_lock_name: String? = null //门锁名称

    @JvmField
    var lock_name: String? = null

    @JvmField
    var lock_id: String? = null

    /**
     * BuildingKeyNewAdapter keeps its own selection list and never reads this flag.
     */
    var isChecked = false //是否已选择

}
