/*
 * Pages one feedback thread's conversation items by page number, starting at 1. Each load asks the
 * repository for that page and sets neighbouring keys to page minus and plus one. Any exception
 * becomes LoadResult.Error, so Paging can offer a retry instead of the app crashing.
 */
package com.norbelia.total.pagesource

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.norbelia.total.bean.ConversationDto
import com.norbelia.total.repository.AGFeedBackRepository
import com.norbelia.total.utils.LogUtils

class ConversionListSource(
    private val feedbackId: Int,
    private val repository: AGFeedBackRepository,
) : PagingSource<Int, ConversationDto>() {

    /**
     * For example, a closest page with prevKey 2 and nextKey 4 gives refresh key 3. The result is
     * null before anything has loaded.
     */
    override fun getRefreshKey(state: PagingState<Int, ConversationDto>) =
        // The page nearest the anchor item, not the item's index.
        state.anchorPosition?.let { state.closestPageToPosition(it)?.nextKey?.minus(1) ?: state.closestPageToPosition(it)?.prevKey?.plus(1) }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ConversationDto> {
        // A null key only arrives on the initial load.
        val page = params.key ?: 1

        return try {
            val response = repository.fetchConversations(feedbackId, page)
            val conversations = response.data.list

            // Page 1 has a null prevKey, so prepending stops there.
            LoadResult.Page(
                data = conversations,
                prevKey = if (page == 1) null else page - 1,
                nextKey = if (response.data.has_more == 0) null else page + 1
            )
        } catch (e: Exception) {
            // 记录日志以方便调试
            LogUtils.logDebugWithTag("ConversionListSource", "加载失败: $e")
            LoadResult.Error(e) // 统一返回 LoadResult.Error
        }
    }
}
