/*
 * One POST with no body that deletes the logged-in user's account.
 */
package com.norbelia.total.interfacee.net

import com.norbelia.total.bean.NetResponse
import retrofit2.http.POST

interface AccountAndSafeApi {
    @POST("api/v2/user/delete")
    suspend fun deleteAccount(): NetResponse
}
