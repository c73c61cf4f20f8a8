/*
 * Sets status bar color, transparency and icon darkness across Android versions and the Flyme and
 * MIUI ROMs. On API 23 and up it uses SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, plus WindowInsetsController
 * appearance on API 30 and up. On older Flyme and MIUI builds it sets vendor flags through
 * reflection, catching every failure and returning false. applyStatusBar and setDarkStatusBarIcon
 * check the API level before the ROM, so the vendor paths run only below API 23. setStatusBarTheme
 * runs its steps in a fixed order: fit content to the system windows, make the bar transparent,
 * paint the color, then try dark icons.
 */
package com.norbelia.total.utils

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowInsetsController
import android.view.WindowManager
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.norbelia.total.R
import java.util.regex.Pattern

object StatusBarUtils {

    /**
     * FLAG_TRANSLUCENT_STATUS exists only from KITKAT, so applyStatusBar uses it only at or above
     * this level.
     */
    private val MIN_TRANSPARENT_SDK = Build.VERSION_CODES.KITKAT
    val LIGHT_STATUS_APPEARANCE = WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS

    /**
     * 去除或添加状态栏深色icon的flag
     */
    private fun setLightStatusBarFlag(window: Window?, hasFlag: Boolean) {
        // With no window the start value already has the light bit set, but it is written back
        // only when a window exists, so a null window changes nothing.
        var curSystemUiVisibility = if (window != null && window.decorView != null) {
            window.decorView.systemUiVisibility
        } else {
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }

        curSystemUiVisibility = if (hasFlag) {
            curSystemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            // Clears only the light bit by AND-ing with its inverse, so all other visibility flags
            // stay as they were.
            curSystemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }

        window?.decorView?.systemUiVisibility = curSystemUiVisibility
    }

