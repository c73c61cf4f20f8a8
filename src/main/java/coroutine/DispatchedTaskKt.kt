package coroutine

import coroutine.internal.DispatchedContinuation
import coroutine.internal.NO_THREAD_ELEMENTS
import coroutine.internal.restoreThreadContext
import coroutine.internal.updateThreadContext
import kotlin.coroutines.Continuation

/**
 * 按 [mode] 调度该任务，或在当前线程直接恢复它。
 */
internal fun <T> DispatchedTask<T>.dispatchResume(mode: Int) {
    val delegate = delegate
    val undispatched = mode == MODE_UNDISPATCHED
    // Direct dispatch runs this task as a Runnable under its own resumeMode, so it is only taken
    // when the requested mode agrees with it on cancellability.
    if (!undispatched && delegate is DispatchedContinuation<*> && mode.isCancellableMode == resumeMode.isCancellableMode) {
        // dispatch directly using this instance's Runnable implementation
        val dispatcher = delegate.dispatcher
        val context = delegate.context
        // When no dispatch is needed, the task runs on the current thread through the unconfined
        // event loop instead of being posted.
        if (dispatcher.isDispatchNeeded(context)) {
            dispatcher.dispatch(context, this)
        } else {
            resumeUnconfined()
        }
    } else {
        // delegate is coming from 3rd-party interceptor implementation (and does not support cancellation)
        // or undispatched mode was requested
        resume(delegate, undispatched)
    }
}

/**
 * Both MODE_CANCELLABLE and MODE_CANCELLABLE_REUSABLE count as cancellable; every other mode does
 * not.
 */
internal val Int.isCancellableMode get() = this == MODE_CANCELLABLE || this == MODE_CANCELLABLE_REUSABLE

// 如果模式匹配则返回true，false 否则。
internal val Int.isReusableMode get() = this == MODE_CANCELLABLE_REUSABLE

internal fun <T> DispatchedTask<T>.resume(delegate: Continuation<T>, useMode: Boolean) {
    // 取出状态并构造结果：
    // - useMode 为 true 时，在续体自身的上下文中恢复（更新线程上下文元素）
    // - 否则在当前线程和当前协程上下文中直接恢复
    val state = takeState() // NOTE: Must take state in any case, even if cancelled
    val exception = getExceptionalResult(state)
    val result = if (exception != null) Result.failure(exception) else Result.success(getSuccessfulResult(state))
    if (useMode) {
        // dispatched (classic) execution (slow-path)
        val dc = delegate as DispatchedContinuation<T>
        // 在续体的上下文中恢复，需要更新并在结束后还原对应的线程上下文元素
        val continuation = dc.continuation
        val context = continuation.context
        // Installs the continuation's thread context elements for the duration of the resume; the
        // old value is kept so it can be put back.
        val oldValue = updateThreadContext(context, dc.countOrElement)
        // NO_THREAD_ELEMENTS means nothing was installed, so there is no undispatched completion
        // to track.
        val undispatchedCompletion = if (oldValue !== NO_THREAD_ELEMENTS) {
            continuation.updateUndispatchedCompletion(context, oldValue)
        } else {
            null
        }
        try {
            dc.continuation.resumeWith(result)
        } finally {
            // Restores here unless an undispatched completion exists and reports it will clear the
            // context itself.
            if (undispatchedCompletion == null || undispatchedCompletion.clearThreadContext()) {
                restoreThreadContext(context, oldValue)
            }
        }
    } else {
        // direct (fast-path) not-dispatched 在当前线程和当前协程上下文中恢复
        delegate.resumeWith(result)
    }
}

private fun DispatchedTask<*>.resumeUnconfined() {
    val eventLoop = ThreadLocalEventLoop.eventLoop
    // A nested unconfined resume is queued on the active loop rather than run recursively, which
    // keeps the stack from growing.
    if (eventLoop.isUnconfinedLoopActive()) {
        // When unconfined loop is active it owns this task and will process it when this
        // 当前执行结束时。
        eventLoop.dispatchUnconfined(this)
    } else {
        // Was not active -- run event loop until all unconfined tasks are executed
        eventLoop.incrementUseCount(unconfined = true)
        try {
            resume(delegate, useMode = true)
            // Drains every unconfined task queued while the first one ran.
            while (eventLoop.processUnconfinedEvent()) {}
        } catch (e: Throwable) {
            // A throwable from the resume or from any drained task is passed to the fatal handler
            // instead of escaping.
            handleFatalException(e, null)
        } finally {
            // The use count is always decremented, even when a task throws.
            eventLoop.decrementUseCount(unconfined = true)
        }
    }
}
