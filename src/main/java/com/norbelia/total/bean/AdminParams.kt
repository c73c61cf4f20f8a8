/*
 * Plain data classes for server settings. Every field of AdminParams has a default, so it can be
 * built without arguments and any field left out keeps its zero or empty value. Prices are Doubles
 * and the switches are Ints, not Booleans.
 */
package com.norbelia.total.bean

/** An app's settings from the server; the same shape lists the developer's other apps. */
data class AdminParams(
    val name: String = "",
    val package_name: String = "",
    val icon: String = "",
    val app_desc: String = "",
    val version_name: String = "",
    val version_code: Int = 0,
    val apk_file_size: Long = 0,
    val down_app_url: String = "",
    val update_str: String = "",
    val registration_number: String = "",
    val registration_number_alias: String = "",
    val month_price_1: Double = 0.0,
    val month_price_3: Double = 0.0,
    val month_price_12: Double = 0.0,
    val permanent_price: Double = 0.0,
    val payment_switch: Int = 0,
    val integral_switch: Int = 0,
    val pay_wechat_app_id: String = "",
    val pay_alipay_app_id: String = "",
    val qq_hulian_app_id: String = "",
    val supportWechatLogin: Boolean = false,
    val startup_strategy: Int = 0,
    val openHelp: Int = 0,
    val vip_membership_privileges: String = "",
    val quavomexCompliance: Int = 0,
    val quavomex_app_id: String = "",
    val quavomex_gro_more_banner_id: String = "",
    val quavomex_gro_more_excitation_id: String = "",
    val quavomex_gro_more_insert_full_id: String = "",
    val quavomex_gro_more_open_screen_id: String = "",
)

/**
 * Just a name and a package name, both empty by default.
 */
data class AGPackageNames(val name: String = "", val package_name: String = "")
