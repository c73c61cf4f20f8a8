package com.norbelia.total.viewmodel

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.startup.AppHolder
import com.norbelia.total.bean.AGUILang
import com.norbelia.total.bean.EventbusParam
import com.norbelia.total.utils.LanguageHelper
import com.norbelia.total.utils.LoginManager
import com.norbelia.total.utils.LoginUtils
import login.LoginLauncherHolder
import org.greenrobot.eventbus.EventBus
import javax.inject.Inject

class AGLanguageViewModel @Inject constructor() : ViewModel() {

    private val languages = LanguageHelper.loadLanguages(AppHolder.getApplication())
    private val _filteredLanguages = MutableLiveData(languages)
    val filteredLanguages: LiveData<List<AGUILang>> = _filteredLanguages

    /** Keeps the languages whose own name, code or name in the current language contains the query. */
    fun filterLanguages(query: String) {
        val q = query.trim()
        _filteredLanguages.value = languages.filter {
            it.name.contains(q, true) || it.langIsoCode.contains(q, true) || it.locale.displayName.contains(q, true)
        }
    }

    /** For a signed-in user: stores and applies the language, and every open screen is recreated in it. */
    fun setLanguage(activity: FragmentActivity, lang: AGUILang, launcher: LoginLauncherHolder) {
        if (!LoginManager.isLogin()) {
            LoginUtils.startLogin(activity, launcher)
            return
        }
        LanguageHelper.setLanguage(activity, lang)
        languages.forEach { it.isSelect = it.langIsoCode == lang.langIsoCode }
        _filteredLanguages.value = _filteredLanguages.value?.toList()
        EventBus.getDefault().post(EventbusParam.LanguageChanged())
    }
}
