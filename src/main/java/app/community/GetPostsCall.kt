/*
 * Fetches a page of posts, and a blank topic id is sent as null.
 */
package app.community

suspend fun CommunityRepository.getPostsCall(
    offset: Int,
    limit: Int,
    topicId: String?
) = communityApiService.getPosts(offset, limit, topicId?.takeIf { it.isNotBlank() })
