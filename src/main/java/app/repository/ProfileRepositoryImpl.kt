/*
 * Uploads a profile image file as a multipart part and returns the resulting avatar URL as a
 * Result. The MIME type is picked from the file extension. A success needs a non-blank avatarUrl.
 * HTTP failures are mapped to messages by the companion's error-body parsing, and any thrown
 * exception becomes ErrorResult.
 */
package app.repository

import app.core.ErrorResult
import app.core.Result
import app.core.SuccessResult
import com.google.gson.Gson
import com.valtanix.myrealme.data.api.AuthApiService
import com.valtanix.myrealme.data.model.response.ApiError
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import retrofit2.Response
import java.io.File

class ProfileRepositoryImpl(
    private val authApiService: AuthApiService
) : ProfileImageUploader {

    override suspend fun upload(file: File): Result<String> {
        return try {
            val mediaType = mimeTypeOf(file).toMediaType()
            val body = file.asRequestBody(mediaType)
            // The file is sent under the field name profile_image, with its own name as the
            // filename.
            val part = MultipartBody.Part.createFormData("profile_image", file.name, body)
            val res = authApiService.uploadProfileAvatar(part)
            if (res.isSuccessful) {
                val url = res.body()?.avatarUrl
                // A null body, or a null, empty or whitespace URL, counts as failure even on an
                // HTTP success.
                if (url.isNullOrBlank()) {
                    ErrorResult("Empty profile image in response")
                } else {
                    SuccessResult(url)
                }
            } else {
                ErrorResult(extractErrorMessage(res))
            }
        } catch (e: Exception) {
            ErrorResult(e.localizedMessage ?: "Network error")
        }
    }

    companion object {
        fun extractErrorMessage(response: Response<*>): String {
            val errorBody = response.errorBody()
            if (errorBody != null) {
                val body = errorBody.string()
                val parsed = runCatching {
                    Gson()
                        .fromJson(body, ApiError::class.java)
                        .displayMessage
                }.getOrNull()
                // A parsed ApiError message takes priority over the HTTP status text.
                if (parsed != null) return parsed
            }
            // ifBlank swaps an empty status message for a fixed fallback.
            return response.raw().message.ifBlank { "Something went wrong" }
        }

        /**
         * For example, photo.PNG lowercases to png and gives image/png. Any other or missing
         * extension, such as heic, is labelled image/jpeg.
         */
        fun mimeTypeOf(file: File): String = when (file.extension.lowercase()) {
            "png" -> "image/png"
            "webp" -> "image/webp"
            else -> "image/jpeg"
        }
    }
}
