/*
 * Starts the application process: it builds the generated component, injects the fields marked
 * with @Inject, and registers a process lifecycle observer. It then makes sure Firebase exists,
 * sets Crashlytics keys and turns collection on, and finally starts the notification helper.
 */
package com.valtanix.myrealme

import android.app.Application
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.di.ActivityComponentLazyProvider
import dagger.hilt.android.HiltAndroidApp
import dagger.hilt.internal.GeneratedComponentManager
import javax.inject.Inject
import notifications.NotificationHelper
import app.messaging.ProcessLifecycleObserver

@HiltAndroidApp
class MyRealmeApplication : Application(), GeneratedComponentManager<Any> {
    val componentManager: ActivityComponentLazyProvider = ActivityComponentLazyProvider(ComponentBuilderImpl(this))

    @Inject
    lateinit var notificationHelper: NotificationHelper

    var initialized = false

    /**
     * The initialized flag limits injection to one time. This method also calls super.onCreate, so
     * onCreate must reach it exactly once and must not call super itself.
     */
    fun inject() {
        if (!initialized) {
            initialized = true
            (componentManager.generatedComponent() as ApplicationInjector).injectApplication(this)
        }
        super.onCreate()
    }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onCreate() {
        // This must run first, because notificationHelper is lateinit and is used at the end of
        // onCreate.
        inject()
        ProcessLifecycleOwner.get().lifecycle.addObserver(ProcessLifecycleObserver())

        // Ensure Firebase is initialized
        if (FirebaseApp.getApps(this).isEmpty()) {
            FirebaseApp.initializeApp(this)
        }

        // Configure Crashlytics
        FirebaseCrashlytics.getInstance().apply {
            setCustomKey("environment", "production")
            setCustomKey("build_type", "release")
            setCrashlyticsCollectionEnabled(true)
        }

        notificationHelper.start()
    }
}
