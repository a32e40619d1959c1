/*
 * Holds a company application's form fields as nullable mutable strings. Because every field has a
 * default, it can be built with no arguments, and Serializable lets it be put into a Bundle or
 * Intent.
 */
package com.meltavex.owner.kt.bean

import java.io.Serializable

/**
 * Data class equals, hashCode and copy use every property here, and since all are var, changing
 * one after the object is added to a hash set changes its hash.
 */
data class CompanyFormBean(
    var id: String? = null,      //单据编号
    var headname: String? = null,      //法人
    var cellphone: String? = null,      //手机号码
    var cardtype: String? = null,      //证件类型
    var cardnumber: String? = null,      //证件号码
    var card_gh_img: String? = null,      //证件国徽面
    var card_gh_img_url: String? = null,
    var card_rt_img: String? = null,      //证件人头面
    var card_rt_img_url: String? = null,
    var company_name: String? = null,
    var company_statu: String? = null,      //状态
    var create_time: String? = null,      //创建时间
    var decoration_imgs: String? = null,      //房屋装修需要上传的图片
    var decoration_imgs_url: String? = null,
    var decoration_types: String? = null,      //房屋装修的类型
    var dsid: String? = null,
    var organization_code: String? = null,      //统一社会信用代码
    var organization_img: String? = null,      //营业执照图片
    var organization_img_url: String? = null,
    var user_id: String? = null      //用户id
) : Serializable
