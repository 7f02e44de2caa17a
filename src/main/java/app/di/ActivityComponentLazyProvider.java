/*
 * Builds a dependency component on the first request and caches it, with kind fixed by the
 * constructor used. Kind 0 wraps a ComponentBuilderImpl and creates a SingletonComponentImpl; kind
 * 1 wraps a fragment and creates a FragmentComponentImpl from its host activity's
 * ActivityComponent. getComponent uses double-checked locking on lock, so concurrent first calls
 * create a single instance. unwrapContext is a separate static helper.
 */
package app.di;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.fragment.app.Fragment;

import dagger.hilt.EntryPoints;
import com.valtanix.myrealme.ViewModelComponentImpl;
import com.valtanix.myrealme.ActivityComponentImpl;
import com.valtanix.myrealme.ComponentBuilderImpl;
import com.valtanix.myrealme.FragmentComponentImpl;
import com.valtanix.myrealme.MyRealmeApplication;
import com.valtanix.myrealme.SingletonComponentImpl;

import dagger.hilt.internal.GeneratedComponentManager;
import app.network.ConnectivityModelLoaderFactory;
import dagger.hilt.internal.Preconditions;

public final class ActivityComponentLazyProvider implements GeneratedComponentManager{

	/**
	 * volatile lets the unlocked null check in getComponent see a fully built component published
	 * by another thread.
	 */
	public volatile Object cachedComponent;
	// 0: builds the singleton component, 1: builds a fragment component
	public final int kind;
	public final Object lock;
	public final Object source;

	public ActivityComponentLazyProvider(ComponentBuilderImpl activity){
		kind = 0;
		lock = new Object();
		source = activity;
	}

	/**
	 * Strips ContextWrapper layers until an Activity or a non-wrapper context remains:
	 * wrapper(wrapper(activity)) gives the activity, a plain context is returned as is, and null
	 * falls through unchanged.
	 */
	public static final Context unwrapContext(Context ctx){
		while(ctx instanceof ContextWrapper && !(ctx instanceof Activity)){
			ctx = ((ContextWrapper) ctx).getBaseContext();
		}
		return ctx;
	}

	@Override
	public final Object generatedComponent(){
		switch(kind) {
		default:
			if(cachedComponent==null){
				synchronized(lock){
					if(cachedComponent==null){
						cachedComponent = createComponent();
					}
				}
			}
			return (dagger.hilt.android.components.FragmentComponent) cachedComponent;
		case 0:
			if(cachedComponent==null){
				synchronized(lock){
					if(cachedComponent==null){
						ComponentBuilderImpl literal = (ComponentBuilderImpl) source;
						SingletonComponentImpl componentImpl = new SingletonComponentImpl(new ConnectivityModelLoaderFactory((MyRealmeApplication) literal.wrappedObject,
								0));
						cachedComponent = componentImpl;
					}
				}
			}
			return cachedComponent;
		}
	}

	public dagger.hilt.android.components.FragmentComponent createComponent(){
		Fragment fragment = (Fragment) source;
		Object host = fragment.getHost();
		// The fragment must be attached: a missing host, or a host whose W is null, throws
		// NullPointerException here.
		if(host==null){
			throw new NullPointerException("Hilt Fragments must be attached before creating the component.");
		}
		// The host's W must also implement ComponentSource; otherwise checkArgument rejects it,
		// citing the class it found.
		Preconditions.checkArgument(host instanceof GeneratedComponentManager,
				"Hilt Fragments must be attached to an @AndroidEntryPoint Activity. Found: %s",
				host.getClass());
		ViewModelComponentImpl literal = EntryPoints.get(fragment.getHost(), ActivityComponentFactory.class).fragmentComponentBuilder();
		ActivityComponentImpl componentImpl = (ActivityComponentImpl) literal.activityCImpl;
		SingletonComponentImpl componentImpl2 = literal.singletonComponentImpl;
		// Both parents come from the same ActivityComponent, so the fragment component shares its
		// activity's singleton and activity components.
		FragmentComponentImpl fragmentComponentImpl = new FragmentComponentImpl(componentImpl2, componentImpl);
		return fragmentComponentImpl;
	}

	public ActivityComponentLazyProvider(Fragment fragment){
		kind = 1;
		lock = new Object();
		source = fragment;
	}
}
