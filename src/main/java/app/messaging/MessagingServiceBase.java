/*
 * Base for the messaging service: it builds its dependency component lazily and injects the
 * concrete service once during onCreate.
 */
package app.messaging;

import app.di.ServiceComponentLazyProvider;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.valtanix.myrealme.notification.MyFirebaseMessagingService;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class MessagingServiceBase extends FirebaseMessagingService implements GeneratedComponentManager {
   public volatile ServiceComponentLazyProvider component;
   public final Object lock = new Object();
   public boolean injected = false;

   @Override
   public final Object generatedComponent() {
      // Double-checked locking on the volatile field creates only one provider even when several
      // threads ask at once.
      if (this.component == null) {
         synchronized(this.lock) {
            if (this.component == null) {
               this.component = new ServiceComponentLazyProvider(this);
            }
         }
      }
      return this.component.generatedComponent();
   }

   @Override
   public void onCreate() {
      if (!this.injected) {
         this.injected = true;
         // Injection runs before super.onCreate so fields are set before the base service starts;
         // the cast requires this object to be a MyFirebaseMessagingService.
         Object injector = this.generatedComponent();
         ((MessagingServiceInjector)injector).inject((MyFirebaseMessagingService)this);
      }

      super.onCreate();
   }
}
