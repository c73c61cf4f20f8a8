/*
 * Forwards withdrawal history paging, a check, withdrawals and account binding to AGWithdrawApi;
 * the last two hand over caller-built maps unchanged.
 */
package com.norbelia.total.repository

import com.norbelia.total.interfacee.net.AGWithdrawApi
import javax.inject.Inject

class AGWithdrawRepository @Inject constructor(
    private val myAPi: AGWithdrawApi,
) {
    suspend fun list(  page: Int) = myAPi.list(page)

    suspend fun check() = myAPi.check()

    suspend fun withdraw(param: HashMap<String, Any>) = myAPi.withdraw(param)

    suspend fun bindAccount(param: HashMap<String, Any>) = myAPi.bindAccount(param)

}
