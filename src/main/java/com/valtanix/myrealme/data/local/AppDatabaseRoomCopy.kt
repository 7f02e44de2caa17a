/*
 * The decompiled copy of Room's RoomDatabase internals that the first AppDatabase carried (open
 * helper, invalidation tracker, transaction and query checks). AppDatabase now extends the real
 * androidx.room.RoomDatabase, so this copy stays out of the build (build/left-out.txt); the class
 * is renamed here only so that it does not clash with AppDatabase.
 */
package com.valtanix.myrealme.data.local

import android.database.Cursor
import android.os.CancellationSignal
import android.os.Looper
import app.data.ConfigProvider
import app.data.InvalidationTracker
import app.data.RoomDatabaseConfig
import app.data.SerialExecutor
import app.data.TypeMarkerB
import app.sqlite.SqliteOpenHelper
import app.sqlite.SqliteQuery
import app.sqlitecompat.SqliteWrapper
import app.store.StoreDao
import java.util.Collections
import java.util.concurrent.Executor
import java.util.concurrent.locks.ReentrantReadWriteLock

@TypeMarkerB
abstract class AppDatabaseRoomCopy {
    /*
     * Set after construction; read it through [.getOpenHelper].
     */
    lateinit var internalOpenHelper: SqliteOpenHelper

    @Volatile
    var database: SqliteWrapper? = null

    lateinit var internalQueryExecutor: Executor

    var callbacks: SerialExecutor? = null

    var callbackList: ArrayList<Any>? = null

    /**
     * This is built during construction by calling the subclass's createOpenDelegate, before any
     * subclass property initializers run, so implementations must not depend on their own fields.
     */
    val openDelegate: InvalidationTracker = createOpenDelegate()

    val typeConverterMap = LinkedHashMap<Class<*>, Any>()

    val lock = ReentrantReadWriteLock()

    /**
     * Holds a per-thread value. A non-null value marks the thread as carrying a suspending
     * transaction's context, and query checks it.
     */
    val transactionContext: ThreadLocal<Any> = ThreadLocal<Any>()

    val typeConverters = Collections.synchronizedMap(LinkedHashMap<Class<*>, Any>())

    val autoMigrationSpecs = LinkedHashMap<Class<*>, Any>()

    fun getOpenHelper(): SqliteOpenHelper {
        return internalOpenHelper
    }

    open fun getRequiredTypeConverters(): Map<Class<*>, List<Any>> {
        return emptyMap<Class<*>, List<Any>>()
    }

    /**
     * Auto migration spec classes this database requires; none by default.
     */
    open fun getRequiredAutoMigrationSpecs(): Set<Class<*>> {
        return emptySet()
    }

    open fun getAutoMigrations(autoMigrationSpecs: LinkedHashMap<Class<*>, Any>): List<Any> {
        return emptyList()
    }

    abstract fun createOpenDelegate(): InvalidationTracker

    abstract fun createOpenHelper(config: RoomDatabaseConfig): SqliteOpenHelper

    abstract fun getInvalidationTracker(): StoreDao

    fun isOpen(): Boolean {
        // The volatile field is read once so the null check and the isOpen call see the same
        // instance. The result is false until a wrapper is assigned.
        val db: SqliteWrapper? = database
        return db != null && db.db.isOpen()
    }

    fun assertNotMainThread() {
        // Compares thread identity with the main looper's thread, so the check holds on any thread
        // that calls it.
        val isMainThread = Looper.getMainLooper().getThread() === Thread.currentThread()
        if (isMainThread) {
            throw IllegalStateException("Cannot access database on the main thread since it may potentially lock the UI for a long period of time.")
        }
    }

    fun query(query: SqliteQuery, signal: CancellationSignal?): Cursor {
        assertNotMainThread()
        // Fail when a suspending transaction's context is set on this thread but no transaction is open.
        val isCoroutineTransaction = transactionContext.get() != null
        // Without a context the query proceeds, and inside a transaction it also proceeds. Only a
        // context set outside a transaction throws.
        if (!getOpenHelper().getWritableDatabase().inTransaction() && isCoroutineTransaction) {
            throw IllegalStateException(
                "Cannot access database on a different coroutine context inherited from a " +
                        "suspending transaction."
            )
        }
        // A non-null signal lets the caller cancel the running query.
        return if (signal != null) {
            getOpenHelper().getWritableDatabase().query(query, signal)
        } else {
            getOpenHelper().getWritableDatabase().query(query)
        }
    }

    companion object {
        @JvmStatic
        fun findDelegate(klass: Class<*>, openHelper: SqliteOpenHelper?): Any? {
            if (klass.isInstance(openHelper)) {
                return openHelper
            }
            if (openHelper is ConfigProvider) {
                return findDelegate(klass, (openHelper as ConfigProvider).getDelegate())
            }
            return null
        }
    }

    fun endTransaction() {
        getOpenHelper().getWritableDatabase().endTransaction()
        // Nested transactions are still open after an inner end, so only the outermost end gets
        // here.
        if (!getOpenHelper().getWritableDatabase().inTransaction()) {
            // enqueue refresh only if we are NOT in a transaction. Otherwise, wait for the last
            // endTransaction call to do it.
            val tracker: InvalidationTracker = openDelegate
            // compareAndSet lets only the first caller queue the refresh, so many transaction ends
            // before it runs still queue it just once.
            if (tracker.pendingRefresh.compareAndSet(false, true)) {
                tracker.database.internalQueryExecutor.execute(tracker.refreshRunnable)
            }
        }
    }
}
