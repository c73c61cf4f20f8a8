package com.norbelia.total.utils

/**
 * 验证工具类
 * 提供各种格式验证功能，包括：
 * - 邮箱格式验证
 * - 手机号格式验证
 * - QQ号格式验证
 * - 微信号格式验证
 * - 正则表达式模式匹配
 *
 */
object ValidationUtils {

    /**
     * 验证邮箱格式
     * @param str 待验证的邮箱字符串
     * @return 是否为有效邮箱格式
     */
    fun isEmail(str: String): Boolean {
        return str.isNotEmpty() && Regex("[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,4}").matches(str)
    }

    /**
     * 验证手机号格式
     * @param str 待验证的手机号字符串
     * @return 是否为有效手机号格式
     */
    fun isPhone(str: String): Boolean {
        // Exactly 11 digits, the first being 1.
        val regExp = "^1\\d{10}$"
        return str.isNotEmpty() && Regex(regExp).matches(str)
    }

    /**
     * 验证QQ号格式
     * @param str 待验证的QQ号字符串
     * @return 是否为有效QQ号格式
     */
    fun isQq(str: String): Boolean {
        // 5 to 12 digits with no leading zero.
        val regExp = "^[1-9]\\d{4,11}$"
        return str.isNotEmpty() && Regex(regExp).matches(str)
    }

    /**
     * 验证微信号格式
     * @param str 待验证的微信号字符串
     * @return 是否为有效微信号格式
     */
    fun isWeChat(str: String): Boolean {
        // 6 to 20 characters, starting with a letter.
        val regExp = "^[a-zA-Z][-_a-zA-Z0-9]{5,19}$"
        return str.isNotEmpty() && Regex(regExp).matches(str)
    }
}
