/*
 * Exposes a single suspend call that returns whatever AGCurrencyApi.index produces, with no
 * arguments.
 */
package com.norbelia.total.repository

import com.norbelia.total.interfacee.net.AGCurrencyApi
import javax.inject.Inject

class AGCurrencyRepository @Inject constructor(
    private val myAPi: AGCurrencyApi,
) {
    suspend fun index() = myAPi.index()

}
