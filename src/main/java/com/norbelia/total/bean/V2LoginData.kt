package com.norbelia.total.bean

/** Login answer: a token when signed in; thirdParty when a third-party account still needs binding. */
data class V2LoginData(
    val token: String? = null,
    val thirdParty: ThirdParty? = null,
    val login: ThirdParty = ThirdParty(),
)

data class ThirdParty(
    var loginType: String = "",
    val openid: String = "",
    val unionid: String = "",
    val nickname: String = "",
    val imageUrl: String = "",
)

data class BindAndLoginBean(val token: String = "", val thirdParty: ThirdParty? = null)

/** EventBus event after the session ended; type "sign_out". */
data class SignOut(val type: String = "sign_out")

enum class LoginFailedStatus { CANCEL, FAILED }

data class MobileCountry(val name: String = "", val code: String = "", val locale: String = "")

data class ListMobileCountry(val list: ArrayList<MobileCountry> = ArrayList())
