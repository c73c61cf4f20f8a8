/*
 * Base ViewModel for network calls on coroutines. launchCoroutineRequest runs the request block on
 * the IO dispatcher and calls the success, error and finally callbacks on the main thread inside
 * viewModelScope. launchNetRequest adds a response-code check on top of that, treating 20000 as
 * success. The check helpers apply the same test to responses the caller already has. By default,
 * failures go to onNetRequestErr, which posts the message to netErText for observers.
 */
package com.norbelia.total.viewmodel.base

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.norbelia.total.bean.NetDataResponse
import com.norbelia.total.bean.NetListData
import com.norbelia.total.bean.NetPaginationResponse
import com.norbelia.total.bean.NetResponse
import com.norbelia.total.utils.LogUtils
import toast.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.HashMap

open class BaseNetAndroidViewModel(val app: Application) : AndroidViewModel(app) {
    private val TAG = "BaseNetViewModel"
    protected val _netErText = MutableLiveData<String>()

    val netErText: LiveData<String> = _netErText

    private val mLocalTrailMap: HashMap<String, String> = HashMap()

    /**
     * 取消所有异步请求
     */
    protected fun clearAsyncRequest() {
        // This cancels the job of viewModelScope. Requests in flight stop, and anything launched
        // through this scope afterwards is cancelled before its block runs.
        viewModelScope.cancel()
    }

    protected fun <T> launchCoroutineRequest(
        requestBlock: suspend () -> T,
        successBlock: (T) -> Unit = {},
        errBlock: (Throwable) -> Unit = {},
        finallyBlock: () -> Unit = {}
    ) {
        // Launching on Main means all three callbacks can touch UI state. Only requestBlock is
        // moved to IO.
        viewModelScope.launch(Dispatchers.Main) {
            // This catches Throwable, so exceptions thrown by successBlock also reach errBlock,
            // and so does cancellation of the scope. finallyBlock runs after either path.
            try {
                val response: T = withContext(Dispatchers.IO) {
                    requestBlock()
                }
                successBlock(response)
            } catch (throwable: Throwable) {
                LogUtils.v(TAG, "=====launchCoroutineRequest.err->$throwable")
                throwable.printStackTrace()
                errBlock(throwable)
            } finally {
                finallyBlock()
            }
        }
    }

    /**
     * 有网络请求状态码的请求
     */
    protected fun <T : NetResponse> launchNetRequest(
        requestBlock: suspend () -> T,
        successBlock: (T) -> Unit = {},
        errBlock: (Int, String) -> Unit = { code: Int, msg: String -> onNetRequestErr(code, msg) }
    ) {
        // Network exceptions arrive here already logged and are mapped to code -9. A null
        // exception message becomes the text "null" through toString.
        launchCoroutineRequest(requestBlock, { res ->
            if (res.code == 20000) {
                successBlock(res)
            } else {
                LogUtils.e(TAG, "launchNetRequest code:${res.code} message:${res.message}")
                // For code 40000 with a non-empty message, a toast is shown and errBlock still
                // runs. With the default errBlock, the same message is therefore also posted to
                // netErText.
                if (res.code == 40000 && !res.message.isNullOrEmpty()) {
                    ToastUtils.show(res.message)
                }
                errBlock(res.code, res.message)
            }
        }, { throwable ->
            throwable.printStackTrace()
            LogUtils.e(TAG, "launchNetRequest throwable message:${throwable.message}")
            errBlock(-9, throwable.message.toString())
        })
    }

    /**
     * postValue is used so this can be called from any thread. The code argument is ignored unless
     * a subclass overrides this.
     */
    protected open fun onNetRequestErr(code: Int, msg: String) {
        _netErText.postValue(msg)
    }

    protected open fun onNetRequestErr(msg: String) {
        _netErText.postValue(msg)
    }

    protected fun <T> checkNetDataResponse(
        data: NetDataResponse<T>,
        successBlock: (T) -> Unit = {},
        errBlock: (code: Int, msg: String) -> Unit = { code, msg -> onNetRequestErr(code, msg) }) {
        if (data.code == 20000) {
            successBlock(data.data)
        } else {
            errBlock(data.code, data.message)
        }
    }

    protected fun <T> checkNetListDataResponse(
        data: NetPaginationResponse<T>,
        successBlock: (NetListData<T>) -> Unit = {},
        errBlock: (code: Int, msg: String) -> Unit = { code, msg -> onNetRequestErr(code, msg) }
    ) {
        if (data.code == 20000) {
            successBlock(data.data)
        } else {
            errBlock(data.code, data.message)
        }
    }

    protected fun <T : NetResponse> checkNetResponse(
        data: T,
        successBlock: (T) -> Unit = {},
        errBlock: (code: Int, msg: String) -> Unit = { code, msg -> onNetRequestErr(code, msg) }
    ) {
        if (data.code == 20000) {
            successBlock(data)
        } else {
            errBlock(data.code, data.message)
        }
    }

    /**
     * This is the Boolean variant for callers that branch themselves. It triggers no error
     * callback.
     */
    protected fun <T : NetResponse> checkNetResponse(data: T): Boolean {
        return data.code == 20000
    }


}
