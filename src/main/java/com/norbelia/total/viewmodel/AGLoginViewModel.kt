/*
 * Drives a phone-number login screen. It holds the chosen dialing area code and a login flag as
 * Compose state, loads country data for the picker, runs a per-second countdown, and sends
 * SMS-code and login requests through the repository using the base class's launchNetRequest.
 * Country.load in initCountry is paired with Country.release in releaseCountry.
 */
package com.norbelia.total.viewmodel

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import com.norbelia.total.bean.ListMobileCountry
import com.norbelia.total.bean.MobileCountry
import com.norbelia.total.bean.TokenManager
import com.norbelia.total.country.Country
import com.norbelia.total.country.CountryPickerFragment
import com.norbelia.total.repository.AGBottomRepository
import com.norbelia.total.utils.AssetFileReader
import com.norbelia.total.utils.GsonProvider
import com.norbelia.total.utils.LoginManager
import com.norbelia.total.utils.LoginUtils
import com.norbelia.total.viewmodel.base.BaseNetViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import java.io.IOException
import javax.inject.Inject
import org.json.JSONException
import picker.OnCountryPickListener

class AGLoginViewModel @Inject constructor(val mRepository: AGBottomRepository) :
    BaseNetViewModel() {

    /**
     * Read from LoginManager once, when the view model is created; none of the code here updates
     * it later.
     */
    val mIsLogin = mutableStateOf(LoginManager.isLogin())
    /**
     * Starts at 86 and changes only when the picker returns a country with a nonzero code.
     */
    val areaCode = mutableStateOf("86")

    fun checkoutAreaCode(activity: FragmentActivity) {
        val picker =
            CountryPickerFragment.newInstance(object : OnCountryPickListener {
                override fun onPick(country: Country) {
                    // A code of 0 is skipped, so the previous area code stays selected.
                    if (country.code != 0) {
                        areaCode.value = country.code.toString()
                    }
                }
            })
        picker.show(activity.supportFragmentManager, "country")
    }


    // Emits total down to 0, one value per second
    fun countDownCoroutines(
        total: Int,
        onTick: (Int) -> Unit,
        onStart: (() -> Unit)? = null,
        onFinish: (() -> Unit)? = null
    ) = flow {
        // For total = 3 this emits 3, 2, 1, 0 with a one-second pause after each, so completion
        // comes about four seconds after start. A negative total gives an empty range, so only
        // onStart and onFinish run.
        for (i in total downTo 0) {
            emit(i)
            // Emission and delays run on Dispatchers.IO, while onStart, onEach and onCompletion
            // come after flowOn and so run in viewModelScope's context. Cancelling the returned
            // Job stops the count early and still triggers onCompletion.
            delay(1000)
        }
    }.flowOn(Dispatchers.IO)
        .onStart { onStart?.invoke() }
        .onCompletion { onFinish?.invoke() }
        .onEach { onTick(it) }
        .launchIn(viewModelScope)


    @Throws(IOException::class)
    fun getMobileCountryList(context: Context): ArrayList<MobileCountry> {
        val json = AssetFileReader.readAsset(context, "local_country_00.json")
        // A missing or empty asset returns an empty list without parsing. Otherwise the
        // ListMobileCountry wrapper is parsed and its list is returned.
        return if (json.isNullOrEmpty()) {
            ArrayList()
        } else {
            GsonProvider.createGson()
                .let { it.fromJson(json.toString(), ListMobileCountry::class.java) }.list
        }
    }

    fun getSms(
        phone: String,
        packageName: String,
        deviceUniqueId: String,
        areaCode: String,
        onSuccess: () -> Unit
    ) {
        // Only a success callback is passed here, unlike the three-argument call in the gift view
        // model, so failures get launchNetRequest's default handling.
        launchNetRequest({
            mRepository.getSms(phone, packageName, deviceUniqueId, areaCode)
        }, { onSuccess() })
    }

    fun initCountry(context: Context) {
        // Read and JSON errors are printed and swallowed, so the caller gets no sign that loading
        // failed.
        try {
            Country.load(context)
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    fun login(
        phone: String,
        code: String,
        areaCode: String,
        onSuccess: () -> Unit
    ) {
        launchNetRequest({
            mRepository.login(phone, code, areaCode)
        }, {
            // The token is stored before onSuccess runs, so the callback can rely on it being set.
            TokenManager.setToken(it.data.token)
            onSuccess()
        })

    }

    fun loginWechat(context: Context) {
        LoginUtils.loginWithWechat(context)
    }

    fun releaseCountry() {
        Country.release()
    }

}
