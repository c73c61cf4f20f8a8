/*
 * Wraps AGFeedBackApi for Qiniu upload tokens, file deletion, feedback submission and per-feedback
 * conversations; each method forwards its arguments and returns the API's result unchanged.
 */
package com.norbelia.total.repository

import com.norbelia.total.bean.ConversationCreateRequest
import com.norbelia.total.bean.FeedbackRequestBody
import com.norbelia.total.interfacee.net.AGFeedBackApi
import javax.inject.Inject
import retrofit2.http.Body

class AGFeedBackRepository @Inject constructor(
    private val myAPi: AGFeedBackApi,
) {
    /**
     * Without an argument the bucket is "anguo-private", so callers pass bucket only when they
     * need a different one.
     */
    suspend fun getQiniuToken(bucket: String = "anguo-private") = myAPi.getQiniuToken(bucket = bucket)

    /**
     * The key names the stored file.
     */
    suspend fun deleteQiniuFile(bucket: String, key: String) = myAPi.deleteQiniuFile(bucket = bucket, key = key)

    suspend fun feedBack(@Body body: FeedbackRequestBody) = myAPi.feedBack(body)

    suspend fun fetchConversations(feedbackId: Int, page: Int) =
        myAPi.fetchConversations(feedbackId = feedbackId, page = page)

    suspend fun createConversation(request: ConversationCreateRequest) =
        myAPi.createConversation(request)

    /**
     * Calls fetchAllFeedback, so the repository method name and the API method name differ.
     */
    suspend fun getFeedbackList(page : Int) = myAPi.fetchAllFeedback(page = page)

    suspend fun deleteFeedback(id: Int) = myAPi.deleteFeedback(id)

}
