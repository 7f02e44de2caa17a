/*
 * Immutable state for an event detail screen; every field has a default, so the no-argument
 * constructor gives a loading state with empty text, zero counts and no comments.
 */
package app.events.ui

/**
 * Liking, posting and loading comments each have their own busy flag, so they can be tracked at
 * the same time; a null errorMessage or commentPostedMessage means there is no message.
 */
data class EventDetailUiState(
    val eventId: String = "",
    val isLoading: Boolean = true,
    val isLiking: Boolean = false,
    val isPostingComment: Boolean = false,
    val isLoadingComments: Boolean = false,
    val isLoadingMoreComments: Boolean = false,
    val title: String = "",
    val flag: String = "",
    val supportsUserActivity: Boolean = false,
    val description: String = "",
    val imageUrl: String? = null,
    val formattedDateTime: String = "",
    val location: String = "",
    val link: String? = null,
    val likesCount: Int = 0,
    val commentsCount: Int = 0,
    val isLiked: Boolean = false,
    val comments: List<EventCommentItem> = emptyList(),
    val commentsTotal: Int = 0,
    val showViewAllComments: Boolean = false,
    val showLoadMoreComments: Boolean = false,
    val errorMessage: String? = null,
    val commentPostedMessage: String? = null
)
