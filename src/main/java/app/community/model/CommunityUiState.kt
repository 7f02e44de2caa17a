/*
 * Immutable screen state for the community feed: topics, selected topic id, posts, loading and
 * paging flags, FAB visibility, error and official-account flag.
 */
package app.community.model

data class CommunityUiState(
    val topics: List<CommunityTopicItem>,
    val selectedTopicId: String?,
    val posts: List<CommunityPostItem>,
    val isLoadingTopics: Boolean,
    val isLoadingPosts: Boolean,
    val isLoadingMore: Boolean,
    val hasMore: Boolean,
    val showCreatePostFab: Boolean,
    val errorMessage: String?,
    val isOfficialAccount: Boolean
)
