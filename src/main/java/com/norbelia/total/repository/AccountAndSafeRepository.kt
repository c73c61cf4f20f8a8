/*
 * Exposes account deletion by forwarding deleteAccount to AccountAndSafeApi with no arguments.
 */
package com.norbelia.total.repository

import com.norbelia.total.interfacee.net.AccountAndSafeApi
import javax.inject.Inject

class AccountAndSafeRepository @Inject constructor(
    private val myAPi: AccountAndSafeApi,
) {
    suspend fun deleteAccount() = myAPi.deleteAccount()
}
