/*
 * Application-wide signal that a request was refused because no network was available:
 * NetworkErrorInterceptor emits on events, and whoever shows the offline message collects it.
 */
package networkerror

import kotlinx.coroutines.flow.MutableSharedFlow

class NetworkErrorNotifier {
    // The interceptor calls tryEmit from an OkHttp thread, so one event is buffered rather than
    // dropped when no collector is waiting.
    val events = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
}
