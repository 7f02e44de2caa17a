/*
 * Fills the messaging service's four fields from singleton component providers; it holds no other
 * state.
 */
package com.valtanix.myrealme;

import com.valtanix.myrealme.notification.MyFirebaseMessagingService;

import app.repository.NotificationRepository;

import app.userdata.UserDataRepository;

public final class MessagingServiceInjector implements app.messaging.MessagingServiceInjector, dagger.hilt.android.components.ServiceComponent, generated.ComponentMarker {
    public final SingletonComponentImpl singletonComponentImpl;

    public MessagingServiceInjector(SingletonComponentImpl singletonComponentImpl) {
        this.singletonComponentImpl = singletonComponentImpl;
    }

    @Override
    public final void inject(MyFirebaseMessagingService service) {
        SingletonComponentImpl singleton = this.singletonComponentImpl;
        // Every inject call asks each provider again, so a service injected twice receives
        // whatever the providers return at each call, read in this order: notification repository,
        // messaging manager, notification center, user store.
        service.notificationRepository = (NotificationRepository) singleton.notificationRepositoryProvider.get();
        service.messagingManager = (notifications.NotificationHelper) singleton.messagingManagerProvider.get();
        service.notificationCenter = (app.messaging.EventFlowHolder) singleton.notificationCenterProvider.get();
        service.userStore = (UserDataRepository) singleton.userStoreProvider.get();
    }
}
