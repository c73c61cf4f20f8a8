/*
 * Retrofit calls for cash withdrawal: a paged history, a check, the withdraw itself and binding
 * the target account. withdraw and bindAccount send their fields as form-encoded maps, so the keys
 * are not checked at compile time.
 */
package com.norbelia.total.interfacee.net

import com.norbelia.total.bean.NetDataResponse
import com.norbelia.total.bean.NetPaginationResponse
import com.norbelia.total.bean.NetResponse
import com.norbelia.total.bean.WithDrawCheck
import com.norbelia.total.bean.WithdrawHistory
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface AGWithdrawApi {
    /**
     * Returns a NetPaginationResponse, unlike check, which takes no parameters and returns a
     * single WithDrawCheck.
     */
    @GET("api/v2/withdraw/list")
    suspend fun list(@Query("page") page: Int): NetPaginationResponse<WithdrawHistory>

    @GET("api/v2/withdraw/check")
    suspend fun check(): NetDataResponse<WithDrawCheck>

    /** amount (yuan), withdraw_account_id, app_name. */
    @FormUrlEncoded
    @POST("api/v2/withdraw")
    suspend fun withdraw(@FieldMap param: HashMap<String, Any>): NetResponse

    /** account, name, withdraw_method_id. */
    @FormUrlEncoded
    @POST("api/v2/withdraw/bind")
    suspend fun bindAccount(@FieldMap param: HashMap<String, Any>): NetResponse
}
