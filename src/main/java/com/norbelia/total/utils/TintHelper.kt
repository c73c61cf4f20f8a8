package com.norbelia.total.utils

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

/**
 * 用于动态为 Drawable 设置颜色色调。
 * @param context 上下文
 * @param resId Drawable 资源 ID
 * @param colorResId 颜色资源 ID
 * @return 设置了色调的 Drawable，若资源无效则返回 null
 */
object TintHelper {

    /**
     * The color resource is resolved through the given context.
     */
    fun getTintedDrawable(context: Context, resId: Int, colorResId: Int): Drawable? {
        // 获取 Drawable
        val drawable = ContextCompat.getDrawable(context, resId)
        // mutate() keeps the tint from changing other drawables loaded from the same resource,
        // since those share one state.
        return drawable?.apply {

            // 创建副本，避免影响原始资源
            mutate()
            // 应用色调
            DrawableCompat.setTint(this, ContextCompat.getColor(context, colorResId))
        }
    }

}
