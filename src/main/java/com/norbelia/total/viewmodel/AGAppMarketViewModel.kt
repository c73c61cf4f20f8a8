/*
 * Fetches one page of a developer's other apps through the repository, drops the entry whose
 * package name matches the calling activity's own package, and publishes the rest to listData for
 * observers. The activity's loading indicator is shown before the request and dismissed on both
 * success and error. Error messages appear as a toast.
 */
package com.norbelia.total.viewmodel

import android.os.Build
import androidx.lifecycle.MutableLiveData
import com.norbelia.total.activity.base.AGBaseActivity
import com.norbelia.total.bean.AdminParams
import com.norbelia.total.repository.AGMarketRepository
import com.norbelia.total.viewmodel.base.BaseNetViewModel
import toast.ToastUtils
import javax.inject.Inject

class AGAppMarketViewModel @Inject constructor(
    val mRepository: AGMarketRepository
) : BaseNetViewModel() {

    val listData = MutableLiveData<List<AdminParams>>()

    /**
     * size defaults to 15 entries per page.
     */
    fun getDevelopOtherApps(
        agBaseActivity: AGBaseActivity,
        name: String,
        page: Int,
        size: Int = 15
    ) {

        agBaseActivity.showLoading()
        launchNetRequest(request = {
            mRepository.getDevelopOtherApps(
                name, page, size
            )
        }, onSuccess = {
            agBaseActivity.dismissLoading()
            // Leave the running app out of the list of the developer's other apps
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // removeIf edits it.data in place and needs API 24, hence the version check.
                it.data.removeIf { adminParams ->
                    adminParams.package_name == agBaseActivity.packageName
                }
            } else {
                // Below API 24 the same filter runs through an explicit iterator, whose remove()
                // allows deleting during iteration.
                var iterator = it.data.iterator()
                while (iterator.hasNext()) {
                    val adminParams = iterator.next()
                    if (adminParams.package_name == agBaseActivity.packageName) {
                        iterator.remove()
                    }
                }
            }
            listData.value = it.data
        }, onError = { _, msg ->
            agBaseActivity.dismissLoading()
            ToastUtils.show(msg)
        })

    }

}
