/*
 * MessagingServiceBase casts its component to this type and calls inject once from onCreate.
 */
package app.messaging;

import com.valtanix.myrealme.notification.MyFirebaseMessagingService;

import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@dagger.hilt.InstallIn(dagger.hilt.android.components.ServiceComponent.class)
@GeneratedEntryPoint
@OriginatingElement(topLevelClass = MyFirebaseMessagingService.class)
public interface MessagingServiceInjector {
   void inject(MyFirebaseMessagingService service);
}
