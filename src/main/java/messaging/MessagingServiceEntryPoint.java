/*
 * Injector of the app's FCM service.
 */
package messaging;

import com.valtanix.myrealme.notification.MyFirebaseMessagingService;

@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.ServiceComponent.class)
public interface MessagingServiceEntryPoint {
    void inject(MyFirebaseMessagingService service);
}
