/*
 * Fetches topics as one fixed page: offset 0 and at most 50 items.
 */
package app.community

suspend fun CommunityRepository.getTopicsCall() = communityApiService.getTopics(0, 50)
