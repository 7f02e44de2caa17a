/*
 * Opens the writable database and switches write-ahead logging.
 */
package app.sqlite

import java.io.Closeable

interface SqliteOpenHelper : Closeable {
    fun getWritableDatabase(): SqliteDatabase
    
    fun setWriteAheadLoggingEnabled(enabled: Boolean)
    
    /**
     * Callback declares no members.
     */
    interface Callback {
    }
}
