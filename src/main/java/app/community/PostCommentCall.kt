/*
 * Wraps the comment text in a request body and posts it under the given post id.
 */
package app.community

import com.valtanix.myrealme.data.model.request.CreateCommunityCommentRequest

suspend fun CommunityRepository.postCommentCall(
    postId: String,
    content: String
) = communityApiService.postComment(postId, CreateCommunityCommentRequest(content = content))
