/*
 * Wraps a remote community API in suspend calls that return Result values for topics, paged posts
 * and comments, new posts, new comments and image uploads. Every request goes through safeApiCall,
 * which turns a Retrofit Response or a thrown exception into SuccessResult or ErrorResult. Each
 * public method then maps the DTOs into UI item models. Post mapping reads the stored user id to
 * mark posts as the user's own. Topic selection and the posting check work only on a topic list
 * passed in by the caller. The Loading branches just pass through, because safeApiCall only ever
 * yields SuccessResult or ErrorResult.
 */
package app.community

import android.content.Context
import app.community.model.CommunityCommentItem
import app.community.model.CommunityPostItem
import app.community.model.CommunityTopicItem
import app.core.ErrorResult
import app.core.Loading
import app.core.Result
import app.core.SuccessResult
import app.mapper.toCommentModel
import app.userdata.UserDataRepository
import com.valtanix.myrealme.data.model.request.CreateCommunityPostRequest
import com.google.gson.Gson
import com.valtanix.myrealme.data.api.CommunityApiService
import com.valtanix.myrealme.data.model.response.ApiError
import com.valtanix.myrealme.data.model.response.CommunityPostDto
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import retrofit2.Response
import java.io.File
import java.time.Instant
import java.time.OffsetDateTime
import java.util.Locale
import kotlin.coroutines.cancellation.CancellationException

