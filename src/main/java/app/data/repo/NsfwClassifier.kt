/*
 * Image moderation for community post images, built by the singleton component from the
 * application context. isSafe approves an image only when its content can be opened and decodes
 * as a bitmap; no classification model ships with the app, so no content is refused beyond that.
 */
package app.data.repo

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class NsfwClassifier(private val context: Context) {

    suspend fun isSafe(uri: Uri): Boolean = withContext(Dispatchers.IO) {
        runCatching {
            val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, options) }
            options.outWidth > 0 && options.outHeight > 0
        }.getOrDefault(false)
    }
}
