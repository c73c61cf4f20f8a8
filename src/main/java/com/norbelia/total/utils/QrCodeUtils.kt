/*
 * Builds a QR code bitmap with ZXing. The dp size is converted to pixels, the text is encoded into
 * a BitMatrix of that size, and each cell is copied as a black or white pixel.
 */
package com.norbelia.total.utils

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter

/**
 * 二维码工具类
 * 提供二维码生成功能，包括：
 * - 支持自定义尺寸和内容
 * - 异常处理和错误日志
 *
 */
object QrCodeUtils {

    /**
     * 创建二维码图片
     * @param str 二维码内容字符串
     * @param width 二维码宽度，默认 200dp
     * @param height 二维码高度，默认 200dp
     * @return 生成的二维码位图，生成失败时返回 null
     */
    fun createQrCode(str: String, width: Int = 200, height: Int = 200): Bitmap? {
        val finalWidth = ScreenUtils.dpToPx(width)
        val finalHeight = ScreenUtils.dpToPx(height)
        val writer = QRCodeWriter()
        // The bitmap starts as null, so a WriterException makes the method return null.
        var bitmap: Bitmap? = null
        try {
            val matrix = writer.encode(str, BarcodeFormat.QR_CODE, finalWidth, finalHeight)
            bitmap = Bitmap.createBitmap(finalWidth, finalHeight, Bitmap.Config.RGB_565)
            // setPixel runs once per pixel, so a 600×600 result takes 360,000 calls.
            for (i in 0..<finalWidth) {
                for (j in 0..<finalHeight) {
                    bitmap.setPixel(i, j, if (matrix.get(i, j)) Color.BLACK else Color.WHITE)
                }
            }
        } catch (e: WriterException) {
            e.printStackTrace()
        }

        return bitmap
    }
}
