/*
 * Declares the database operations the app uses: transactions, statement compilation, raw SQL and
 * queries. Closing comes from Closeable.
 */
package app.sqlite

import android.database.Cursor
import android.os.CancellationSignal
import androidx.sqlite.db.SupportSQLiteQuery as SqliteQuery
import java.io.Closeable

interface SqliteDatabase : Closeable {
    val isOpen: Boolean
    
    fun inTransaction(): Boolean
    
    fun endTransaction()
    
    fun beginTransaction()
    
    fun setTransactionSuccessful()
    
    fun compileStatement(sql: String): SqliteStatement
    
    fun execSQL(sql: String)
    
    /**
     * Only query accepts a CancellationSignal. rawQuery offers no way to cancel.
     */
    fun query(query: SqliteQuery, signal: CancellationSignal): Cursor
    
    fun rawQuery(query: SqliteQuery): Cursor
    
    fun beginTransactionNonExclusive()
}
