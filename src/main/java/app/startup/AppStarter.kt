/*
 * Drives app startup and shared activity chrome. initSdks stores the AppHolder state and sets up
 * the SDKs that do not need consent, then runs initAfterPrivacy at once only if consent is already
 * stored; otherwise a caller has to run it after the user agrees. showSplash installs the splash
 * screen, and after the launch prompt callback launchNext takes either a free-VIP path or an ad
 * path chosen by remote config. addMenuItems builds action-bar items that onMenuItemClick routes
 * by id and updateMenuVisibility re-evaluates, and scheduleWeatherWork keeps a daily worker
 * aligned to 00:30.
 */
package app.startup

import android.app.Activity
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.core.splashscreen.SplashScreen
import androidx.fragment.app.FragmentActivity
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.norbelia.total.R
import com.norbelia.total.activity.base.AGNewSplashActivity
import com.norbelia.total.net.JustOneNet
import com.norbelia.total.utils.AdminConfigHolder
import com.norbelia.total.utils.AppNavigator
import com.norbelia.total.utils.ConfigHelper
import com.norbelia.total.utils.ChannelUtils
import com.norbelia.total.utils.IntegralStore
import com.norbelia.total.utils.LanguageHelper
import com.norbelia.total.utils.LaunchPromptUtils
import com.norbelia.total.utils.LogUtils
import com.norbelia.total.utils.QQLoginUtils
import com.norbelia.total.utils.ProcessUtils
import com.norbelia.total.worker.WeatherWorker
import com.hjq.permissions.XXPermissions
import com.kongzue.dialogx.DialogX
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.style.MaterialStyle
import com.qiniu.android.storage.GlobalConfiguration
import com.scwang.smart.refresh.header.MaterialHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tencent.mmkv.MMKV
import app.ads.AdComplianceChecker
import app.ads.AdsLauncher
import app.dialog.DialogHelper
import app.log.CrashHandler
import app.log.ReleaseTree
import app.permission.PermissionInterceptor
import app.sdk.AnalyticsHelper
import app.sdk.AppUpdater
import app.setup.AppSetup
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.hjq.toast.Toaster
import login.LoginLauncherHolder
import timber.log.Timber
import payment.PayUtils
import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * 应用启动器
 * 负责应用初始化和启动流程
 */
object AppStarter {

    /**
     * Used only for the update logging in initAfterPrivacy.
     */
    private const val TAG = "Anguo"

    /**
     * 获取主活动类
     * 
     */
    fun getMainActivityClass(): Class<*> {
        // Class.forName throws ClassNotFoundException when the stored name does not resolve to a
        // class.
        val name = MMKV.defaultMMKV().decodeString("main_activity_name", "")
        return Class.forName(name ?: "")
    }

    /**
     * 初始化SDK
     * 
     * @param application 应用程序实例
     * @param isDev 是否为开发环境
     */
    fun initSdks(application: Application, isDev: Boolean? = null) {
        // A null isDev counts as release. The flag and context are set first because initDialogX
        // and initAfterPrivacy read them.
        AppHolder.debug = isDev ?: false
        AppHolder.mContext = application
        // MMKV must be initialised before isPrivacyAgreed reads it at the end of this method.
        MMKV.initialize(application)
        Toaster.init(application)
        AnalyticsHelper.preInitAnalytics(application)
        LaunchPromptUtils.incrementLaunchCount()
        LanguageHelper.applySavedLanguage(application)
        DialogX.init(application)
        // Repeats DialogX.init, then applies the debug mode, style and MessageDialog animations
        // that depend on AppHolder.debug.
        initDialogX(application)
        // Turns off the Qiniu upload SDK's own DNS resolution.
        GlobalConfiguration.getInstance().isDnsOpen = false
        LogUtils.logDebug("sdk init 2")

        // Without stored consent the setup stops here, and everything in initAfterPrivacy waits
        // for a later explicit call.
        if (isPrivacyAgreed()) {
            LogUtils.logDebug("sdk init 3")
            initAfterPrivacy(application)
        }
    }

