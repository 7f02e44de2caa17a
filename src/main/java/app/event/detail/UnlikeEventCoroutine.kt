/*
 * Suspends on rewardsRepository.claimEventView for the event id given at construction.
 */
package app.event.detail

 class UnlikeEventCoroutine(val viewModel: EventsViewModel, val eventId: String) {
    suspend fun unlike() {

        viewModel.rewardsRepository.claimEventView(eventId)
    }
}
