/*
 * Gives a feedback screen its data: it sends new feedback, gets an upload token, deletes uploaded
 * files, creates conversations and deletes feedback, each through launchNetRequest with success
 * and failure callbacks. It also exposes two cached paging flows, one for the feedback list and
 * one for the conversation of the selected feedback. Each pager's factory stores the source it
 * builds in a field, so the refresh methods can invalidate that source and make the pager build a
 * fresh one.
 */
package com.norbelia.total.viewmodel

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import com.norbelia.total.bean.ConversationCreateRequest
import com.norbelia.total.bean.FeedbackDto
import com.norbelia.total.bean.FeedbackFilesType
import com.norbelia.total.bean.FeedbackRequestBody
import com.norbelia.total.pagesource.ConversionListSource
import com.norbelia.total.pagesource.FeedBackListSource
import com.norbelia.total.repository.AGFeedBackRepository
import com.norbelia.total.utils.ChannelUtils
import com.norbelia.total.utils.LogUtils
import com.norbelia.total.viewmodel.base.BaseNetViewModel
import com.hjq.toast.Toaster
import javax.inject.Inject

class AGFeedBackViewModel @Inject constructor(
    val repository: AGFeedBackRepository
) : BaseNetViewModel() {

    private val TAG = "AGFeedBackViewModel"

    // 提交反馈
    fun feedBack(
        packageName: String,
        content: String,
        contact: String,
        appName: String,
        model: String,
        appVersion: String,
        androidVersion: String,
        deviceUniqueId: String,
        category: String,
        files: List<FeedbackFilesType>,
        onSuccess: () -> Unit,
        onFailed: (String) -> Unit
    ) {
        // A blank contact is sent as null, and each file is reduced to a map holding only its
        // qiniuKey under "key" and its isVideo flag.
        val feedbackRequestBody = FeedbackRequestBody(
            packageName = packageName,
            content = content,
            contact = contact.ifEmpty { null },
            appName = appName,
            model = model,
            appVersion = appVersion,
            androidVersion = androidVersion,
            deviceUniqueId = deviceUniqueId,
            category = category,
            platform = ChannelUtils.channelName,
            files = files.map { file ->
                mapOf("key" to file.qiniuKey, "isVideo" to file.isVideo)
            }
        )
        LogUtils.logDebugWithTag(TAG, "requestBody = $feedbackRequestBody")
        // The error code is dropped, so onFailed gets only the message.
        launchNetRequest(
            request = { repository.feedBack(feedbackRequestBody) },
            onSuccess = { onSuccess() },
            onError = { _, msg -> onFailed(msg) }
        )
    }

    // 删除文件
    fun deleteFile(
        bucket: String, key: String,
        onSuccess: () -> Unit,
        onFailed: (String) -> Unit
    ) {
        launchNetRequest(
            request = { repository.deleteQiniuFile(bucket, key) },
            onSuccess = { onSuccess() },
            onError = { _, msg -> onFailed(msg) }
        )
    }

    // 获取七牛云token
    fun getQiniuToken(
        bucket: String = "anguo-private",
        onSuccess: (String) -> Unit,
        onFailed: (String) -> Unit
    ) {
        // Only the uptoken string from the response data goes to the caller.
        launchNetRequest(
            request = { repository.getQiniuToken(bucket) },
            onSuccess = {
                onSuccess(it.data.uptoken)
            },
            onError = { _, msg -> onFailed(msg) }
        )
    }

    /**
     * This is Compose state, so UI that reads selectedFeedback recomposes when the selection
     * changes.
     */
    private val _selectedFeedback = mutableStateOf<FeedbackDto?>(null)

    val selectedFeedback: FeedbackDto?
        get() = _selectedFeedback.value

    fun selectFeedback(feedback: FeedbackDto) {
        // The selection must be set before the refresh, because the conversation pager's factory
        // reads selectedFeedback when it builds the new source.
        _selectedFeedback.value = feedback
        refreshConversionList()
    }

    fun createFeedbackConversation(
        body: ConversationCreateRequest,
        onSuccess: () -> Unit,
        onFailed: (String) -> Unit
    ) {
        launchNetRequest(
            request = { repository.createConversation(body) },
            onSuccess = { onSuccess() },
            onError = { _, msg -> onFailed(msg) }
        )
    }

    /**
     * The factory runs only when the flow is collected or the source is invalidated, and each run
     * replaces feedBackSource. cachedIn keeps loaded pages in viewModelScope, so collecting the
     * flow again reuses them.
     */
    val feedBackListPager = run {
        Pager(
            config = PagingConfig(pageSize = 20),
            pagingSourceFactory = {
                feedBackSource = FeedBackListSource(repository)
                feedBackSource
            }
        ).flow.cachedIn(viewModelScope)
    }

    /**
     * This holds the newest source built by the factory and stays uninitialized until the flow is
     * first collected.
     */
    lateinit var feedBackSource: FeedBackListSource

    fun refreshFeedbackList() {
        LogUtils.logDebugWithTag(TAG, "刷新列表！")
        // Before the first collection no source exists, so the refresh does nothing.
        if (::feedBackSource.isInitialized) {
            feedBackSource.invalidate()
        }
    }

    lateinit var conversionListSource: ConversionListSource

    /**
     * One Pager for every selected feedback: each new source is stored in conversionListSource, so
     * refreshConversionList reloads it for the current selection. No selection uses id 0.
     */
    val conversionPager = run {
        // The page size is 20 items; with no selection the source is built for id 0.
        Pager(
            config = PagingConfig(pageSize = 20),
            pagingSourceFactory = {
                val feedbackId = selectedFeedback?.id ?: 0
                ConversionListSource(
                    feedbackId = feedbackId,
                    repository = repository
                ).also { conversionListSource = it }
            }
        ).flow.cachedIn(viewModelScope)
    }

    fun refreshConversionList() {
        LogUtils.logDebugWithTag(TAG, "刷新对话列表！")
        // As with the feedback list, this does nothing before the conversation flow has built its
        // first source.
        if (::conversionListSource.isInitialized) {
            conversionListSource.invalidate()
        }
    }

    fun deleteFeedback(id: Int, onDeleteSuccess: () -> Unit) {
        // On success the list is reloaded before the caller is told; on failure only a toast with
        // the message is shown and the callback is not called.
        launchNetRequest(
            request = { repository.deleteFeedback(id) },
            onSuccess = {
                refreshFeedbackList()
                onDeleteSuccess()
            },
            onError = { _, msg -> Toaster.show(msg) }
        )
    }

}
