/*
 * Retrofit calls on the logged-in user: read the profile, change the avatar or phone, and log out.
 */
package com.norbelia.total.interfacee.net

import com.norbelia.total.bean.AGV2UserInfo
import com.norbelia.total.bean.NetDataResponse
import com.norbelia.total.bean.NetResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

interface AGUserApi {
    @FormUrlEncoded
    @POST("api/v2/user/avatar")
    suspend fun changeAvatar(@Field("avatar_key") avatarKey: String): NetResponse

    @GET("api/v2/user/info")
    suspend fun userInfo(): NetDataResponse<AGV2UserInfo>

    @POST("api/v2/user/logout")
    suspend fun logout(): NetResponse

    /**
     * Sends the new phone with a code, both form-encoded; the result is only a NetResponse.
     */
    @FormUrlEncoded
    @POST("api/v2/user/phone")
    suspend fun changePhone(@Field("phone") phone: String, @Field("code") code: String): NetResponse
}
