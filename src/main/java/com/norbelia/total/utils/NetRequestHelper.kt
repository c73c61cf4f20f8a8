package com.norbelia.total.utils

import com.norbelia.total.bean.NetResponse

import toast.ToastUtils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object NetRequestHelper {
    /**
     * SupervisorJob stops one failed request from cancelling the others. Callbacks run on the main
     * thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    val instance get() = this

    fun <T> launchRequest(
        requestBlock: suspend () -> T,
        successBlock: (T) -> Unit = {},
        errBlock: (Throwable) -> Unit = {},
        finallyBlock: () -> Unit = {}
    ) {
        scope.launch {
            try {
                // Only the request runs on IO. The success, error and finally blocks run back on
                // Main.
                val action = withContext(Dispatchers.IO) { requestBlock() }
                successBlock(action)

            } catch (e: Throwable) {
                e.printStackTrace()
                errBlock(e)
            } finally {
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
            successBlock = { action ->
                // 20000 is the success code; 40000 shows the server's message as a toast
                if (action.code == 20000) {
                    successBlock(action)
                } else {
                    if (action.code == 40000 && !action.message.isNullOrEmpty()) {
                        ToastUtils.show(action.message)
                    }
                    // Every code other than 20000 reaches errBlock, including 40000 after its
                    // toast.
                    errBlock(action.message, action.code)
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
