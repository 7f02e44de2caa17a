/*
 * Loads one page of the mixed polls-and-surveys feed: five polls from pollsSkip (PollsPageFetcher)
 * and five surveys from surveysSkip (SurveysPageRequest), fetched side by side. Both become PollItems, newest createdAt first, and the
 * page reports how many of each came back and each side's total. A failure of either request
 * fails the whole page.
 */
package app.polls.state

import app.core.ErrorResult
import app.core.Result
import app.core.SuccessResult
import app.polls.PollItem
import app.polls.PollItemType
import app.polls.PollOptionItem
import com.valtanix.myrealme.data.model.response.PollDto
import com.valtanix.myrealme.data.model.response.SurveyDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun CoroutineScope.loadMixedFeed(
    pollsSkip: Int,
    surveysSkip: Int,
    repository: PollRepository,
): Result<MixedFeedPage> {
    // Both requests start at once in the caller's scope, so the page takes about as long as the
    // slower of the two.
    val polls = async { PollsPageFetcher(repository, pollsSkip).fetch() }
    val surveys = async { repository.safeApiCall { SurveysPageRequest(repository, surveysSkip)() } }
    // Both are awaited before either is checked, so a failed poll request is returned only once
    // the surveys request has finished, and it wins when both fail.
    val pollPage = polls.await()
    val surveyPage = surveys.await()
    if (pollPage is ErrorResult) return pollPage
    if (surveyPage is ErrorResult) return surveyPage
    // Any result that is not a SuccessResult, or one with no records, counts as an empty list
    // here.
    val pollRecords = (pollPage as? SuccessResult)?.data?.records.orEmpty()
    val surveyRecords = (surveyPage as? SuccessResult)?.data?.records.orEmpty()
    // createdAt is compared as text, and a missing one becomes an empty string, so those items go
    // last; ties keep polls ahead of surveys.
    val items = (pollRecords.map { it.toFeedItem() } + surveyRecords.map { it.toFeedItem() })
        .sortedByDescending { it.createdAt.orEmpty() }
    // When the server sends no total, the number of records fetched stands in for it.
    return SuccessResult(
        MixedFeedPage(
            items = items,
            pollsFetched = pollRecords.size,
            surveysFetched = surveyRecords.size,
            pollTotal = (pollPage as? SuccessResult)?.data?.total ?: pollRecords.size,
            surveyTotal = (surveyPage as? SuccessResult)?.data?.total ?: surveyRecords.size,
        )
    )
}

/**
 * An option is selected only when its raw optionIndex equals a non-null userVotedOptionIndex, so
 * an option with no index shows as 0 but is never marked.
 */
private fun PollDto.toFeedItem() = PollItem(
    id = id,
    question = question ?: "",
    totalVotes = totalVotes ?: 0,
    hasVoted = hasVoted == true,
    imageURL = imageURL,
    userVotedOptionIndex = userVotedOptionIndex,
    status = status ?: "",
    options = options?.map { opt ->
        PollOptionItem(
            optionIndex = opt.optionIndex ?: 0,
            text = opt.text ?: "",
            votes = opt.votes ?: 0,
            isSelected = userVotedOptionIndex != null && opt.optionIndex == userVotedOptionIndex,
        )
    } ?: emptyList(),
    itemType = PollItemType.POLL,
    createdAt = createdAt,
    isEnded = isEnded == true,
    description = null,
)

/**
 * A survey fills the poll fields: title as question and response count as votes, with no options
 * and no voted index.
 */
private fun SurveyDto.toFeedItem() = PollItem(
    id = id,
    question = title ?: "",
    totalVotes = totalResponses ?: 0,
    hasVoted = hasResponded == true,
    imageURL = imageUrl,
    userVotedOptionIndex = null,
    status = status ?: "",
    options = emptyList(),
    itemType = PollItemType.SURVEY,
    createdAt = createdAt,
    isEnded = isEnded == true,
    description = description,
)
