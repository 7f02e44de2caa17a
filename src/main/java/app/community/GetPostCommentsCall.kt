/*
 * Fetches one page of a post's comments by offset and limit.
 */
package app.community

suspend fun CommunityRepository.getPostCommentsCall(
    postId: String,
    offset: Int,
    limit: Int
) = communityApiService.getPostComments(postId, offset, limit)
