/*
 * Adds a File extension returning its name passed through removeSuffix.
 */
package app.util.files

import java.io.File

fun File.getFileName() =
    name.removeSuffix("")
