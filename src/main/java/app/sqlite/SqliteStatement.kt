/*
 * Executes a bound statement as an insert or as an update/delete.
 */
package app.sqlite

interface SqliteStatement : Bindable {
    fun executeInsert(): Long
    
    fun executeUpdateDelete(): Int
}
