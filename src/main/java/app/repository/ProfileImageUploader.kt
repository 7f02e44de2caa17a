/*
 * Uploads one image file and, on success, yields the string that ProfileImageManager stores as the
 * avatar URL.
 */
package app.repository

import app.core.Result
import java.io.File

interface ProfileImageUploader {
    suspend fun upload(file: File): Result<String>
}
