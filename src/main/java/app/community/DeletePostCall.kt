/*
 * Forwards a post id to the community API's delete endpoint.
 */
package app.community

suspend fun CommunityRepository.deletePostCall(postId: String) = communityApiService.deletePost(postId)
