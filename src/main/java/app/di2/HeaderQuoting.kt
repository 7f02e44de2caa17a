/*
 * Writes a string as a double-quoted header token, replacing CR, LF and quote characters with
 * percent escapes so the value cannot end the quotes or the line early.
 */
package app.di2

object HeaderQuoting {
    // Appends [key] in double quotes, percent-encoding CR, LF and double quotes.
    fun appendQuoted(key: String, buffer: StringBuilder) {
        buffer.append('\"')
        for (i in 0 until key.length) {
            val ch = key[i]
            when (ch) {
                '\n' -> buffer.append("%0A")
                '\r' -> buffer.append("%0D")
                '\"' -> buffer.append("%22")
                else -> buffer.append(ch)
            }
        }
        buffer.append('\"')
    }
}
