/*
 * Builds log and crash directory paths under the root from DownloadPathProvider, deletes old files
 * there, formats byte counts, and reads assets or streams into text. clearCache resolves both
 * paths and passes each to deleteOldFiles, which filters entries through isExpired. readAsset
 * opens an asset and hands the stream to readStream, which does the decoding.
 */
package com.norbelia.total.utils

import android.app.Application
import android.content.Context
import storage.DownloadPathProvider
import java.io.BufferedReader
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader

/*
 * 资源和文本文件读取工具类
 *
 */
object AssetFileReader {

    private const val TAG = "AGFileUtils"

    // 缓存过期时间：7天
    private const val CACHE_EXPIRY_MS = 7 * 24 * 60 * 60 * 1000L

    // 存储目录名称常量
    private const val LOG_DIR = "log"
    private const val CRASH_DIR = "crash"
    private const val CC_VIDEO_DIR = "CCVideo"
    private const val SHORT_VIDEO_DIR = "ShortVideo"
    private const val DATA_DIR = "data"
    private const val OKHTTP_DIR = "okhttp"
    private const val IMAGE_DIR = "image"

    /**
     * Only direct children are checked. listFiles returns null when the path is missing or is not
     * a directory, and the safe call then skips it. A child directory is removed only if it is
     * empty, since File.delete does not recurse. The delete runs while the second log message is
     * built, so it happens as part of forming that string.
     */
    private fun deleteOldFiles(file: File) {
        file.listFiles { pathname -> isExpired(pathname) }?.forEach {
            LogUtils.logVerbose(TAG, "delete old file path=${it.absolutePath}")
            LogUtils.logVerbose(TAG, "delete old file state=${it.delete()}")
        }
    }

    /**
     * A file is expired when its last change is at or before now minus 7 days, so a file modified
     * exactly 7 days ago is deleted.
     */
    private fun isExpired(file: File) =
        file.lastModified() <= System.currentTimeMillis() - CACHE_EXPIRY_MS

    /**
     * 清理缓存文件
     * @param context 应用上下文
     */
    fun clearCache(context: Application) {
        val logPath = getLogPath(context)
        if (logPath.isNotEmpty()) {
            deleteOldFiles(File(logPath))
        }
        val crashPath = getCrashPath(context)
        if (crashPath.isNotEmpty()) {
            deleteOldFiles(File(crashPath))
        }
    }

    /**
     * 格式化文件大小
     * @param size 文件大小（字节）
     * @return 格式化后的文件大小字符串
     */
    fun formatSize(size: Long): String {
        // Each unit is tested by integer division, and the value is then printed from the next
        // smaller unit. For example, 1536 gives kb=1 and mb=0, so the result is "1.50 KB".
        // 5,000,000 gives kb=4882, mb=4 and gb=0, so 4882/1024.0 gives "4.77 MB". Zero or negative
        // sizes end as "$size B". String.format uses the default locale, so the decimal mark may
        // vary.
        val kb: Long = size / 1024
        if (kb < 1) {
            return "$size B"
        }

        val mb = kb / 1024
        if (mb < 1) {
            return String.format("%.2f KB", size / 1024.0)
        }

        val gb = mb / 1024
        if (gb < 1) {
            return String.format("%.2f MB", kb / 1024.0)
        }

        val tb = gb / 1024
        if (tb < 1) {
            return String.format("%.2f GB", mb / 1024.0)
        }

        return String.format("%.2f TB", gb / 1024.0)
    }

    /**
     * 获取存储根路径
     * @param context 应用上下文
     * @return 存储根路径
     */
    fun getStorageRoot(context: Context?): String {
        // A null context throws NullPointerException here.
        return DownloadPathProvider.getDownloadPath(context!!)
    }

    /**
     * 获取崩溃日志存储路径
     * @param context 应用上下文
     * @return 崩溃日志存储路径
     */
    fun getCrashPath(context: Context?): String {
        return getStorageRoot(context) + File.separator + CRASH_DIR
    }

    /**
     * 获取日志存储路径
     * @param context 应用上下文
     * @return 日志存储路径
     */
    fun getLogPath(context: Context?): String {
        return getStorageRoot(context) + File.separator + LOG_DIR
    }

    /**
     * 从assets目录读取文件内容
     *
     * @param context Android上下文对象，用于访问assets目录
     * @param fileName 要读取的文件名（相对于assets目录的路径）
     * @param charsetName 字符编码名称，默认为"UTF-8"
     * @return 文件内容的字符串
     * @throws IOException 当文件读取过程中发生IO异常时
     */
    @Throws(IOException::class)
    fun readAsset(context: Context, fileName: String, charsetName: String = "UTF-8"): String {
        val assetManager = context.assets
        // An unknown charsetName makes readStream throw UnsupportedEncodingException, which is an
        // IOException.
        val inputStream: InputStream = assetManager.open(fileName)
        return readStream(inputStream, charsetName)
    }

    /**
     * 从输入流中读取内容并转换为字符串
     *
     * @param fileInputStream 输入流对象，包含要读取的文件内容
     * @param charsetName 字符编码名称，用于指定读取文件时的编码方式
     * @return 返回从输入流中读取的字符串内容
     * @throws UnsupportedEncodingException 当指定的字符编码不支持时抛出
     * @throws IOException 当读取文件时发生IO错误时抛出
     */
    @Throws(IOException::class)
    fun readStream(fileInputStream: InputStream, charsetName: String): String {
        val isr = InputStreamReader(fileInputStream, charsetName)
        val bufferedReader = BufferedReader(isr)
        val sb = StringBuilder()
        var line: String?
        while (bufferedReader.readLine().also { line = it } != null) {
            sb.append(line).append('\n')
        }
        isr.close()
        bufferedReader.close()
        return sb.toString()
    }


}
