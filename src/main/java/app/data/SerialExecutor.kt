/*
 * Runs submitted tasks one at a time, in the order they were submitted: each task is wrapped so
 * that finishing it polls the next one, and execute starts this chain only when no task is active.
 */
package app.data

import java.util.ArrayDeque
import java.util.concurrent.Executor

class SerialExecutor : Executor {
    val tasks: ArrayDeque<Runnable> = ArrayDeque()
    var active: Runnable? = null
    val lock = Any()

    fun scheduleNext() {
        synchronized(lock) {
            val next = tasks.poll()
            active = next
            next?.let { androidx.arch.core.executor.ArchTaskExecutor.getIOThreadExecutor().execute(it) }
        }
    }

    override fun execute(command: Runnable) {
        synchronized(lock) {
            tasks.offer(DispatchRunnable(command, 0, this))
            if (active == null) {
                scheduleNext()
            }
        }
    }
}
