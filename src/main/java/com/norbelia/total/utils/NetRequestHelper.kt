/*
 * Runs suspend request blocks from one shared main-thread coroutine scope and delivers the outcome
 * through callbacks. launchRequest runs the block on the IO dispatcher and calls the success,
 * error and finally callbacks back on the main thread. launchRequestWithCode passes the same scope
 * to CoroutineRequestHelper and sorts each NetResponse into success or error by its code. The
 * SupervisorJob keeps one failed request from cancelling the others.
 */
package com.norbelia.total.utils

import com.norbelia.total.bean.NetResponse

import toast.ToastUtils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object NetRequestHelper {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * Returns the object itself, so instance.launchRequest and NetRequestHelper.launchRequest are
     * the same call.
     */
    val instance get() = this

    fun <T> launchRequest(
        requestBlock: suspend () -> T,
        successBlock: (T) -> Unit = {},
        errBlock: (Throwable) -> Unit = {},
        finallyBlock: () -> Unit = {}
    ) {
        scope.launch {
            try {
                // Only the request moves to IO, and successBlock runs on Main once withContext
                // returns.
                val result = withContext(Dispatchers.IO) { requestBlock() }
                successBlock(result)

            } catch (e: Throwable) {
                e.printStackTrace()
                // Every Throwable ends up here, including cancellation and an exception thrown by
                // successBlock itself.
                errBlock(e)
            } finally {
                // Runs after either the success path or the error path.
                finallyBlock()
            }
        }
    }

    fun <T : NetResponse> launchRequestWithCode(
        requestBlock: suspend () -> T,
        successBlock: (T) -> Unit = {},
        errBlock: (String, Int) -> Unit = { _: String, _: Int -> },
    ) {
        CoroutineRequestHelper.launchCoroutineRequest(
            requestBlock,
            successBlock = { response ->
                // 20000 is the success code; 40000 shows the server's message as a toast
                if (response.code == 20000) {
                    successBlock(response)
                } else {
                    // Codes other than 20000 and 40000 go to errBlock with no toast, and a 40000
                    // with a null or empty message shows nothing.
                    if (response.code == 40000 && !response.message.isNullOrEmpty()) {
                        ToastUtils.show(response.message)
                    }
                    errBlock(response.message, response.code)
                }
            },
            errBlock = { t ->
                t.printStackTrace()
                // -9 marks a failure thrown while requesting
                errBlock(t.message.toString(), -9)
            },
            coroutineScope = scope

        )
    }
}
