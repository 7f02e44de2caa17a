/*
 * Wraps a context for a fragment so that layout inflater requests return an inflater cloned into
 * this wrapper, while every other system service comes from the base context. Each constructor
 * registers a FragmentLifecycleObserver through the fragment.
 */
package app.di;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import java.util.Objects;

import lifecycle.FragmentLifecycleObserver;

public final class InflaterContextWrapper extends ContextWrapper{

	public LayoutInflater baseInflater;
	public LayoutInflater cachedInflater;

	public InflaterContextWrapper(Context base, final Fragment fragment){
		super(Objects.requireNonNull(base));
		baseInflater = null;
		FragmentLifecycleObserver observer = new FragmentLifecycleObserver(1, this);
		if(fragment==null){
			throw new NullPointerException();
		}
		fragment.getLifecycle().addObserver(observer);
	}

	/**
	 * Keeps the given inflater as the source to clone, instead of fetching one from the base
	 * context.
	 */
	public InflaterContextWrapper(LayoutInflater inflater, final Fragment fragment){
		super(Objects.requireNonNull(inflater.getContext()));
		baseInflater = null;
		FragmentLifecycleObserver observer = new FragmentLifecycleObserver(1, this);
		baseInflater = inflater;
		if(fragment==null){
			throw new NullPointerException();
		}
		fragment.getLifecycle().addObserver(observer);
	}

	@Override
	public final Object getSystemService(String name){
		Object result;
		if("layout_inflater".equals(name)){
			// The clone is made once and reused; cloning with this means views it inflates receive
			// this wrapper as their context.
			if(cachedInflater==null){
				if(baseInflater==null){
					baseInflater = (LayoutInflater) getBaseContext().getSystemService("layout_inflater");
				}
				cachedInflater = baseInflater.cloneInContext(this);
			}
			result = cachedInflater;
		}else{
			result = getBaseContext().getSystemService(name);
		}
		return result;
	}
}
