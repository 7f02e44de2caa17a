/*
 * Transaction block of StoreDao_Impl.clearAll: kind 5 runs the DAO's delete-all statement.
 */
package app.callbacks

import app.store.StoreDao_Impl

class DaoCallback(val kind: Int, val dao: StoreDao_Impl) : suspend () -> Unit {
    override suspend fun invoke() {
        val statement = dao.deletionAdapter.acquire()
        try {
            statement.executeUpdateDelete()
        } finally {
            dao.deletionAdapter.release(statement)
        }
    }
}
