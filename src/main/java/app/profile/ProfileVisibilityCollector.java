/*
 * Suspend lambda that shows or hides the profile screen's divider for each incoming boolean.
 * invoke makes a fresh copy through create that holds the boolean, then runs invokeSuspend.
 * invokeSuspend reads the current ProfileDetails from the fragment's view model and never
 * suspends.
 */
package app.profile;

import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import app.ui.binding.ProductDetailBinding2;

import com.valtanix.myrealme.ui.dashboard.profile.ProfileFragment;

public final class ProfileVisibilityCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public boolean visible;
    public final ProfileFragment fragment;

    public ProfileVisibilityCollector(ProfileFragment profileFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = profileFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each emission gets its own instance, so the stored flag is never shared between runs.
        ProfileVisibilityCollector profileVisibilityCollector = new ProfileVisibilityCollector(this.fragment, continuation);
        profileVisibilityCollector.visible = ((Boolean) obj).booleanValue();
        return profileVisibilityCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Boolean) obj).booleanValue();
        return ((ProfileVisibilityCollector) create((Boolean) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        boolean visible = this.visible;
        ProfileFragment profileFragment = this.fragment;
        ProductDetailBinding2 requireBinding = ProfileFragment.requireBinding(profileFragment);
        // The values 0 and 8 are View.VISIBLE and View.GONE. The divider shows only when the flag
        // is true and the current details are verified. For example, true with verified false
        // gives 8.
        requireBinding.dividerView.setVisibility((visible && profileFragment.getViewModel().getHomeState().getValue().isVerified()) ? 0 : 8);
        return Unit.INSTANCE;
    }
}
