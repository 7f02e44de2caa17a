/*
 * Forwards a post id to the community API's like endpoint.
 */
package app.community

suspend fun CommunityRepository.likePostCall(postId: String) = communityApiService.likePost(postId)
