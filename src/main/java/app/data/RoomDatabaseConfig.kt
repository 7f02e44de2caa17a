/*
 * Immutable holder for its constructor values; every argument except factory becomes a read-only
 * property, and the nullable lists and set may be absent.
 */
package app.data

import android.content.Context

class RoomDatabaseConfig(
    val context: Context,
    // Accepted from callers but not retained.
    factory: androidx.sqlite.db.SupportSQLiteOpenHelper.Factory?,
    val migrationContainer: androidx.room.RoomDatabase.MigrationContainer,
    val migrations: ArrayList<*>?,
    val journalMode: Int,
    val allowedDowngrades: LinkedHashSet<*>?,
    val typeConverters: ArrayList<*>?,
    val autoMigrationSpecs: ArrayList<*>?,
)
