/*
 * A cancellation exception that carries the cancelled Job and an optional cause, skips capturing a
 * stack trace, and treats two instances as equal when message, job and cause all match.
 */
package coroutine

import java.util.concurrent.CancellationException

public class JobCancellationException public constructor(message: String, cause: Throwable?, @JvmField @Transient public val job: Job) : CancellationException(message) {
    init {
        cause?.let{ initCause(it) }
    }

    /**
     * Sets an empty stack trace instead of walking the call stack, so creating this exception
     * stays cheap.
     */
    override fun fillInStackTrace(): Throwable{
        stackTrace = emptyArray()
        return this
    }
    public override fun equals(other: Any?): Boolean = other === this ||
            other is JobCancellationException && other.message == message && other.job == job && other.cause == cause
    public override fun hashCode(): Int = (message!!.hashCode() * 31 + job.hashCode()) * 31 + (cause?.hashCode() ?: 0)
    public override fun toString(): String = "${super.toString()}; job=$job"
}
