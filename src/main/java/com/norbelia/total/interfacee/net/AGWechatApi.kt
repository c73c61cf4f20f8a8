/*
 * Form-encoded POSTs for third-party login: one call logs in with a WeChat code or QQ credentials,
 * the other binds an account's profile, and both return V2LoginData.
 */
package com.norbelia.total.interfacee.net

import com.norbelia.total.bean.NetDataResponse
import com.norbelia.total.bean.V2LoginData
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** WeChat and QQ login. */
interface AGWechatApi {
    /**
     * All five fields are declared non-null, so every call passes all of them.
     */
    @FormUrlEncoded
    @POST("api/v2/user/third_login")
    suspend fun loginOrGetInfo(
        @Field("login_type") loginType: String,
        @Field("wechat_code") weChatCode: String,
        @Field("qq_openid") qqOpenId: String,
        @Field("qq_access_token") qqAccessToken: String,
        @Field("qq_appid") qqAppId: String,
    ): NetDataResponse<V2LoginData>

    @FormUrlEncoded
    @POST("api/v2/user/third_bind")
    suspend fun bind(
        @Field("login_type") loginType: String,
        @Field("image_url") imageUrl: String,
        @Field("nickname") nickname: String,
        @Field("openid") openid: String,
        @Field("unionid") unionid: String,
    ): NetDataResponse<V2LoginData>
}
