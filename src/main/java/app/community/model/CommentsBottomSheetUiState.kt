/*
 * Immutable snapshot for a comments sheet: comments, total count, loading, paging and posting
 * flags, and an optional error.
 */
package app.community.model

data class CommentsBottomSheetState(
    val comments: List<CommunityCommentItem>,
    val totalCount: Int,
    val currentUserAvatar: String?,
    val isLoading: Boolean,
    val isLoadingMore: Boolean,
    val isPosting: Boolean,
    val hasMore: Boolean,
    val errorMessage: String?
)
