/*
 * Builds one backtick-quoted trigger name per table and trigger type.
 */
package app.room

/**
 * Helper to generate the naming scheme for SQLite triggers.
 */
object RoomTriggerNames {

    @JvmStatic
    fun triggerName(tableName: String, triggerType: String): String {
        return "`room_table_modification_trigger_${tableName}_${triggerType}`"
    }
}
