/*
 * Runs a suspend request on Dispatchers.IO within the given scope, then hands the result to
 * successBlock back on the scope's own dispatcher. Any throwable, including cancellation or one
 * thrown by successBlock, is logged and passed to errBlock; finallyBlock runs after either path.
 */
package com.norbelia.total.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object CoroutineRequestHelper {

    fun <T> launchCoroutineRequest(
        requestBlock: suspend () -> T,
        successBlock: (T) -> Unit = {},
        errBlock: (Throwable) -> Unit = {},
        finallyBlock: () -> Unit = {},
        coroutineScope: CoroutineScope
    ) {
        coroutineScope.launch {
            try {
                val result = withContext(Dispatchers.IO) {
                    requestBlock()
                }
                successBlock(result)
            } catch (e: Throwable) {
                LogUtils.logWarn("=====launchCoroutineRequest.err->${e}")
                e.printStackTrace()
                errBlock(e)
            } finally {
                finallyBlock()
            }
        }
    }
}
