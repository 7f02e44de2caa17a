/*
 * Creates a MessagingServiceInjector for the owning service from the application's component on
 * the first getComponent call, then returns that cached instance on every later call.
 */
package app.di;

import android.app.Application;

import com.google.android.gms.internal.mlkit_vision_barcode.D0_2;
import com.valtanix.myrealme.MessagingServiceInjector;
import com.valtanix.myrealme.SingletonComponentImpl;

import component.ComponentSource;
import app.messaging.MessagingServiceBase;
import app.di2.PreconditionChecks;

public final class ServiceComponentLazyProvider implements ComponentSource{

	public final MessagingServiceBase owner;
	public v4.ServiceComponent cachedComponent;

	public ServiceComponentLazyProvider(MessagingServiceBase owner){
		this.owner = owner;
	}

	@Override
	public final Object getComponent(){
		if(cachedComponent==null){
			boolean hasApp = false;
			Application app = owner.getApplication();
			if(app instanceof ComponentSource){
				hasApp = true;
			}
			// The service's application must implement ComponentSource; if not, checkArgument
			// rejects it and reports the application's class.
			PreconditionChecks.checkArgument(hasApp, "Hilt service must be attached to an @HiltAndroidApp Application. Found: %s", new Object[]{app.getClass()});
			// The injector wraps the SingletonComponentImpl held in the wrappedObject of the
			// application's ComponentBuilderImpl.
			MessagingServiceInjector componentImpl = new MessagingServiceInjector((SingletonComponentImpl) ((ApplicationComponentEntryPoint) D0_2.a(ApplicationComponentEntryPoint.class, app)).getComponent2().wrappedObject);
			this.cachedComponent = componentImpl;
		}
		return cachedComponent;
	}
}
