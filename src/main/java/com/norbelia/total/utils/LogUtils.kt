package com.norbelia.total.utils

import timber.log.Timber

/**
 * 日志工具类
 * 提供统一的日志输出接口
 *
 */
object LogUtils {
    /**
     * 输出Verbose级别日志
     * @param tag 日志标签
     * @param msg 日志消息
     */
    fun logVerbose(tag: String, msg: String) {
        Timber
            .tag(tag).v(msg)
    }
    /**
     * 输出Debug级别日志
     * @param msg 日志消息
     */
    fun logDebug(msg: String) {
        Timber
            .d(msg)
    }

    /**
     * 输出Debug级别日志
     * @param tag 日志标签
     * @param msg 日志消息
     */
    fun logDebugWithTag(tag: String, msg: String) {
        Timber
            .tag(tag).d(msg)
    }

    /**
     * 输出错误日志
     * @param tag 日志标签
     * @param msg 错误消息
     * @param throwable 异常对象
     */
    fun logErrorWithThrowable(tag: String, msg: String, throwable: Throwable) {
        Timber
            .tag(tag).e(throwable, msg)
    }

    /**
     * 输出Info级别日志
     * @param msg 日志消息
     */
    fun logInfo(msg: String) {
        Timber
            .i(msg)
    }

    /**
     * 输出Info级别日志
     * @param tag 日志标签
     * @param msg 日志消息
     */
    fun logInfoWithTag(tag: String, msg: String) {
        Timber
            .tag(tag).i(msg)
    }

    /**
     * 输出警告日志
     * @param msg 警告消息
     */
    fun logWarn(msg: String) {
        Timber
            .w(msg)
    }

    /**
     * 输出警告日志
     * @param tag 日志标签
     * @param msg 警告消息
     */
    fun logWarnWithTag(tag: String, msg: String) {
        Timber
            .tag(tag).w(msg)
    }

    fun logError(msg: String) {
        Timber.e(msg)
    }

    fun v(tag: String, msg: String) = logVerbose(tag, msg)

    fun debug(tag: String, msg: String) = logDebugWithTag(tag, msg)

    fun info(tag: String, msg: String) = logInfoWithTag(tag, msg)

    fun i(tag: String, msg: String) = logInfoWithTag(tag, msg)

    fun e(tag: String, msg: String) {
        Timber.tag(tag).e(msg)
    }
}
