/*
 * Retrofit calls for user feedback: a feedback is posted as a JSON body, listed and deleted by id,
 * and each one carries a paged conversation. The Qiniu calls fetch an upload token and delete a
 * stored file, both addressed by bucket.
 */
package com.norbelia.total.interfacee.net

import com.norbelia.total.bean.ConversationCreateRequest
import com.norbelia.total.bean.ConversationDto
import com.norbelia.total.bean.FeedbackDto
import com.norbelia.total.bean.FeedbackRequestBody
import com.norbelia.total.bean.NetDataResponse
import com.norbelia.total.bean.NetPaginationResponse
import com.norbelia.total.bean.NetResponse
import com.norbelia.total.bean.QiniuToken
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** Feedback, its conversation, and the upload token and delete for Qiniu. */
interface AGFeedBackApi {
    @GET("api/v2/qiniu/token")
    suspend fun getQiniuToken(@Query("bucket") bucket: String): NetDataResponse<QiniuToken>

    /**
     * Removes the file stored under key in the given bucket.
     */
    @FormUrlEncoded
    @POST("api/v2/qiniu/delete")
    suspend fun deleteQiniuFile(@Field("bucket") bucket: String, @Field("key") key: String): NetResponse

    @POST("api/v2/feedback")
    suspend fun feedBack(@Body body: FeedbackRequestBody): NetResponse

    /**
     * Pages of replies for one feedback id; page is passed as a query.
     */
    @GET("api/v2/feedback/conversations")
    suspend fun fetchConversations(
        @Query("feedback_id") feedbackId: Int,
        @Query("page") page: Int,
    ): NetPaginationResponse<ConversationDto>

    @POST("api/v2/feedback/conversation")
    suspend fun createConversation(@Body request: ConversationCreateRequest): NetResponse

    @GET("api/v2/feedback/list")
    suspend fun fetchAllFeedback(@Query("page") page: Int): NetPaginationResponse<FeedbackDto>

    /**
     * id is the feedback's id, sent form-encoded.
     */
    @FormUrlEncoded
    @POST("api/v2/feedback/delete")
    suspend fun deleteFeedback(@Field("id") id: Int): NetResponse
}
