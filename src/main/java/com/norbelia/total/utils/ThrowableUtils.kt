/*
 * Formats throwables as text: either a one-line summary of the throwing frame or the full printed
 * stack trace.
 */
package com.norbelia.total.utils

import java.io.PrintWriter
import java.io.StringWriter

object ThrowableUtils {

    fun getThrowableSummary(throwable: Throwable): String {
        val summary: String
        val exceptionName = throwable.javaClass.name
        val list: Array<StackTraceElement> = throwable.stackTrace

        if (list.isNotEmpty()) {
            // 提取当前异常
            val clzName = list[0].className
            val methodName = list[0].methodName
            val lineNum = list[0].lineNumber
            val fileName = list[0].fileName
            summary = "$exceptionName: $clzName.$methodName() at $fileName line $lineNum"
        } else {
            return ""
        }
        return summary
    }

    /**
     * 获取异常堆栈错误.
     *
     * @param throwable 异常
     * @return String 返回错误堆栈 string
     */
    fun getStackTraceString(throwable: Throwable): String {
        val sw = StringWriter()
        val pw = PrintWriter(sw)
        return try {
            // printStackTrace writes the causes too, and finally closes the writer even if
            // printing throws.
            throwable.printStackTrace(pw)
            sw.toString()
        } finally {
            pw.close()
        }
    }


}
