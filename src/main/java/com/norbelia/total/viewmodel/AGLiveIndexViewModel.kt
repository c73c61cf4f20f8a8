package com.norbelia.total.viewmodel

import com.hjq.permissions.OnPermissionCallback
import com.norbelia.total.repository.AGWeatherRepository
import javax.inject.Inject

/** The weather screen's model for the live-index page; its location grant comes back through its own callback. */
class AGLiveIndexViewModel @Inject constructor(mRepository: AGWeatherRepository) : AGWeatherViewModel(mRepository) {

    override fun locationCallback(): OnPermissionCallback = LiveIndexPermissionCallback(this)

    companion object {
        @JvmStatic
        fun onLiveIndexPermissionGranted(viewModel: AGLiveIndexViewModel, permissions: List<String>, all: Boolean) =
            AGWeatherViewModel.onWeatherPermissionGranted(viewModel, permissions, all)
    }
}
