/*
 * Invoking sends a logout call through the repository's API service.
 */
package app.repository

class LogoutSuspendLambda(
    private val repository: AuthRepository,
) {
    suspend operator fun invoke() = repository.apiService.logout()
}
