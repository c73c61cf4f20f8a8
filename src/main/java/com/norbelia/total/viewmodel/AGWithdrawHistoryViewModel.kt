package com.norbelia.total.viewmodel

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import com.norbelia.total.pagesource.WithdrawHistoryPagingSource
import com.norbelia.total.repository.AGIntegralRepository
import com.norbelia.total.repository.AGWithdrawRepository
import com.norbelia.total.viewmodel.base.BaseNetViewModel
import javax.inject.Inject

class AGWithdrawHistoryViewModel @Inject constructor(
    val mAGIntegralRepository: AGIntegralRepository,
    val mAGWithdrawRepository: AGWithdrawRepository,
) : BaseNetViewModel() {

    /** The server pages the history 15 at a time. */
    val historyPagingSource = Pager(PagingConfig(pageSize = 15)) {
        WithdrawHistoryPagingSource(mAGWithdrawRepository)
    }.flow.cachedIn(viewModelScope)
}
