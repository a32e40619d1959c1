/*
 * Holds one face record; as a data class it compares, hashes and copies all fields, and fields
 * typed Any? take whatever value the response holds.
 */
package com.meltavex.owner.bean

data class OfxFaceDataBean(
    var imgKey: String? = null,
    var idCard: String? = null,
    var mobile: String? = null,
    var lockMac: Any? = null,
    var cellId: Any? = null,
    var userName: String? = null,
    var faceFile: String? = null,
    var userId: Int? = null,
    var blockId: Any? = null,
    var unitId: Int? = null,
    var id: Int? = null,
    var imgFace: String? = null,
    var communityId: Int? = null,
    var status: Int? = null,
)
