package com.norbelia.total.bean

/** Every server answer: code 20000 is success; 40000 carries a message for the user; 700xx end the session. */
open class NetResponse(val code: Int = 0, val message: String = "")

class NetDataResponse<T>(val data: T) : NetResponse()

class NetPaginationResponse<T>(val data: NetListData<T>) : NetResponse()

/** has_more is 0 on the last page. */
data class NetListData<T>(val list: List<T> = emptyList(), val has_more: Int = 0)
