/*
 * Resolves the ID for each ad slot by pairing a value from the app's string resources with the
 * matching admin parameter field and passing both to resolveId, where a non-empty admin value
 * wins. Nothing is cached, so every call reads AdminConfigHolder again and picks up new admin
 * values at once. isOpenScreenAdEnabled is the exception: it looks only at the admin open-screen
 * ID and ignores the strings fallback.
 */
package app.ads

import com.norbelia.total.R
import com.norbelia.total.utils.AdminConfigHolder
import app.startup.AppHolder

/** 解析广告位 ID（优先后台配置，其次 strings） */
object AdIdProvider {

    fun getQuavomexAppId(): String {
        val fromStrings = AppHolder.getApplication().getString(R.string.quavomex_app_id)
        return resolveId(fromStrings, AdminConfigHolder.getParams()?.quavomex_app_id)
    }

    fun getBannerId(): String {
        val fromStrings = AppHolder.getApplication().getString(R.string.quavomex_gro_more_banner_id)
        return resolveId(fromStrings, AdminConfigHolder.getParams()?.quavomex_gro_more_banner_id)
    }

    fun getExcitationId(): String {
        val fromStrings = AppHolder.getApplication().getString(R.string.quavomex_gro_more_excitation_id)
        return resolveId(fromStrings, AdminConfigHolder.getParams()?.quavomex_gro_more_excitation_id)
    }

    fun getInsertFullId(): String {
        val fromStrings = AppHolder.getApplication().getString(R.string.quavomex_gro_more_insert_full_id)
        return resolveId(fromStrings, AdminConfigHolder.getParams()?.quavomex_gro_more_insert_full_id)
    }

    fun getOpenScreenId(): String {
        val fromStrings = AppHolder.getApplication().getString(R.string.quavomex_gro_more_open_screen_id)
        return resolveId(fromStrings, AdminConfigHolder.getParams()?.quavomex_gro_more_open_screen_id)
    }

    /** 用于启动页 */
    fun getDefaultOpenScreenId(): String {
        val fromStrings = AppHolder.getApplication().getString(R.string.quavomex_gro_more_open_screen_id)
        return resolveId(fromStrings, AdminConfigHolder.getParams()?.quavomex_gro_more_open_screen_id)
    }

    /**
     * False when params are null, the field is null or the field is empty; the string resource is
     * not consulted here, unlike getOpenScreenId.
     */
    val isOpenScreenAdEnabled: Boolean
        get() = AdminConfigHolder.getParams()?.quavomex_gro_more_open_screen_id?.isNotEmpty() ?: false

    /** 后台配置非空时原样返回，否则返回去掉空格的 strings 值 */
    fun resolveId(fromStrings: String?, fromAdmin: String?): String {
        // Example: an admin value of "abc" returns "abc" untouched; an admin value that is null or
        // empty, with a strings value of " 12 34 ", returns "1234"; null from both sources returns
        // an empty string.
        if (!fromAdmin.isNullOrEmpty()) return fromAdmin
        return fromStrings?.replace(" ", "") ?: ""
    }
}
