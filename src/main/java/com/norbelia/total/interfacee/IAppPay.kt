package com.norbelia.total.interfacee

import com.norbelia.total.bean.CourseSkuCodeDetail

/** One pay channel: pay hands the server's order to it. */
interface IAppPay {
    fun pay(orderInfo: CourseSkuCodeDetail)

    fun result()
}
