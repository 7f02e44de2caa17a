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

import androidx.fragment.app.C_2;
import androidx.fragment.app.E_2;

import com.google.android.gms.internal.mlkit_vision_barcode.D0_2;
import com.valtanix.myrealme.ActivityComponent;
import com.valtanix.myrealme.ActivityComponentImpl;
import com.valtanix.myrealme.ComponentBuilderImpl;
import com.valtanix.myrealme.FragmentComponentImpl;
import com.valtanix.myrealme.MyRealmeApplication;
import com.valtanix.myrealme.SingletonComponentImpl;

import component.ComponentSource;
import app.network.ConnectivityModelLoaderFactory;
import app.di2.PreconditionChecks;

public final class ActivityComponentLazyProvider implements ComponentSource{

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
	public final Object getComponent(){
		switch(kind) {
		default:
			if(cachedComponent==null){
				synchronized(lock){
					if(cachedComponent==null){
						cachedComponent = createComponent();
					}
				}
			}
			return (v4.FragmentComponent) cachedComponent;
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

	public v4.FragmentComponent createComponent(){
		C_2 fragment = (C_2) source;
		E_2 host = fragment.n0;
		// The fragment must be attached: a missing host, or a host whose W is null, throws
		// NullPointerException here.
		if((host==null ? null : host.W)==null){
			throw new NullPointerException("Hilt Fragments must be attached before creating the component.");
		}
		// The host's W must also implement ComponentSource; otherwise checkArgument rejects it,
		// citing the class it found.
		PreconditionChecks.checkArgument((host==null ? null : host.W) instanceof ComponentSource,
				"Hilt Fragments must be attached to an @AndroidEntryPoint Activity. Found: %s",
				(host==null ? null : host.W).getClass());
		E_2 currentHost = fragment.n0;
		androidx.appcompat.app.o_2 activity = currentHost!=null ? currentHost.W : null;
		ActivityComponent literal = ((ActivityComponentFactory) D0_2.a(ActivityComponentFactory.class, activity)).getActivityComponent();
		ActivityComponentImpl componentImpl = (ActivityComponentImpl) literal.activityComponent;
		SingletonComponentImpl componentImpl2 = literal.singletonComponent;
		// Both parents come from the same ActivityComponent, so the fragment component shares its
		// activity's singleton and activity components.
		FragmentComponentImpl fragmentComponentImpl = new FragmentComponentImpl(componentImpl2, componentImpl);
		return fragmentComponentImpl;
	}

	public ActivityComponentLazyProvider(C_2 fragment){
		kind = 1;
		lock = new Object();
		source = fragment;
	}
}
