/*
 * Keeps the process-wide Application and debug flag, which AppStarter.initSdks assigns; reading
 * the application before that throws, as mContext is lateinit. init installs MultiDex, then clears
 * the asset cache on a background thread.
 */
package app.startup

import android.app.Application
import androidx.multidex.MultiDex
import com.norbelia.total.utils.AssetFileReader
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.core.Observable

/**
 * 应用状态持有者
 * 负责应用的初始化和状态管理
 */
object AppHolder {
    /**
     * 应用程序实例
     */
    lateinit var mContext: Application

    /**
     * 是否启用调试模式
     */
    var debug: Boolean = false

    fun isDebug(): Boolean = debug

    /**
     * JvmName renames this getter so it does not clash with getApplication() below in JVM
     * signatures.
     */
    @get:JvmName("application")
    val application: Application
        get() = mContext

    fun getApplication(): Application = mContext

    /**
     * 初始化应用
     * 
     * @param context 应用程序实例
     */
    fun init(context: Application) {
        MultiDex.install(context)
        warmUp(context)
    }

    /**
     * 预热应用
     * 
     * @param application 应用程序实例
     */
    private fun warmUp(application: Application) {
        // Only the create block runs on the io scheduler, so init returns without waiting for the
        // cache clear.
        Observable.create<Unit> { AssetFileReader.clearCache(application) }
            .subscribeOn(Schedulers.io())
            .subscribe()
    }
}
