/*
 * The one-shot event of the poll detail screen (PointsAwarded, ShowToastAndNavigateBack).
 */
package app.polls

typealias PollVoteEvent = app.di2.PollEvent
