/*
 * Saves a bitmap as a timestamped PNG in the gallery after a permission request. requestAndSave
 * asks XXPermissions for READ_MEDIA_IMAGES through a PermissionInterceptor and calls saveToGallery
 * only when all requested permissions are granted. On Android 10 and newer the image goes through
 * a MediaStore insert; on older versions it is written to the app's external pictures folder and
 * then passed to the media scanner. Both paths encode through writePng and end with toast P4 or
 * O4.
 */
package com.norbelia.total.utils

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import com.norbelia.total.R
import com.hjq.permissions.XXPermissions
import app.permission.PermissionInterceptor
import toast.ToastUtils
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream

// 图片保存工具类
object BitmapSaver {

    /**
     * 保存到相册
     * @param context 上下文
     * @param bitmap 要保存的图片
     */
    private fun saveToGallery(context: Context, bitmap: Bitmap) {
        // Android 10+ 使用 MediaStore API
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val contentValues = ContentValues().apply {
                put(
                    MediaStore.MediaColumns.DISPLAY_NAME,
                    "QRCode_${System.currentTimeMillis()}.png"
                )
                put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
                // RELATIVE_PATH places the entry under Pictures/QRCode in shared storage. This
                // column exists only from API 29, so it stays inside the Q check.
                put(
                    MediaStore.MediaColumns.RELATIVE_PATH,
                    "Pictures/QRCode"
                )
            }

            val uri = context.contentResolver.insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                contentValues
            )

            // If insert or openOutputStream returns null, nothing is written and no toast is
            // shown. A failed write removes the new entry and shows the failure toast.
            uri?.let {
                try {
                    context.contentResolver.openOutputStream(it)?.use { outputStream ->
                        writePng(bitmap, outputStream)
                        ToastUtils.show(R.string.P4)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    // The partly written entry is removed, so no broken image stays in the
                    // gallery.
                    context.contentResolver.delete(it, null, null)
                    ToastUtils.show(R.string.O4)
                }
            }
        } else {
            // Android 10 以下版本
            val storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            val imageFile = File(storageDir, "QRCode_${System.currentTimeMillis()}.png")

            try {
                FileOutputStream(imageFile).use { outputStream ->
                    writePng(bitmap, outputStream)
                }
                // The scan starts after the stream is closed, so the finished file is indexed. The
                // callback is null, so the toast does not wait for the scan.
                MediaScannerConnection.scanFile(
                    context,
                    arrayOf(imageFile.toString()),
                    null,
                    null
                )
                ToastUtils.show(R.string.P4)
            } catch (e: Exception) {
                e.printStackTrace()
                ToastUtils.show(R.string.O4)
            }
        }

    }

    /**
     * Quality 100 is ignored for lossless PNG. The stream is flushed and closed here, so the
     * caller cannot write to it afterwards.
     */
    fun writePng(bitmap: Bitmap, outputStream: OutputStream) {
        bitmap.compress(
            Bitmap.CompressFormat.PNG,
            100,
            outputStream
        )
        outputStream.flush()
        outputStream.close()
    }

    fun requestAndSave(context: Context, bitmap: Bitmap) {
        XXPermissions.with(context)
            .permission("android.permission.READ_MEDIA_IMAGES")
            .interceptor(
                PermissionInterceptor(
                    context.getString(R.string.v4),
                    context.getString(R.string.v4)
                )
            ).request { _, allGranted ->
                if (allGranted) {
                    saveToGallery(context, bitmap)
                }
            }
    }

}
