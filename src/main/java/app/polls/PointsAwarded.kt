/*
 * A PollEvent carrying the points awarded for a vote or a survey submission.
 */
package app.polls

import app.di2.PollEvent

data class PointsAwarded(
  val points: Int,
) : PollEvent()
