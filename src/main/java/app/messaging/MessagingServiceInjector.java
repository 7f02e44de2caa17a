/*
 * MessagingServiceBase casts its component to this type and calls inject once from onCreate.
 */
package app.messaging;

import com.valtanix.myrealme.notification.MyFirebaseMessagingService;

import app.di.codegen.EntryPointHostMarker;
import app.di.internal.ComponentScopeMarker;

@dagger.hilt.d_2
@ComponentScopeMarker
@EntryPointHostMarker
public interface MessagingServiceInjector {
   void inject(MyFirebaseMessagingService service);
}
