/*
 * Turns callback results into the resumption of one suspended coroutine. One instance serves both
 * call callbacks, through d and g, and task listeners, through onComplete and e. Every path
 * resumes the shared continuation.
 */
package app.executor

import B5.i
import B5.t_2
import Y4.o_2
import com.google.android.gms.tasks.e_2
import com.google.android.gms.tasks.f_2
import com.google.android.gms.tasks.k_2
import com.google.android.gms.tasks.w_2
import retrofit2.O_2
import retrofit2.d_2
import retrofit2.g_2
import retrofit2.s_2

/**
 * Resumes [continuation] from a Retrofit call or a Play Services task.
 * For calls, [kind] 1 requires a non-null body, 2 allows a null body and any
 * other value resumes with the whole response.
 */
class CoroutineCallback(private val continuation: i<Any?>, private val kind: Int) : e_2, g_2<Any?>, f_2<Any?> {
    override fun d(call: d_2<Any?>, response: O_2<Any?>) {
        when (kind) {
            1 -> {
                if (response.a.g()) {
                    response.b?.let { continuation.resumeWith(Result.success(it)) }
                        ?: run {
                            // An empty body is reported with the names from the s_2 entry that the
                            // request's map stores under its own class; the !! throws if that
                            // entry is absent.
                            val invocation = s_2::class.java.cast((call.h().X as Map<*, *>)[s_2::class.java])!!
                            continuation.resumeWith(
                                Result.failure(
                                    o_2(
                                        "Response from " + invocation.a.name + "." + invocation.c.name +
                                                " was null but response body type was declared as non-null"
                                    )
                                )
                            )
                        }
                } else {
                    // Otherwise the whole response is wrapped in t_2 as the failure.
                    continuation.resumeWith(Result.failure(t_2(response)))
                }
            }
            2 -> {
                if (response.a.g()) continuation.resumeWith(Result.success(response.b))
                else continuation.resumeWith(Result.failure(t_2(response)))
            }
            else ->
                continuation.resumeWith(Result.success(response))
        }
    }

    override fun e(e: Exception) {
        // Resumes with a null success only when continuation.w() is true; otherwise the exception
        // is dropped.
        if (continuation.w()) {
            continuation.resumeWith(Result.success(null))
        }
    }

    override fun g(call: d_2<Any?>, e: Throwable) = continuation.resumeWith(Result.failure(e))

    override fun onComplete(task: k_2<Any?>) {
        val e = task.g()
        if (e != null) {
            continuation.resumeWith(Result.failure(e))
        } else if ((task as w_2).d) {
            continuation.n(null)
        } else {
            continuation.resumeWith(Result.success(task.h()))
        }
    }
}
