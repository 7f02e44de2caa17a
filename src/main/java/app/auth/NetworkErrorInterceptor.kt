/*
 * Checks before each request whether the active network reports internet capability. If it does
 * not, it signals listeners through networkErrorNotifier and aborts the call with an exception
 * carrying a localized message. Otherwise it forwards the request unchanged.
 */
package app.auth

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import java.io.IOException as y_2
import com.valtanix.myrealme.R
import networkerror.NetworkErrorNotifier
import okhttp3.Interceptor
import okhttp3.Response

class NetworkErrorInterceptor(
    val context: Context,
    val networkErrorNotifier: NetworkErrorNotifier,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val connectivityManager = context.getSystemService(ConnectivityManager::class.java)
        // A missing service, no active network or unknown capabilities all count as disconnected.
        val isConnected =
            connectivityManager?.activeNetwork?.let { network ->
                connectivityManager.getNetworkCapabilities(network)
                    ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            } ?: false
        if (!isConnected) {
            networkErrorNotifier.events.tryEmit(Unit)
            // Throwing here means chain.proceed is never reached, so nothing is sent.
            throw y_2(
                context.getString(R.string.network_not_available)
            )
        }
        return chain.proceed(chain.request())
    }
}
