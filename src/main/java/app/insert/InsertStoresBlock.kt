/*
 * Transaction block of StoreDao_Impl.insertAll: inserts (or replaces) every store of the list.
 */
package app.insert

import androidx.room.EntityInsertionAdapter
import app.store.StoreDao_Impl

class InsertStoresBlock(val dao: StoreDao_Impl, val list: List<*>) : suspend () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke() {
        (dao.insertionAdapter as EntityInsertionAdapter<Any?>).insert(list)
    }
}
