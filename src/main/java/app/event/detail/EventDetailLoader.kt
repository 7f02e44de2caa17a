/*
 * Builds the event detail screen state. It marks the shared uiState as loading, starts
 * UnlikeEventCoroutine in a child coroutine, and fetches the event through executeApiCall. The
 * result becomes an EventDetailUiState with a formatted start time. When the flag equals "Event"
 * in any case, it also fetches a three-comment preview. Success writes replace uiState outright,
 * so nothing carries over from earlier state. It also clears viewModel.loadStarted, which
 * CommentPoster reads to choose between keeping the preview and keeping the full list.
 */
package app.event.detail

import app.core.ErrorResult
import app.core.Loading
import app.core.SuccessResult
import app.di2.toCommentItem
import app.events.ui.EventDetailUiState
import app.repository.GetEventByIdContinuation
import java.time.LocalDate
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** Loads an event's details and, for events, the first page of its comments. */
class EventDetailLoader(
    private val viewModel: EventsViewModel,
    private val eventId: String
) {
    /**
     * As an extension on the caller's scope, launch attaches its child to that scope, while this
     * function suspends until the detail and preview requests finish.
     */
    suspend operator fun CoroutineScope.invoke() {
        val repository = viewModel.eventRepository
        viewModel.uiState.update { it.copy(isLoading = true, errorMessage = null) }
        // After a reset, a later post treats the list as the three-item preview until something
        // sets the flag again.
        viewModel.loadStarted = false
        // Started without awaiting, so it runs alongside the detail request and this function
        // never waits for it.
        launch { UnlikeEventCoroutine(viewModel, eventId).unlike() }

        // A Loading result writes nothing further, so isLoading stays true.
        when (
            val result = repository.executeApiCall(
                GetEventByIdContinuation(repository, eventId)
            )
        ) {
            is Loading -> Unit
            is ErrorResult -> {
                viewModel.uiState.update {
                    it.copy(
                        isLoading = false,
                        errorMessage = result.message
                    )
                }
            }

            is SuccessResult -> {
                val detail = result.data
                // A null flag becomes empty and fails the check, so likes and comments stay off;
                // "EVENT" or "event" pass.
                val isEventType = (detail.flag.orEmpty()).equals("Event", ignoreCase = true)
                val base = EventDetailUiState(
                    eventId = detail.id,
                    isLoading = false,
                    title = detail.title.orEmpty(),
                    flag = detail.flag.orEmpty(),
                    supportsUserActivity = isEventType,
                    description = detail.description.orEmpty(),
                    imageUrl = detail.imageUrl,
                    // Date shown as "MMMM d, yyyy (EEEE)", followed by the time and " (PKT)" when a time is present
                    formattedDateTime = run {
                        val date = detail.startDate
                        val time = detail.startTime
                        // Without a date, the raw time alone (or an empty string) is shown,
                        // neither formatted nor tagged.
                        if (date.isNullOrBlank()) {
                            time.orEmpty()
                        } else {
                            // A date that is not in ISO yyyy-MM-dd form falls back to the raw
                            // string instead of throwing.
                            val formattedDate = runCatching {
                                LocalDate.parse(date)
                                    .format(DateTimeFormatter.ofPattern("MMMM d, yyyy (EEEE)", Locale.US))
                            }.getOrDefault(date)
                            // For example, "14:30" becomes "02:30 PM", giving " 02:30 PM (PKT)"
                            // after the date, while an unparseable time is kept as given.
                            val formattedTime = time?.takeIf { it.isNotBlank() }?.let {
                                runCatching {
                                    LocalTime.parse(it)
                                        .format(DateTimeFormatter.ofPattern("hh:mm a", Locale.US))
                                }.getOrDefault(it)
                            }.orEmpty()
                            val timePart = if (formattedTime.isNotBlank()) " $formattedTime (PKT)" else ""
                            "$formattedDate$timePart"
                        }
                    },
                    location = detail.location.orEmpty(),
                    link = detail.link?.takeIf { it.isNotBlank() },
                    likesCount = detail.likesCount ?: 0,
                    commentsCount = detail.commentsCount ?: 0,
                    isLiked = detail.isLiked == true
                )

                if (!base.supportsUserActivity) {
                    // Assigning the whole value drops any comments or flags left from a previous
                    // state.
                    viewModel.uiState.value = base
                    return
                }

                // Only a three-item preview is loaded here, and CommentsLoader fetches later
                // pages.
                when (val commentsRes = repository.getEventComments(eventId, 0, 3)) {
                    is Loading -> viewModel.uiState.value = base
                    is ErrorResult -> {
                        // The detail is still shown when comments fail, with only the comment
                        // error surfaced.
                        viewModel.uiState.value = base.copy(errorMessage = commentsRes.message)
                    }

                    is SuccessResult -> {
                        val page = commentsRes.data
                        val initial = page.comments.map { it.toCommentItem() }
                        // The count takes the larger of the event's counter and the page total.
                        // For example, a total of 5 with 3 items shows "view all", while
                        // hasMoreComments stays false until paging starts.
                        viewModel.uiState.value = base.copy(
                            commentsCount = maxOf(base.commentsCount, page.total),
                            comments = initial,
                            commentsTotal = page.total,
                            showViewAllComments = page.total > initial.size,
                            showLoadMoreComments = false
                        )
                    }
                }
            }
        }
    }
}
