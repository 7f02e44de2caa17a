/*
 * Abstract base for the app's SQLite database. Subclasses supply the open helper, the invalidation
 * tracker and the DAO, and this class sends reads and transaction ends to the helper's writable
 * database. Queries are refused on the main thread, and also on a thread that holds a
 * suspending-transaction context while no transaction is open. Ending the outermost transaction
 * queues a single tracker refresh on the query executor, so internalOpenHelper and
 * internalQueryExecutor must be assigned before any query or transaction runs.
 */
package com.valtanix.myrealme.data.local

import androidx.room.RoomDatabase
import app.data.TypeMarkerB
import app.store.StoreDao

@TypeMarkerB
abstract class AppDatabase : RoomDatabase() {
    abstract fun appDao(): StoreDao
}