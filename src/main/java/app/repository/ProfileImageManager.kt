/*
 * Keeps the user's avatar image. A picked image is copied to one fixed file in app storage and its
 * path is recorded. A later upload replaces that local path with the returned URL.
 * saveProfileImage must run before syncProfileImage has anything to send, while uploadProfileImage
 * can also be called directly with any file. Outcomes come back as Result values.
 */
package app.repository

import android.content.Context
import android.net.Uri
import androidx.datastore.preferences.core.edit
import app.core.Result
import app.userdata.ClearLocalAvatarPath
import app.userdata.PutValueEdit
import app.userdata.UserDataRepository
import app.userdata.userDataStore
import kotlinx.coroutines.flow.first
import java.io.File

class ProfileImageManager(
    private val context: Context,
    private val userPreferences: UserDataRepository,
    private val profileImageUploader: ProfileImageUploader
) {
    /**
     * Every save writes to the same path, so a new pick overwrites the previous avatar file.
     */
    internal fun avatarFile(): File {
        return File(context.filesDir, "profile_images/avatar.jpg")
    }

    suspend fun saveProfileImage(uri: Uri): Result<String> { return try {
        // A null stream from the resolver returns an error before the file is created, and mkdirs
        // creates the folder on first use.
        context.contentResolver.openInputStream(uri)?.use { input ->
            avatarFile().also { it.parentFile?.mkdirs() }.outputStream().use { output ->
                input.copyTo(output)
            }
        } ?: return Result.Error("Could not read selected image")

        val path = avatarFile().absolutePath
        // The path is stored only after the copy finishes, so a copy that throws never records a
        // path.
        userPreferences.context.userDataStore.edit(PutValueEdit(path, null) as suspend (androidx.datastore.preferences.core.MutablePreferences) -> Unit)
        Result.Success(path)
    } catch (e: Exception) {
        Result.Error(e.message ?: "Failed to save profile image")
    }
    }

    suspend fun uploadProfileImage(file: File): Result<String> {
        return when (val result = profileImageUploader.upload(file)) {
            is Result.Success -> {
                val url = result.data
                // Reads the current check-in state once and copies it, so only avatarPath changes
                // and the other fields keep their stored values.
                val current = userPreferences.userStore.first()
                userPreferences.setCheckInState(current.copy(imageAvatar = url))
                // ClearLocalAvatarPath runs only after the URL is saved, so a failed upload leaves
                // the local path for syncProfileImage to retry.
                userPreferences.clearLocalAvatarPath()
                Result.Success(url)
            }
            is Result.Error -> result
            is Result.Loading -> Result.Loading
        }
    }

    suspend fun syncProfileImage(): Result<Unit> {
        // A missing stored path or a missing file means there is nothing to sync and returns
        // success, and a Loading outcome is also treated as success.
        val localPath = userPreferences.getLocalAvatarPath() ?: return Result.Success(Unit)
        val file = File(localPath)
        if (!file.exists()) return Result.Success(Unit)

        return when (val result = uploadProfileImage(file)) {
            is Result.Success -> Result.Success(Unit)
            is Result.Error -> Result.Error(result.message)
            is Result.Loading -> Result.Success(Unit)
        }
    }
}
