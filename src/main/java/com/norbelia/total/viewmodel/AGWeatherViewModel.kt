/*
 * Loads daily weather for the device's last known position and handles the weather-notification
 * switch and its permission. initViewModel must run first to store the activity. Without it,
 * initPermission and openNoti do nothing and onCheckedChange skips scheduling. Permission results
 * come back through callback objects to the companion's static handlers, which load weather or
 * update the notification flags. Compose state fields carry the results to the screen.
 */
package com.norbelia.total.viewmodel

import android.Manifest
import android.app.Activity
import android.content.Context
import android.location.Location
import android.location.LocationManager
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.startup.AppStarter
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.norbelia.total.bean.FreeWeather
import com.norbelia.total.repository.AGWeatherRepository
import com.norbelia.total.viewmodel.base.BaseNetViewModel
import com.tencent.mmkv.MMKV
import javax.inject.Inject

open class AGWeatherViewModel @Inject constructor(
    val mRepository: AGWeatherRepository
) : BaseNetViewModel() {

    /**
     * Null until the first successful load.
     */
    val dailyWeather: MutableState<FreeWeather?> = mutableStateOf(null)

    /** True while the weather for the current position is being fetched. */
    val isAllowPositionStatus = mutableStateOf(false)
    /**
     * Read from the actual grant in initViewModel and reset by each notification permission
     * result.
     */
    val isAgreePermissionNoti = mutableStateOf(false)
    /**
     * The true default matches the stored value's default in initViewModel.
     */
    val isOpenNotificationWeather = mutableStateOf(true)
    /**
     * Set only by initViewModel.
     */
    private var activity: Activity? = null

    fun initViewModel(activity: Activity) {
        this.activity = activity
        isAgreePermissionNoti.value = XXPermissions.isGranted(activity, Permission.POST_NOTIFICATIONS)
        isOpenNotificationWeather.value = MMKV.defaultMMKV().decodeBool(KEY_OPEN_NOTIFICATION, true)
    }

    /** Asks for the location, then loads the weather for it. */
    fun initPermission() {
        XXPermissions.with(activity ?: return)
            .permission(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            .request(locationCallback())
    }

    /**
     * Subclasses override this to route the location grant through their own callback.
     */
    protected open fun locationCallback(): OnPermissionCallback = WeatherPermissionCallback(this)

    fun openNoti() {
        XXPermissions.with(activity ?: return).permission(Permission.POST_NOTIFICATIONS)
            .request(WeatherStartPermissionCallback(this))
    }

    fun onCheckedChange(checked: Boolean) {
        isOpenNotificationWeather.value = checked
        MMKV.defaultMMKV().encode(KEY_OPEN_NOTIFICATION, checked)
        // The choice is stored before scheduling and stays stored even when no activity is set.
        AppStarter.scheduleWeatherWork(activity ?: return)
    }

    fun loadWeather(context: Context) {
        // With no position, the request below asks for weather without coordinates.
        val location = lastLocation(context)
        // Set before the request; success and error both clear it.
        isAllowPositionStatus.value = true
        launchNetRequest(request = {
            if (location == null) mRepository.getDailyWeather()
            else mRepository.getDailyWeatherByPosition(location.longitude.toString(), location.latitude.toString())
        }, onSuccess = {
            isAllowPositionStatus.value = false
            dailyWeather.value = it.data
        }, onError = { code, msg ->
            isAllowPositionStatus.value = false
            onNetRequestErr(code, msg)
        })
    }

    companion object {
        const val KEY_OPEN_NOTIFICATION = "WEATHER_OPEN_NOTIFICATION"

        /** The newest position any enabled provider knows, or null. */
        @JvmStatic
        fun lastLocation(context: Context): Location? = try {
            val manager = context.getSystemService(LocationManager::class.java)!!
            // Providers without a fix are dropped, and the newest fix wins. E.g. times 1000 and
            // 2000 pick the 2000 one. No fix at all gives null.
            manager.getProviders(true).mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time }
        } catch (e: SecurityException) {
            // A missing location permission throws here and ends in a position-free request.
            null
        }

        @JvmStatic
        fun onWeatherPermissionGranted(viewModel: AGWeatherViewModel, permissions: List<String>, all: Boolean) {
            // permissions and all are not read; any call here loads the weather.
            viewModel.loadWeather(viewModel.activity ?: return)
        }

        @JvmStatic
        fun onWeatherStartPermissionGranted(viewModel: AGWeatherViewModel, permissions: List<String>, all: Boolean) {
            // A partial grant sets the flag false and schedules nothing.
            viewModel.isAgreePermissionNoti.value = all
            if (all) AppStarter.scheduleWeatherWork(viewModel.activity ?: return)
        }
    }
}