    fun applyStatusBar(window: Window?, initialBackground: Int, targetAlpha: Float) {
        if (window == null) return

        // Branch order matters: every device on API 23 or higher takes the first branch, so the
        // Flyme and MIUI branches run only below 23, and the last one only on API 19 to 22 devices
        // that are neither. Below API 19 nothing happens, and no branch ever turns dark icons off.
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> {
                setLightStatusBarFlag(window, true)
                setupTranslucentWindow(window, initialBackground, targetAlpha)
            }

            isFlymeOs() -> {
                setMeizuDarkIcon(window, true)
                setupTranslucentWindow(window, initialBackground, targetAlpha)
            }

            isMiuiOs() -> {
                setMiuiDarkIcon(window, true)
                setupTranslucentWindow(window, initialBackground, targetAlpha)
            }

            Build.VERSION.SDK_INT >= MIN_TRANSPARENT_SDK -> {
                // This fallback only makes the bar translucent; it ignores initialBackground and
                // targetAlpha and leaves icon color as it was.
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            }
        }
    }

    /**
     * 在Flyme OS4 或以上的版本中，通过 设置meizuFlags可以让状态栏文字和提示颜色变成灰色：（状态栏颜色不变）
     *
     * @param darkIcon 值 true代表灰色，反之其他颜色
     * @return 是否成功
     */
    fun setMeizuDarkIcon(window: Window?, darkIcon: Boolean): Boolean {
        if (window != null) {
            try {
                val lp = window.attributes
                // These fields are looked up on the framework LayoutParams class; where they are
                // absent getDeclaredField throws, and the method logs and returns false.
                val darkFlag = WindowManager.LayoutParams::class.java.getDeclaredField(
                    "MEIZU_FLAG_DARK_STATUS_BAR_ICON"
                )
                val meizuFlags = WindowManager.LayoutParams::class.java.getDeclaredField("meizuFlags")
                darkFlag.isAccessible = true
                meizuFlags.isAccessible = true
                // darkFlag is static, so it is read with a null receiver; meizuFlags is an
                // instance field read from this window's attributes.
                val bit = darkFlag.getInt(null)
                var value = meizuFlags.getInt(lp)
                if (darkIcon) {
                    value = value or bit
                } else {
                    value = value and bit.inv()
                }
                meizuFlags.setInt(lp, value)
                // Assigning the attributes back is what makes the window apply the changed flags.
                window.attributes = lp
                return true
            } catch (e: Exception) {
                LogUtils.logDebugWithTag("StatusBar", "darkIcon: failed")
            }

        }

        return false
    }

    /**
     * 在MIUI v6 或以上的版本中，通过 设置extraFlagField可以让状态栏文字变成灰色
     *
     * @param darkmode 值 true代表灰色，反之其他颜色
     * @return 是否成功
     */
    fun setMiuiDarkIcon(window: Window, darkmode: Boolean): Boolean {
        val clazz = window.javaClass
        try {
            // Class.forName throws where this class is missing, so the catch returns false.
            val layoutParams = Class.forName("android.view.MiuiWindowManager\$LayoutParams")
            val field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE")
            val darkModeFlag = field.getInt(layoutParams)
            //这里的这个拿到MIUI内部层的方法里面调用
            val extraFlagField = clazz.getMethod("setExtraFlags", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
            // The flag is always the second argument, and it is the first argument only when
            // darkmode is true, otherwise 0.
            extraFlagField.invoke(window, if (darkmode) darkModeFlag else 0, darkModeFlag)
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }


    /**
     * 根据id获取状态栏高度
     */
    fun getStatusBarHeight(context: Context): Int {
        var result = 0
        // Looks up the framework dimension by name; it returns 0 when the identifier is not found.
        val resId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resId > 0) {
            result = context.resources.getDimensionPixelSize(resId)
        }
        return result
    }

    fun setupTranslucentWindow(window: Window, color: Int, alpha: Float) {
        // statusBarColor only takes effect with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set and
        // FLAG_TRANSLUCENT_STATUS cleared, so both flags change before the color is set.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = adjustColorAlpha(color, alpha)

        // OR-ing keeps the existing flags, including a light-status bit set earlier, while the
        // layout flags let content extend under the bar.
        window.decorView.systemUiVisibility =
            window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    }

    /**
     * Set the status bar color
     *
     * @param transparency is transparent
     */
    fun setStatusBarTheme(activity: Activity, transparency: Boolean, color: Int) {
        setContentFitsSystemWindows(activity)
        if (!transparency) {
            // remove initial status bar
            setStatusBarColor(activity, R.color.r)
        }

        // set custom status bar
        setTransparentStatus(activity)
        // setTransparentStatus has just replaced all system UI flags, so the dark-icon step has to
        // come after it or its bit would be wiped.
        setStatusBarColor(activity, color)
        // When no dark-icon path applies, the bar is painted again with another color resource in
        // place of color.
        if (!setDarkStatusBarIcon(activity, true)) {
            setStatusBarColor(activity, R.color.f)
        }
    }

    /**
     * 判断是否Flyme OS系统
     */
    fun isFlymeOs(): Boolean {
        // Flyme is detected by a literal in the fingerprint or incremental version, or by a
        // case-insensitive regex search in Build.DISPLAY.
        return (Build.FINGERPRINT.contains("Flyme_OS_4")
            || Build.VERSION.INCREMENTAL.contains("Flyme_OS_4")
            || Pattern.compile(
                "Flyme OS [4|5]", Pattern.CASE_INSENSITIVE
            ).matcher(Build.DISPLAY).find())
    }


    /**
     * 判断是否是小米MIUI系统
     */
    fun isMiuiOs(): Boolean {
        try {
            val c = Class.forName("android.os.SystemProperties")
            val get = c.getMethod("get", String::class.java)
            // Reads a system property through reflection on the hidden SystemProperties class.
            val miuiVersion = get.invoke(null, "ro.miui.ui.version.name") as String
            // Strips v or V and parses the rest: "V12" gives 12 and returns true, "V5" gives 5 and
            // returns false. Any value that does not parse as an integer throws, and the catch
            // returns false.
            val version = miuiVersion.replace("[vV]".toRegex(), "")
            val num = version.toInt()
            if (num >= 6) {
                return true
            }
        } catch (ignore: Exception) {
        }

        return false
    }


    /**
     * 调整颜色透明度
     *
     * @param color        16进制颜色
     * @param targetAlpha  透明度值，0-1
     * @return 更新透明度的颜色
     */
    fun adjustColorAlpha(@ColorInt color: Int, targetAlpha: Float): Int {
        // An alpha byte of 0 is treated as fully opaque (0xff); ushr keeps the top byte in the
        // range 0 to 255 with no sign. For example, 0x80123456 has alpha 128.
        val alpha = if (color and -0x1000000 == 0) 0xff else color ushr 24
        // Scales alpha and puts it back over the RGB bits; shl is applied before or, since Kotlin
        // infix calls run left to right. For example, 0x00FF0000 with 0.5 gives 255 × 0.5 = 127.5,
        // truncated to 0x7F, so the result is 0x7FFF0000.
        return (alpha * targetAlpha).toInt() shl 24 or (0x00ffffff and color)
    }

    /**
     * 设置状态栏黑色字体图标，
     * 适用于6.0以上版本Android
     */
    fun setStandardDarkIcon(activity: Activity, isFontColorDark: Boolean): Boolean {
        val window = activity.window
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR is defined only from API 23, so older versions report
        // false.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return false
        val decorView = window.decorView
        if (decorView != null) {
            var systemUi = decorView.systemUiVisibility
            systemUi = if (isFontColorDark) {
                systemUi or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            } else {
                systemUi and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            }
            // Writes only when the value actually changed.
            if (decorView.systemUiVisibility != systemUi) {
                decorView.systemUiVisibility = systemUi
            }
            return true
        }

        return false
    }

    fun setContentFitsSystemWindows(activity: Activity, fits: Boolean = true) {
        // Only direct ViewGroup children of the content frame are changed; other child views are
        // skipped.
        val contentView = activity.findViewById<View>(android.R.id.content) as ViewGroup
        for (i in 0 until contentView.childCount) {
            val view = contentView.getChildAt(i)
            if (view is ViewGroup) {
                view.fitsSystemWindows = fits
                view.clipToPadding = fits
            }

        }
    }

    /**
     * 设置透明样式
     */
    fun setTransparentStatus(activity: Activity) {
        val window = activity.window

        val decorView = window.decorView
        // Plain assignment replaces every existing system UI flag, including any light-status bit.
        decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE

        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
    }

    fun setStatusBarColor(activity: Activity, color: Int) {
        val window = activity.window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        // color must be a color resource id, because it is resolved through ContextCompat;
        // setStatusBarTheme passes its own color argument here.
        window.statusBarColor = ContextCompat.getColor(activity, color)

        // On API 30 and up the light appearance is always switched on here, so dark icons follow
        // every color change.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.insetsController?.setSystemBarsAppearance(
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
            )
        }
    }

    /**
     * 设置状态栏图标为深色和魅族特定的文字风格
     *
     * @param isFontColorDark 是否把状态栏字体及图标颜色设置为深色
     * @return 是否为支持的系统类型
     */
    fun setDarkStatusBarIcon(activity: Activity, isFontColorDark: Boolean): Boolean {
        // Returns true whenever one of these branches is taken, whatever setDarkIconByType
        // returns; RomDetector is consulted only below API 23.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            setDarkIconByType(activity, 3, isFontColorDark)
        } else if (RomDetector.getRomType() == RomDetector.RomType.MIUI) {
            setDarkIconByType(activity, 0, isFontColorDark)
        } else if (RomDetector.getRomType() == RomDetector.RomType.FLYME) {
            setDarkIconByType(activity, 1, isFontColorDark)
        } else {
            return false
        }
        return true
    }

    fun setDarkIconByType(activity: Activity, type: Int, isFontColorDark: Boolean): Boolean {
        // 0 selects the MIUI path and 1 the Meizu path; 3 and any other value use the standard
        // flag.
        return when (type) {
            0 -> setMiuiDarkIconForActivity(activity, isFontColorDark)
            1 -> setMeizuDarkIconForActivity(activity, isFontColorDark)
            3 -> setStandardDarkIcon(activity, isFontColorDark)
            else -> setStandardDarkIcon(activity, isFontColorDark)
        }
    }

    fun setMeizuDarkIconForActivity(activity: Activity, dark: Boolean): Boolean {
        try {
            val window = activity.window
            val lp = window.attributes
            // Same reflection as setMeizuDarkIcon, but on the activity's window, and a failure
            // prints a stack trace instead of logging.
            val darkFlag = WindowManager.LayoutParams::class.java
                .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON")
            val meizuFlags = WindowManager.LayoutParams::class.java
                .getDeclaredField("meizuFlags")
            darkFlag.isAccessible = true
            meizuFlags.isAccessible = true
            val bit = darkFlag.getInt(null)
            var value = meizuFlags.getInt(lp)
            if (dark) {
                value = value or bit
            } else {
                value = value and bit.inv()
            }
            meizuFlags.setInt(lp, value)
            window.attributes = lp
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }

    }

    fun setMiuiDarkIconForActivity(activity: Activity, dark: Boolean): Boolean {
        try {
            val window = activity.window
            val clazz: Class<*> = activity.window.javaClass
            val layoutParams = Class.forName("android.view.MiuiWindowManager\$LayoutParams")
            val field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE")
            val darkModeFlag = field.getInt(layoutParams)
            // getDeclaredMethod finds the method only when it is declared on the window's own
            // class, not inherited, unlike getMethod in setMiuiDarkIcon.
            val extraFlagField = clazz.getDeclaredMethod(
                "setExtraFlags",
                Integer.TYPE,
                Integer.TYPE
            )
            extraFlagField.isAccessible = true
            if (dark) {
                extraFlagField.invoke(window, darkModeFlag, darkModeFlag)
            } else {
                extraFlagField.invoke(window, 0, darkModeFlag)
            }

            return true
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }

    }

    /**
     * 非透明状态栏
     * 使用Flyme和MIUI提供的修改状态栏字体黑色API设置状态栏黑色字体
     */
    fun setDefaultStatusBar(activity: Activity) {
        // Passing transparency as true makes setStatusBarTheme skip its first painting step.
        setStatusBarTheme(activity, true, R.color.r)
    }

    /** A light status bar has dark icons. */
    fun setLightStatusBar(activity: Activity, light: Boolean) = setDarkStatusBarIcon(activity, light)
}
