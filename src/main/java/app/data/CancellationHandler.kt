/*
 * Cancellation hook of a suspended query read: cancels the running query through its signal and
 * the job that reads it.
 */
package app.data

import android.os.CancellationSignal
import kotlinx.coroutines.Job

class CancellationHandler(val signal: CancellationSignal?, val kind: Int, val job: Job) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        signal?.cancel()
        job.cancel(null)
    }
}