class CommunityRepository(

    internal val context: Context,
    internal val communityApiService: CommunityApiService,
    private val userPreferences: UserDataRepository,
) {

    /**
     * Sorts topics oldest first by createdAt. Missing or unparseable dates become EPOCH and so
     * sort to the front, and sortedBy is stable, so ties keep server order. Blank names show as
     * "Topic". Every item starts unselected, and selectTopic is what marks one.
     */
    suspend fun fetchTopics(): Result<List<CommunityTopicItem>> =
        when (val response = safeApiCall { getTopicsCall() }) {
            is SuccessResult -> SuccessResult(
                response.data.records.orEmpty().sortedBy { parseInstant(it.createdAt) }.map { dto ->
                    CommunityTopicItem(
                        id = dto.id,
                        name = dto.name.orEmpty().ifBlank { "Topic" },
                        isSelected = false,
                    )
                },
            )

            is ErrorResult -> response
            Loading -> Loading
        }

    suspend fun fetchPosts(
        topicId: String?,
        page: Int,
        pageSize: Int,
    ): Result<PostPage> =
        when (
            val response = safeApiCall {
                // The topic filter is passed through as given, including null. When the server
                // omits total, the number of returned records stands in for it, so 20 records and
                // no total give a total of 20.
                getPostsCall(
                    offset = page,
                    limit = pageSize,
                    topicId = topicId,
                )
            }
        ) {
            is SuccessResult -> SuccessResult(
                PostPage(
                    posts = response.data.records.orEmpty().map { it.toPostModel() },
                    total = response.data.total ?: response.data.records.orEmpty().size,
                ),
            )

            is ErrorResult -> response
            Loading -> Loading
        }

    suspend fun fetchComments(
        postId: String,
        page: Int,
        pageSize: Int,
    ): Result<CommentsPage> {
        // Rejects a blank id before any network call is made.
        if (postId.isBlank()) return ErrorResult("Invalid post")
        return when (
            val response = safeApiCall {
                communityApiService.getPostComments(postId, page, pageSize)
            }
        ) {
            is SuccessResult -> {
                val rows = response.data.records.orEmpty().map { it.toCommentModel() }
                // Uses the same fallback as for posts: rows.size stands in for a missing total.
                SuccessResult(CommentsPage(rows, response.data.total ?: rows.size))
            }
            is ErrorResult -> response
            Loading -> Loading
        }
    }

    suspend fun createPost(
        topicId: String,
        content: String,
        imageUrl: String?,
    ): Result<CommunityPostItem> {
        // Checks run in a fixed order. The topic is checked first, then the trimmed content, so a
        // blank topic with blank content reports "Invalid topic".
        if (topicId.isBlank()) {
            return ErrorResult("Invalid topic")
        }
        val trimmed = content.trim()
        if (trimmed.isBlank()) {
            return ErrorResult("Post content is required")
        }
        return when (
            val response = safeApiCall {
                // The trimmed content is what gets sent. A blank or "null" image URL is sent as
                // null.
                communityApiService.createPost(
                    CreateCommunityPostRequest(
                        topicId = topicId,
                        content = trimmed,
                        imageUrl = nonBlankOrNull(imageUrl),
                    ),
                )
            }
        ) {
            is SuccessResult -> SuccessResult(response.data.toPostModel())
            is ErrorResult -> response
            Loading -> Loading
        }
    }

    /**
     * The finally block always deletes the file, whether the upload succeeds, returns an error or
     * throws. A caller must therefore not expect the file to exist afterwards.
     */
    suspend fun uploadImage(file: File): Result<String> = try {
        val mediaType = imageMimeType(file).toMediaTypeOrNull()
        val body = file.asRequestBody(mediaType)
        // The file name serves as both the form field name and the filename of the multipart part.
        val part = MultipartBody.Part.createFormData(file.name, file.name, body)
        when (val response = safeApiCall { communityApiService.uploadPostImage(part) }) {
            is SuccessResult -> {
                // A successful response whose imageUrl is blank or the text "null" still becomes
                // an ErrorResult.
                val url = nonBlankOrNull(response.data.imageUrl)
                if (url != null) SuccessResult(url) else ErrorResult("Empty image URL in response")
            }
            is ErrorResult -> response
            Loading -> Loading
        }
    } catch (exc: Exception) {
        // Catches failures thrown while building the request body, which happens outside
        // safeApiCall's own catch.
        ErrorResult(exc.localizedMessage ?: "Failed to upload image")
    } finally {
        file.delete()
    }

    suspend fun addComment(postId: String, text: String): Result<CommunityCommentItem> {
        if (postId.isBlank()) return ErrorResult("Invalid post")
        val trimmed = text.trim()
        // Text of only spaces trims to empty and gives "Comment cannot be empty".
        if (trimmed.isBlank()) return ErrorResult("Comment cannot be empty")
        return when (
            val response = safeApiCall {
                postCommentCall(
                    postId, trimmed,
                )
            }
        ) {
            is SuccessResult -> SuccessResult(response.data.toCommentModel())
            is ErrorResult -> response
            Loading -> Loading
        }
    }

    // Topics named "official" or "officials" do not accept posts.
    fun canPostInTopic(topicId: String?, topics: List<CommunityTopicItem>): Boolean {
        // A null or unknown topic id returns false, so posting is refused when no topic matches.
        val topic = topics.firstOrNull { it.id == topicId } ?: return false
        // Lowercasing with Locale.US keeps the result the same on every device locale. For
        // example, " Officials " becomes "officials", so the method returns false.
        val name = topic.name.trim().lowercase(Locale.US)
        return !(name == "official" || name == "officials")
    }

    /**
     * Builds new items rather than changing the given ones. Every topic whose id equals topicId is
     * marked, and if none match, no topic is selected.
     */
    fun selectTopic(topicId: String?, topics: List<CommunityTopicItem>): List<CommunityTopicItem> =
        topics.map { topic ->
            CommunityTopicItem(topic.id, topic.name, topic.id == topicId)
        }

    /**
     * The author name is picked in this order: the non-blank first and last names joined by a
     * space, then a non-blank username, then "User". For example, first "Ann" with a blank last
     * name gives "Ann". Missing counts become 0, and a null isLiked becomes false.
     */
    suspend fun CommunityPostDto.toPostModel(): CommunityPostItem {
        val postId = id
        val postTopicId = topicId
        val postTopicName = topic?.name ?: ""
        val postContent = content ?: ""
        val postImageUrl = nonBlankOrNull(imageUrl)
        val postAuthor = author
        var authorName = "User"
        if (postAuthor != null) {
            val firstName = postAuthor.firstName.takeUnless { it.isNullOrBlank() }
            val lastName = postAuthor.lastName.takeUnless { it.isNullOrBlank() }
            val fullName = listOfNotNull(firstName, lastName).joinToString(" ")
            if (fullName.isNotBlank()) {
                authorName = fullName
            } else if (!postAuthor.username.isNullOrBlank()) {
                authorName = postAuthor.username
            }
        }
        val authorImageUrl = nonBlankOrNull(author?.profileImage)
        val likes = likesCount ?: 0
        val comments = commentsCount ?: 0
        val liked = isLiked == true
        val postCreatedAt = createdAt
        // A post counts as the user's own only when the stored user id equals the author's id.
        val isOwnPost = userPreferences.getUserId() == author?.id
        return CommunityPostItem(
            postId,
            postTopicId,
            postTopicName,
            postContent,
            postImageUrl,
            authorName,
            authorImageUrl,
            likes,
            comments,
            liked,
            postCreatedAt,
            isOwnPost,
        )
    }

    // Accepts ISO instants and offset date-times; anything else maps to EPOCH.
    private fun parseInstant(value: String?): Instant {
        // Instant.parse accepts UTC strings ending in "Z". Strings with a numeric offset fall
        // through to OffsetDateTime. If both parsers fail, the result is EPOCH.
        if (value.isNullOrBlank()) return Instant.EPOCH
        return runCatching { Instant.parse(value) }
            .recoverCatching { OffsetDateTime.parse(value).toInstant() }
            .getOrDefault(Instant.EPOCH)
    }

    // Treats blank values and the literal "null" as missing.
    private fun nonBlankOrNull(value: String?): String? {
        // Trims before checking, so "  NULL " becomes "NULL", matches "null" ignoring case, and
        // returns null.
        val trimmed = value?.trim().orEmpty()
        return if (trimmed.isNotBlank() && !trimmed.equals("null", ignoreCase = true)) trimmed else null
    }

    /**
     * The extension is compared in lowercase, so "photo.PNG" maps to image/png. Any unlisted
     * extension is sent as image/jpeg.
     */
    private fun imageMimeType(file: File): String =
        when (file.extension.lowercase(Locale.US)) {
            "jpg", "jpeg" -> "image/jpeg"
            "png" -> "image/png"
            "webp" -> "image/webp"
            else -> "image/jpeg"
        }

    suspend fun <T> safeApiCall(block: suspend () -> Response<T>): Result<T> = try {
        val response = block()
        val body = response.body()
        when {
            // A successful response with no body, such as one with an empty payload, is reported
            // as an error rather than as success.
            response.isSuccessful && body != null -> SuccessResult(body)
            response.isSuccessful -> ErrorResult("Empty response body")
            else -> ErrorResult(extractErrorMessage(response))
        }
    } catch (exc: CancellationException) {
        throw exc
    } catch (exc: Exception) {
        // extractErrorMessage runs inside this try block, so failures while reading the error body
        // also end up here.
        ErrorResult(exc.localizedMessage ?: "Network error")
    }

    private fun extractErrorMessage(response: Response<*>): String {
        val errorBody = response.errorBody()
        if (errorBody != null) {
            // string() reads the error body stream, so it is read only this once.
            val errorJson = errorBody.string()
            val parsed = runCatching {
                Gson().fromJson(errorJson, ApiError::class.java)
            }.getOrNull()
            // Uses the server's displayMessage when the JSON parses and has one. Otherwise it
            // falls back to the HTTP status message, and then to a generic message if that is
            // blank.
            parsed?.displayMessage?.let { return it }
        }
        return response.raw().message.ifBlank { "Something went wrong" }
    }


    companion object {
        // The createdAt ordering key of a topic, for SortComparator's topic rule.
        @JvmStatic
        fun parseTimestamp(repository: CommunityRepository, value: String?): Instant = repository.parseInstant(value)
    }
}
