/*
 * Converts response and data beans into the bean types used by lists and forms, and finds a staff
 * entry by parent id. Each converter returns a new list, and none of them changes its input.
 */
package com.meltavex.owner.utils

import com.meltavex.owner.bean.FaceDataManageBean
import com.meltavex.owner.bean.GirdImageBean
import com.meltavex.owner.bean.HaiKangLanviFenBean
import com.meltavex.owner.bean.KeyInfoBean
import com.meltavex.owner.bean.OfxFaceDataBean
import com.meltavex.owner.model.response.ButlerTeamResp
import app.ui.expandable.MultiItem

object KtExt {

    @JvmStatic
    fun formateFaceData(data: List<OfxFaceDataBean>?): List<FaceDataManageBean> {
        // A null or empty input yields a new empty ArrayList rather than null.
        if (data.isNullOrEmpty()) return arrayListOf()
        return data.mapTo(arrayListOf(), { o: OfxFaceDataBean ->
            val bean = FaceDataManageBean()
            // A null id stays null, while a null name or phone becomes "".
            bean.face_id = o.id?.toString()
            bean.face_name = o.userName ?: ""
            bean.face_phone = o.mobile ?: ""
            bean.face_pic = o.imgFace
            bean
        })
    }

    @JvmStatic
    fun indexOfFirst(id:String,data: List<ButlerTeamResp.TypeList.StaffUserList>): Int {
        // The scan returns the first index whose parent id equals id. A null parent never matches,
        // and -1 means no match.
        data.forEachIndexed { index, userList ->
            if (id.equals(userList.parent?.id)) {
                return index
            }
        }
        return -1
    }

    @JvmStatic
    fun isLicensePlate(str:String):Boolean{
        return str.matches("[京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼使领][A-HJ-NP-Z][A-HJ-NP-Z0-9]{4,5}[A-HJ-NP-Z0-9挂学警港澳]".toRegex(RegexOption.IGNORE_CASE))
    }

    @JvmStatic
    fun translateKeyInfo(source:List<HaiKangLanviFenBean>):List<KeyInfoBean>{
        val keyInfoBeanList = ArrayList<KeyInfoBean>(source.size)
        source.forEach {
            val bean=KeyInfoBean().apply {
                install_lock_name=it.name
                keyid=it.indexCode
            }
            keyInfoBeanList.add(bean)
        }
        return keyInfoBeanList
    }

    @JvmStatic
    fun translateToGrid(data:List<String>?):List<MultiItem>{
        val list = ArrayList<MultiItem>()
        // Null data skips the mapping, so the result is an empty list.
        data?.mapTo(arrayListOf(),{
            GirdImageBean(it)
        })?.let { gridList ->
            list.addAll(gridList)
        }
        return list
    }

}
