/*
 * Exposes NetworkErrorNotifier from the Hilt singleton component to code that cannot use
 * injection.
 */
package app.auth

import dagger.hilt.EntryPoint
import networkerror.NetworkErrorNotifier
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface NetworkErrorEntryPoint {
    fun getNetworkErrorNotifier(): NetworkErrorNotifier
}
