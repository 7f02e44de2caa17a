/*
 * Binds values to indexed statement parameters, and closes through Closeable.
 */
package app.sqlite

import java.io.Closeable

interface Bindable : Closeable {
    fun bindNull(index: Int)
    
    fun bindDouble(index: Int, value: Double)
    
    /**
     * bindLong takes the value first and the index second, the reverse of the other bind methods.
     */
    fun bindLong(value: Long, index: Int)
    
    fun bindString(index: Int, value: String)
}
