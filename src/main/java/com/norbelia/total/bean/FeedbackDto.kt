/*
 * Data classes for feedback: what the server returns for a sent item and its conversation, the
 * upload token, and the request bodies the app builds. The classes that are read have defaults on
 * every field; the request classes have none, so every value must be given.
 */
package com.norbelia.total.bean

import java.io.Serializable

/** A sent feedback; files as stored (isVideo 1 for a video). */
data class FeedbackDto(
    val id: Int = 0,
    val category: String = "",
    val content: String = "",
    val contact: String = "",
    val created_at: String = "",
    val files: List<FeedbackFiles> = emptyList(),
) : Serializable

/**
 * isVideo is an Int here but a Boolean in FeedbackFilesType, so converting between the two needs
 * an explicit mapping.
 */
data class FeedbackFiles(val qiniuKey: String = "", val isVideo: Int = 0) : Serializable

/** An uploaded attachment before sending. */
data class FeedbackFilesType(val isVideo: Boolean = false, val qiniuKey: String = "")

/**
 * Only contact may be null; each file goes as an untyped map.
 */
data class FeedbackRequestBody(
    val packageName: String,
    val content: String,
    val contact: String?,
    val appName: String,
    val model: String,
    val appVersion: String,
    val androidVersion: String,
    val deviceUniqueId: String,
    val category: String,
    val platform: String,
    val files: List<Map<String, Any>>,
)

/** is_reply is 1 for an answer from support. */
data class ConversationDto(
    val id: Int = 0,
    val feedback_id: Int = 0,
    val message: String = "",
    val is_reply: Int = 0,
    val created_at: String = "",
)

/**
 * Sends one message into the thread of an existing feedback.
 */
data class ConversationCreateRequest(val feedbackId: Int, val message: String)

/**
 * Holds the token used for uploads to Qiniu.
 */
data class QiniuToken(val uptoken: String = "")
