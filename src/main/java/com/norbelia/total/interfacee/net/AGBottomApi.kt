/*
 * Two form-encoded POSTs for phone login: getSms requests a code for the number, then login sends
 * that code back and receives V2LoginData.
 */
package com.norbelia.total.interfacee.net

import com.norbelia.total.bean.NetDataResponse
import com.norbelia.total.bean.NetResponse
import com.norbelia.total.bean.V2LoginData
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** Phone login with an SMS code. */
interface AGBottomApi {
    @FormUrlEncoded
    @POST("api/v2/user/sms")
    suspend fun getSms(
        @Field("phone") phone: String,
        @Field("package_name") packageName: String,
        @Field("device_unique_id") deviceUniqueId: String,
        @Field("area_code") areaCode: String,
    ): NetResponse

    /**
     * No package or device field here, unlike getSms; only phone, code and area code are sent.
     */
    @FormUrlEncoded
    @POST("api/v2/user/login")
    suspend fun login(
        @Field("phone") phone: String,
        @Field("code") code: String,
        @Field("area_code") areaCode: String,
    ): NetDataResponse<V2LoginData>
}
