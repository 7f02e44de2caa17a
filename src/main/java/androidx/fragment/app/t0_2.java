/*
 * Shared helpers of the app that the shrinker outlined into this class.
 */
package androidx.fragment.app;

import com.valtanix.myrealme.ProviderFactory;
import com.valtanix.myrealme.SingletonComponentImpl;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

public final class t0_2 {

    // A singleton binding: the component's switching provider for this id, created once.
    public static Provider f(SingletonComponentImpl component, int id) {
        return DoubleCheck.provider((Provider) new ProviderFactory(component, id));
    }
}
