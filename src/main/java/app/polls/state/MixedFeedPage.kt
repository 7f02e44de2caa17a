package app.polls.state

import app.polls.PollItem as DatedItem

/**
 * One page of a feed that mixes polls and surveys, with the number of each
 * fetched so far and their totals.
 */
data class MixedFeedPage(
    val items: List<DatedItem>,
    val pollsFetched: Int,
    val surveysFetched: Int,
    val pollTotal: Int,
    val surveyTotal: Int,
)
