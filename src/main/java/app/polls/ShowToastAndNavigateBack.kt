/*
 * A PollEvent subclass whose only payload is the message text.
 */
package app.polls

import app.di2.PollEvent

data class ShowToastAndNavigateBack(
  val message: String,
) : PollEvent()
