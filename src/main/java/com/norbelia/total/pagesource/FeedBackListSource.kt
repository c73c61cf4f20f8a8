/*
 * Loads feedback entries for Paging page by page, with integer keys starting at 1. Each load calls
 * the repository for one page, logs the key, item count and has_more, and derives neighbour keys
 * from the page number. Failures are logged and returned as LoadResult.Error.
 */
package com.norbelia.total.pagesource

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.norbelia.total.bean.FeedbackDto
import com.norbelia.total.repository.AGFeedBackRepository
import com.norbelia.total.utils.LogUtils

class FeedBackListSource(
    private val repository: AGFeedBackRepository
) : PagingSource<Int, FeedbackDto>() {
    /**
     * Uses nextKey minus 1, or prevKey plus 1 when there is no next page. For example, a last page
     * 5 with a null nextKey and prevKey 4 refreshes page 5.
     */
    override fun getRefreshKey(state: PagingState<Int, FeedbackDto>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
                ?: state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, FeedbackDto> {
        val page = params.key ?: 1
        LogUtils.logDebugWithTag("FeedBackListSource", "加载页面: $page")
        return try {
            val feedBackListDtoWrapper  = repository.getFeedbackList(page)
            val list = feedBackListDtoWrapper .data.list
            LogUtils.logDebugWithTag("FeedBackListSource", "返回数据数量: ${list.size}, has_more: ${feedBackListDtoWrapper .data.has_more}")
            // A has_more of 0 ends appending. For example, page 2 with has_more 1 gives nextKey 3.
            val nextKey = if (feedBackListDtoWrapper .data.has_more == 0) null else page + 1
            LogUtils.logDebugWithTag("FeedBackListSource", "nextKey: $nextKey")
            LoadResult.Page(
                data = list,
                prevKey = if (page == 1) null else page - 1,
                nextKey = nextKey
            )
        } catch (e: Exception) {
            LogUtils.logDebugWithTag("FeedBackListSource", "加载失败: $e")
            LoadResult.Error(e)
        }
    }

}
