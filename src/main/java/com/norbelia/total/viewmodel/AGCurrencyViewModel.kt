/*
 * Loads the currency list and appends it to a Compose snapshot list that the UI can observe
 * directly, while the activity's loading indicator is shown.
 */
package com.norbelia.total.viewmodel

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.norbelia.total.activity.AGCurrencyActivity
import com.norbelia.total.bean.CurrencyName
import com.norbelia.total.repository.AGCurrencyRepository
import com.norbelia.total.viewmodel.base.BaseNetViewModel
import javax.inject.Inject

class AGCurrencyViewModel @Inject constructor(
    val mRepository: AGCurrencyRepository
) : BaseNetViewModel() {

    /**
     * Each successful getData call appends without clearing, so repeated calls accumulate entries.
     */
    val data: SnapshotStateList<CurrencyName> = mutableStateListOf<CurrencyName>()

    fun getData(agCurrencyActivity: AGCurrencyActivity) {
        agCurrencyActivity.showLoading()
        // On error only the loading indicator is dismissed, and the list stays unchanged.
        launchNetRequest(
            request = {
                mRepository.index()
            },
            onSuccess = {
                agCurrencyActivity.dismissLoading()
                data.addAll(it.data)
            },
            onError = { _, _ ->
                agCurrencyActivity.dismissLoading()
            }
        )
    }

}
