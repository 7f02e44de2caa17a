/*
 * Creates a MessagingServiceInjector for the owning service from the application's component on
 * the first getComponent call, then returns that cached instance on every later call.
 */
package app.di;

import android.app.Application;

import dagger.hilt.EntryPoints;
import com.valtanix.myrealme.MessagingServiceInjector;
import com.valtanix.myrealme.SingletonComponentImpl;

import dagger.hilt.internal.GeneratedComponentManager;
import app.messaging.MessagingServiceBase;
import dagger.hilt.internal.Preconditions;

public final class ServiceComponentLazyProvider implements GeneratedComponentManager{

	public final MessagingServiceBase owner;
	public dagger.hilt.android.components.ServiceComponent cachedComponent;

	public ServiceComponentLazyProvider(MessagingServiceBase owner){
		this.owner = owner;
	}

	@Override
	public final Object generatedComponent(){
		if(cachedComponent==null){
			boolean hasApp = false;
			Application app = owner.getApplication();
			if(app instanceof GeneratedComponentManager){
				hasApp = true;
			}
			// The service's application must implement ComponentSource; if not, checkArgument
			// rejects it and reports the application's class.
			Preconditions.checkArgument(hasApp, "Hilt service must be attached to an @HiltAndroidApp Application. Found: %s", new Object[]{app.getClass()});
			// The injector wraps the SingletonComponentImpl held in the wrappedObject of the
			// application's ComponentBuilderImpl.
			MessagingServiceInjector componentImpl = new MessagingServiceInjector((SingletonComponentImpl) EntryPoints.get(app, ApplicationComponentEntryPoint.class).serviceComponentBuilder().wrappedObject);
			this.cachedComponent = componentImpl;
		}
		return cachedComponent;
	}
}
