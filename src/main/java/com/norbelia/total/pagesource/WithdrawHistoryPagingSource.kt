/*
 * Pages withdrawal history records from the repository by page number. It starts at 1 on the first
 * load and stops when the server's has_more is 0. Errors from the request are returned as
 * LoadResult.Error rather than thrown.
 */
package com.norbelia.total.pagesource

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.norbelia.total.bean.WithdrawHistory
import com.norbelia.total.repository.AGWithdrawRepository

class WithdrawHistoryPagingSource(
    private val repository: AGWithdrawRepository,
) : PagingSource<Int, WithdrawHistory>() {
    /**
     * For example, a closest page with keys 1 and 3 gives refresh key 2.
     */
    override fun getRefreshKey(state: PagingState<Int, WithdrawHistory>) =
        // The page nearest the anchor item, not the item's index.
        state.anchorPosition?.let { state.closestPageToPosition(it)?.nextKey?.minus(1) ?: state.closestPageToPosition(it)?.prevKey?.plus(1) }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, WithdrawHistory> {
        // A null key means the initial load, so it starts from page 1.
        val page = params.key ?: 1
        return try {
            val withdrawInfo = repository.list(page )
            val list = withdrawInfo.data.list
            LoadResult.Page(
                data = list,
                prevKey = if (page == 1) null else page - 1,
                nextKey = if (withdrawInfo.data.has_more == 0) null else page + 1
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

}
