package com.norbelia.total.utils

import androidx.annotation.StringRes
import androidx.compose.ui.graphics.Color
import com.norbelia.total.bean.WithdrawStatus

/**
 * 提现状态映射工具类
 */
object WithdrawStatusMapper {

    /**
     * 通过字符串状态获取显示文本资源ID
     * @param status 字符串状态
     * @return 显示文本的资源ID
     */
    @StringRes
    fun getStringResId(status: String): Int {
        return WithdrawStatus.fromString(status).stringResId
    }

    /**
     * 通过字符串状态获取颜色值
     * @param status 字符串状态
     * @return 对应的颜色值
     */
    fun getStringColor(status: String): Color {
        return WithdrawStatus.fromString(status).stringColor
    }
}
