/*
 * Base ViewModel that runs network calls in viewModelScope and sorts their results by response
 * code, treating 20000 as success. launchCoroutineRequest runs a suspend block on the IO
 * dispatcher and delivers success, error and finally callbacks on Main. launchNetRequest wraps it,
 * sending non-20000 codes and thrown exceptions to a single error callback. Error callbacks
 * default to onNetRequestErr, which posts the message to netErText for observers, and the check
 * methods apply the same code test to responses already received.
 */
package com.norbelia.total.viewmodel.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norbelia.total.bean.NetDataResponse
import com.norbelia.total.bean.NetListData
import com.norbelia.total.bean.NetPaginationResponse
import com.norbelia.total.bean.NetResponse
import com.norbelia.total.utils.LogUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import toast.ToastUtils
import java.util.HashMap

open class BaseNetViewModel : ViewModel() {
    private val TAG = "BaseNetViewModel"
    protected val _netErText = MutableLiveData<String>()
    val netErText: LiveData<String> = _netErText
    private val mLocalTrailMap = HashMap<String, String>()

    /**
     *  统一验证返回结果码
     */
    protected fun <T : Any> checkNetDataResponse(
        data: NetDataResponse<T>,
        successBlock: (T) -> Unit = { },
        errBlock: (Int, String) -> Unit = { code, msg ->
            onNetRequestErr(code, msg)
        }
    ) {
        // Any code other than 20000 goes to errBlock with the server message, which by default
        // ends up in netErText.
        if (data.code == 20000) {
            successBlock(data.data)
        } else {
            errBlock(data.code, data.message)
        }
    }

    /**
     *  统一验证返回结果码
     */
    protected fun <T : Any> checkNetListDataResponse(
        data: NetPaginationResponse<T>,
        successBlock: (NetListData<T>?) -> Unit = { },
        errBlock: (Int, String) -> Unit = { code, msg ->
            onNetRequestErr(code, msg)
        }
    ) {
        if (data.code == 20000) {
            // Even with code 20000, successBlock can receive null list data, so callers must
            // handle that case.
            successBlock(data.data)
        } else {
            errBlock(data.code, data.message)
        }
    }

    /**
     *  验证返回结果码
     */
    protected fun <T : NetResponse> checkNetResponse(data: T): Boolean {
        // Boolean form of the same test, for callers that branch themselves instead of passing
        // callbacks.
        return data.code == 20000
    }

    protected fun clearAsyncRequest() {
        // Cancelling the scope itself stops every running request, and later launches through this
        // scope do not start.
        viewModelScope.cancel()
    }

    /**
     *      协程请求( 建议使用 launchNetRequest )
     */
    protected fun <T : Any> launchCoroutineRequest(
        //请求体
        requestBlock: suspend () -> T,
        //成功回调
        successBlock: (T) -> Unit = { },
        //失败回调
        errBlock: (Throwable) -> Unit = { },
        //结束回调
        finallyBlock: () -> Unit = { },
    ) {
        //处于Main线程便于少写一次 launch(Dispatchers.Main) {}

        viewModelScope.launch(Dispatchers.Main) {
            // An exception thrown inside successBlock is also caught here and reported to
            // errBlock.
            try {
                // The request runs off the main thread, and its result comes back on Main, so
                // successBlock can update UI state directly.
                var response = withContext(Dispatchers.IO) {
                    requestBlock()
                }
                //请求成功 解析结果集
                successBlock(response)
            } catch (e: Throwable) {
                // Catching Throwable also catches the CancellationException raised when the scope
                // is cancelled, so errBlock runs for cancelled requests too.
                LogUtils.logWarnWithTag(TAG, "=====launchCoroutineRequest.err->$e")
                e.printStackTrace()
                errBlock(e)

            } finally {
                // Runs after success and after failure alike.
                finallyBlock()
            }

        }
    }

    /**
     *      协程请求( 建议使用 launchNetRequest )
     */
    protected fun <T : NetResponse> launchNetRequest(
        //请求体
        request: suspend () -> T,
        //成功回调
        onSuccess: (T) -> Unit = { },
        //失败回调
        onError: (Int, String) -> Unit = { code, msg ->
            onNetRequestErr(code, msg)
        }

    ) {
        //处于Main线程便于少写一次 launch(Dispatchers.Main) {}
        launchCoroutineRequest(
            requestBlock = request,
            successBlock = { response ->
                if (response.code == 20000) {
                    onSuccess(response)
                } else {
                    LogUtils.logDebugWithTag(
                        TAG,
                        "launchNetRequest code:${response.code} message:${response.message}"
                    )
                    // For example, code 40000 with message "x" shows a toast and then still
                    // reaches onError, while 40000 with an empty message skips the toast.
                    if (response.code == 40000 && response.message.isNotEmpty()) {
                        ToastUtils.showToast(response.message)
                    }
                    // Thrown exceptions also reach onError, with code -9 and the exception
                    // message, which becomes "null" if there is none.
                    onError(response.code, response.message)
                }

            },
            errBlock = {
                it.printStackTrace()
                LogUtils.logDebugWithTag(TAG, "launchNetRequest throwable message:${it.message}")
                onError(-9, it.message.toString())
            })
    }

    /**
     * 网络请求错误时调用
     */
    protected open fun onNetRequestErr(code: Int, msg: String) {
        // postValue can be called from any thread, but if several messages are posted before the
        // main thread handles them, observers only see the last one.
        _netErText.postValue(msg)
    }


    /**
     *  统一验证返回结果码
     */
    protected fun <T : NetResponse> checkNetResponse(
        data: T,
        successBlock: (T) -> Unit = { },
        errBlock: (Int, String) -> Unit = { code, msg ->
            onNetRequestErr(code, msg)
        }
    ) {
        // Same 20000 test as the Boolean overload, except that the whole response object is handed
        // to successBlock.
        if (data.code == 20000) {
            successBlock(data)
        } else {
            errBlock(data.code, data.message)
        }
    }

    /**
     * 网络请求错误时调用
     */
    protected open fun onNetRequestErr(msg: String) {
        // Posts the message the same way as the two-argument version, but takes no code.
        _netErText.postValue(msg)
    }
}
