/*
 * Runs Room work on the database's transaction executor wrapped as a coroutine dispatcher, and
 * caches the PackageManager Instant App answer. withTransaction calls the block inline when an
 * open transaction already exists. Otherwise it wraps the executor once, stores the wrapper in the
 * database's backing field map for reuse, and switches to it. The Instant App cache keeps the
 * answer paired with the context it came from, so both fields are read and written together under
 * the object's lock.
 */
package database

import android.content.Context
import app.data.ContextKeyHolder
import com.valtanix.myrealme.data.local.AppDatabase_Impl
import java.util.concurrent.Callable
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.withContext

/** Room helpers for running blocks on the database's transaction dispatcher, plus a cached Instant App check. */
public object RoomTransactions {
    /**
     * Meaningful only together with appContext; null means nothing is cached.
     */
    public var instantAppCache: Boolean? = null

    /**
     * Application context whose answer instantAppCache holds; it is compared by identity.
     */
    public var appContext: Context? = null

    /**
     * Runs [operations] directly when the database is open and already in a
     * transaction; otherwise runs it on the dispatcher cached in the database's
     * backing field map under "TransactionDispatcher".
     */
    public suspend fun <R> withTransaction(
        database: AppDatabase_Impl,
        operations: Callable<R>,
    ): R {
        return if (database.isOpen && database.openHelper.writableDatabase.inTransaction()) {
            operations.call()
        } else {
            // A calling context that already carries this element is rejected.
            if (coroutineContext[ContextKeyHolder.INSTANCE] != null) {
                throw ClassCastException()
            }
            val backingFieldMap = database.backingFieldMap
            val dispatcher = backingFieldMap["TransactionDispatcher"]
                ?: database.transactionExecutor.asCoroutineDispatcher().also {
                    backingFieldMap["TransactionDispatcher"] = it
                }
            withContext(dispatcher as CoroutineDispatcher) { operations.call() }
        }
    }

    /** Returns `true` when the app is running as an Instant App; the answer is cached per application context. */
    public fun isInstantApp2(context: Context): Boolean {
        synchronized(this) {
            val applicationContext = context.applicationContext
            val currentAppContext: Context? = appContext
            val isInstantAppCache: Boolean? = instantAppCache
            if (isInstantAppCache != null && currentAppContext != null && currentAppContext === applicationContext) {
                return isInstantAppCache
            }
            // Cleared first, so a failing packageManager lookup leaves no stale answer behind for
            // the old context.
            instantAppCache = null
            val isInstantApp = applicationContext.packageManager.isInstantApp
            instantAppCache = isInstantApp
            appContext = applicationContext
            return isInstantApp
        }
    }
}
