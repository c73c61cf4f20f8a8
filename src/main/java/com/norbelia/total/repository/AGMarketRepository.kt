package com.norbelia.total.repository

import com.norbelia.total.interfacee.net.MarketApi
import javax.inject.Inject

class AGMarketRepository @Inject constructor(
    private val myAPi: MarketApi,
) {
    /**
     * Builds the request map. The name, a search term, is sent under the key "name", and size defaults to 15.
     */
    suspend fun getDevelopOtherApps(name: String, page: Int, size: Int = 15) = myAPi.getDevelopOtherApps(
        HashMap<String, Any>().apply {
            put("name", name)
            put("page", page)
            put("size", size)
        }
    )

}
