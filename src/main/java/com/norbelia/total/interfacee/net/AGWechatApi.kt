package com.norbelia.total.interfacee.net

import com.norbelia.total.bean.NetDataResponse
import com.norbelia.total.bean.V2LoginData
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** WeChat and QQ login. bind keeps the repository's parameter names; the field names say what is sent. */
interface AGWechatApi {
    @FormUrlEncoded
    @POST("api/v2/user/third_login")
    suspend fun loginOrGetInfo(
        @Field("login_type") loginType: String,
        @Field("wechat_code") weChatCode: String,
        @Field("qq_openid") qqOpenId: String,
        @Field("qq_access_token") qqAccessToken: String,
        @Field("qq_appid") qq_appid: String,
    ): NetDataResponse<V2LoginData>

    @FormUrlEncoded
    @POST("api/v2/user/third_bind")
    suspend fun bind(
        @Field("login_type") wechatOpenId: String,
        @Field("image_url") info: String,
        @Field("nickname") account: String,
        @Field("openid") cryptoKey: String,
        @Field("unionid") key: String,
    ): NetDataResponse<V2LoginData>
}
