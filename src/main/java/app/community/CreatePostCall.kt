/*
 * Builds a post request and sends it through the repository's community API service.
 */
package app.community

import com.valtanix.myrealme.data.model.request.CreateCommunityPostRequest

suspend fun CommunityRepository.createPostCall(
    topicId: String,
    content: String,
    imageUrl: String?
) = communityApiService.createPost(
    CreateCommunityPostRequest(
        topicId = topicId,
        content = content,
        imageUrl = imageUrl?.takeIf { it.isNotBlank() }
    )
)