    /**
     * 在隐私协议同意后初始化
     * 
     * @param application 应用程序实例
     */
    fun initAfterPrivacy(application: Application) {
        // Installs MultiDex and starts the background asset cache clear.
        AppHolder.init(application)
        // These creators are global defaults, so they only affect SmartRefreshLayout instances
        // created after this point.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, layout ->
            layout.setPrimaryColorsId(R.color.refresh_header_primary, android.R.color.white)
            MaterialHeader(context)
        }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ ->
            ClassicsFooter(context).setDrawableSize(20f)
        }

        LogUtils.logDebugWithTag(TAG, "initUpdate:1 ")
        initUpdate(application)
        LogUtils.logDebugWithTag(TAG, "initUpdate:2 ")
        // Posting defers the ad SDK init to a later main-thread message, so it runs after this
        // method returns, while the splash callbacks below are registered synchronously before it.
        Handler(Looper.getMainLooper()).post {
            AdsLauncher.initSdk(application)
        }
        AdsLauncher.registerSplashCallbacks(application)
        AppSetup.init(application)

        // WebView.setDataDirectorySuffix exists only from API 28.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            ProcessUtils.setWebViewDataDirectorySuffix(application)
        }

        ChannelUtils.initAnalytics(application, AppHolder.debug)

        // Timber keeps every planted tree, so each further call of this method adds another tree
        // and duplicates log output.
        if (AppHolder.debug) {
            Timber.plant(Timber.DebugTree())
        } else {
            Timber.plant(ReleaseTree())
        }

        // Strict permission checks are enabled only in debug builds.
        XXPermissions.setCheckMode(AppHolder.debug)
        XXPermissions.setInterceptor(PermissionInterceptor())
        // Replaces whatever default uncaught-exception handler was installed before.
        Thread.setDefaultUncaughtExceptionHandler(CrashHandler(application))
        scheduleWeatherWork(application)
        
        QQLoginUtils.init(application)
    }

    /**
     * 初始化更新模块
     * 
     * @param application 应用程序实例
     */
    private fun initUpdate(application: Application) {
        AppUpdater.init(application)
    }

    /**
     * 检查是否已同意隐私政策
     * 
     * @return 是否已同意隐私政策
     */
    fun isPrivacyAgreed(): Boolean {
        // The Google channel counts as agreed; other channels read "agree_privacy", which is false
        // until stored.
        if (ChannelUtils.isGoogleChannel) {
            return true
        }
        return MMKV.defaultMMKV().decodeBool("agree_privacy", false)
    }

    /**
     * 显示法律对话框
     * 
     * @param activity 活动实例
     * @param positiveListener 确认按钮点击监听器
     */
    fun showLegalDialog(
        activity: FragmentActivity,
        positiveListener: View.OnClickListener? = null,
    ) {
        DialogHelper.show(
            activity,
            positiveListener,
        )
    }

    /**
     * 显示启动页
     * 
     * @param activity 活动实例
     */
    fun showSplash(activity: AppCompatActivity, loginLauncherHolder: LoginLauncherHolder) {
        // with(SplashScreen) brings the companion's installSplashScreen extension into scope.
        with(SplashScreen) { activity.installSplashScreen() }
        // launchNext runs only through this callback, so nothing further happens until
        // checkLaunchPrompt invokes it.
        LaunchPromptUtils.checkLaunchPrompt(activity) {
            launchNext(activity, loginLauncherHolder)
        }
    }

    /**
     * 启动后续流程
     * 
     * @param activity 活动实例
     */
    private fun launchNext(activity: FragmentActivity, loginLauncherHolder: LoginLauncherHolder) {
        // When ads are skipped, the update check and network init run inside doSomeThing and the
        // activity finishes in onFinish. The early return means startup_strategy below is never
        // consulted.
        if (AdComplianceChecker.shouldSkipAds()) {
            AdsLauncher.requestFreeVip(activity, loginLauncherHolder, 
                doSomeThing = {
                    AppUpdater.update(activity)
                    JustOneNet.initAll()
                },
                onFinish = {
                    activity.finish()
                }
            )
            return
        }
        // On the ad path the network is initialised before the update check, the reverse of the
        // order in the skip-ads branch.
        JustOneNet.initAll()
        AppUpdater.update(activity)
        val param = AdminConfigHolder.getAdminParams()

        // For example, strategy 4 shows an interstitial and 5 calls showAdOrRun. Null params or
        // any other value do nothing, and the activity stays open.
        when (param?.startup_strategy) {
            2, 4 -> {
                AdsLauncher.showInterstitialAd(activity)
            }

            3, 5 -> {
                AdsLauncher.showAdOrRun(activity)
            }

            else -> {}
        }
    }

    /**
     * 添加菜单项
     * 
     * @param context 上下文
     * @param menu 菜单
     * @param showMore 是否显示更多选项
     * @param showAbout 是否显示关于选项
     * @param showSearch 是否显示搜索选项
     * @param showVip 是否显示VIP选项
     * @param showIntegral 是否显示积分系统选项
     * @param hint 搜索提示文本
     * @param queryTextListener 搜索监听器
     * @param onCloseListener 搜索关闭监听器
     */
    fun addMenuItems(
        context: Context,
        menu: Menu,
        showMore: Boolean = true,
        showAbout: Boolean = true,
        showSearch: Boolean = false,
        showVip: Boolean = true,
        showIntegral: Boolean = true,
        hint: String? = null,
        queryTextListener: SearchView.OnQueryTextListener? = null,
        onCloseListener: SearchView.OnCloseListener? = null
    ) {
        // The order values place items as vip 10, integral 11, more 20, about 30 and search 40.
        if (showSearch) {
            val search = menu.add(
                0,
                R.id.menu_search,
                40,
                R.string.search
            )
            search.setShowAsAction(
                MenuItem.SHOW_AS_ACTION_IF_ROOM or MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW
            )
            val searchView = SearchView(context, null, R.style.search_view)
            searchView.setQueryHint(hint)
            searchView.setOnQueryTextListener(queryTextListener)
            searchView.setOnCloseListener(onCloseListener)
            // findViewById can return null for this internal id, hence the safe call that leaves
            // the default icon.
            val searchIcon =
                searchView.findViewById<ImageView>(androidx.appcompat.R.id.search_mag_icon)
            searchIcon?.setImageResource(R.mipmap.ic_search)
            search.actionView = searchView
        }

        // updateMenuVisibility rechecks isPayEnabled and isVipHidden, and cannot bring back an
        // item that was never added here.
        if (showVip && PayUtils.isPayEnabled() && !ConfigHelper.Companion.isVipHidden()) {
            val vip = menu.add(
                0,
                R.id.menu_vip,
                10,
                R.string.vip
            )
            vip.setIcon(R.mipmap.ic_vip)
            vip.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        }

        // 添加积分系统菜单项（根据配置决定是否显示）
        if (showIntegral && IntegralStore.isEnabled()) {
            val integral = menu.add(
                0,
                R.id.menu_integral,
                11,
                R.string.integral
            )
            integral.setIcon(R.mipmap.ic_integral)
            integral.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        }

        if (showAbout) {
            val about = menu.add(
                0,
                R.id.menu_about,
                30,
                R.string.about
            )
            about.setIcon(R.mipmap.ic_about)
            about.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
        }

        // The more item always sits in the overflow menu, never as an action icon.
        if (showMore) {
            val moreList = listOf(R.mipmap.ic_more)
            val more = menu.add(
                0,
                R.id.menu_more,
                20,
                R.string.more
            )
            val randomIcon = moreList.random()
            more.setIcon(randomIcon)
            more.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER)
        }
    }

    /**
     * 处理菜单项点击事件
     * 
     * @param item 菜单项
     * @param activity 活动实例
     */
    fun onMenuItemClick(item: MenuItem, activity: Activity) {
        // Ids not listed here, including menu_search, are ignored.
        when (item.itemId) {
            R.id.menu_more -> {
                AppNavigator.openMoreFunctions(activity)
            }
            R.id.menu_vip -> {
                AppNavigator.openVipPage(activity)
            }
            R.id.menu_about -> {
                AppNavigator.openAbout(activity)
            }
            R.id.menu_integral -> {
                AppNavigator.openIntegralSystem(activity)
            }
        }
    }

    /**
     * 更新菜单可见性
     * 
     * @param menu 菜单
     */
    fun updateMenuVisibility(menu: Menu) {
        // Only toggles items that already exist, so a flag that turns true later cannot add a
        // missing vip or integral item.
        for (i in 0 until menu.size()) {
            val item = menu.getItem(i)
            when (item.itemId) {
                R.id.menu_vip -> {
                    item.isVisible = PayUtils.isPayEnabled() && !ConfigHelper.Companion.isVipHidden()
                }
                R.id.menu_integral -> {
                    item.isVisible = IntegralStore.isEnabled()
                }
            }
        }
    }

    /**
     * 初始化DialogX
     * 
     * @param application 应用程序实例
     */
    private fun initDialogX(application: Application) {
        DialogX.init(application)
        DialogX.DEBUGMODE = AppHolder.isDebug()
        DialogX.globalStyle = MaterialStyle.style()
        MessageDialog.overrideEnterAnimRes = R.anim.dialog_enter
        MessageDialog.overrideExitAnimRes = R.anim.dialog_exit
        MessageDialog.overrideEnterDuration = 300
        MessageDialog.overrideExitDuration = 300
    }

    /**
     * 调度天气工作
     * 
     * @param context 上下文
     */
    fun scheduleWeatherWork(context: Context) {
        // Notifications default to on. When they are switched off, the tagged periodic work and
        // any posted weather notification are cancelled and nothing is scheduled.
        if (!MMKV.defaultMMKV().decodeBool("WEATHER_OPEN_NOTIFICATION", true)) {
            WorkManager.getInstance(context).cancelAllWorkByTag("weather_worker_tag")
            val notificationManager = ContextCompat.getSystemService(context, NotificationManager::class.java) as NotificationManager
            notificationManager.cancel(WeatherWorker.NOTIFICATION_ID)
            return
        }
        // 获取当前时间
        val currentDate = Calendar.getInstance()
        
        // 设置目标时间（0点30分）
        val dueDate = Calendar.getInstance()
        // For example, at 14:00 today's 00:30 has passed, so the target moves to tomorrow 00:30
        // and timeDiff is 10.5 hours (37,800,000 ms); at 00:10 the target stays today and the
        // delay is 20 minutes.
        dueDate.set(Calendar.HOUR_OF_DAY, 0)
        dueDate.set(Calendar.MINUTE, 30)
        dueDate.set(Calendar.SECOND, 0)
        
        // 如果当前时间已经过了今天的0点30分，就设置为明天的0点30分
        if (currentDate.after(dueDate)) {
            dueDate.add(Calendar.DAY_OF_MONTH, 1)
        }

        // 计算到目标时间的时间差
        val timeDiff = dueDate.timeInMillis - currentDate.timeInMillis

        // 创建周期性工作请求
        val weatherWorkRequest = PeriodicWorkRequest.Builder(
            WeatherWorker::class.java, 
            24L, 
            TimeUnit.HOURS
        )
            .setInitialDelay(timeDiff, TimeUnit.MILLISECONDS)
            .addTag("weather_worker_tag")
            .build()

        // 入队工作
        WorkManager.getInstance(context).enqueueUniquePeriodicWork(
            "weather_notification_work",
            ExistingPeriodicWorkPolicy.UPDATE,
            weatherWorkRequest
        )
        
        // 立即执行一次天气更新
        val immediateWorkRequest = OneTimeWorkRequest.Builder(WeatherWorker::class.java).build()
        // This one-off run is not unique, so every call queues another immediate weather update.
        WorkManager.getInstance(context).enqueue(immediateWorkRequest)
    }

    /**
     * 通过启动页打开主活动，并结束当前活动
     */
    fun openMainActivity(
        activity: Activity,
        mainActivity: Class<*>,
    ) {
        // The target class travels by name as the "main_activity_name" extra through
        // AGNewSplashActivity, and the current activity is finished so it does not stay on the
        // back stack.
        val intent = Intent(activity, AGNewSplashActivity::class.java)
        intent.putExtra("main_activity_name", mainActivity.name)
        activity.startActivity(intent)
        activity.finish()
    }

    /**
     * Back simply finishes the activity, with no confirmation.
     */
    fun handleBackPressed(activity: Activity) = activity.finish()
}
