/*
 * Watches a fragment's lifecycle for a context wrapper that hands out inflaters (kind 1): when the
 * fragment is destroyed, the wrapper drops its inflaters so they no longer hold the fragment.
 */
package lifecycle;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.di.InflaterContextWrapper;

public final class FragmentLifecycleObserver implements LifecycleEventObserver {
    public final int kind;
    public final Object target;

    public FragmentLifecycleObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            InflaterContextWrapper wrapper = (InflaterContextWrapper) target;
            wrapper.baseInflater = null;
            wrapper.cachedInflater = null;
        }
    }
}
