/*
 * Suspend lambda that shows each non-null message on the profile fragment and then clears the view
 * model's resultState. invoke builds a fresh instance through create with the message and at once
 * runs invokeSuspend, which never suspends.
 */
package app.profile;

import app.coroutines.Continuation;
import app.di2.ResultKt;
import app.fragments.BaseFragment;
import app.functions.Function2;
import app.intrinsics.CoroutineSingletons;
import app.lambdas.SuspendLambda;
import app.lang.Unit;

import com.valtanix.myrealme.ui.dashboard.profile.ProfileFragment;

public final class ProfileMessageCollector extends SuspendLambda implements Function2 {
    public Object message;
    public final ProfileFragment fragment;

    public ProfileMessageCollector(ProfileFragment profileFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = profileFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ProfileMessageCollector profileMessageCollector = new ProfileMessageCollector(this.fragment, continuation);
        profileMessageCollector.message = obj;
        return profileMessageCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The String cast lets null through, and invokeSuspend treats null as nothing to show.
        return ((ProfileMessageCollector) create((String) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        String str = (String) this.message;
        if (str != null) {
            ProfileFragment profileFragment = this.fragment;
            BaseFragment.showMessage(profileFragment, str, null, 6);
            // Once shown, the message is cleared from resultState, so a later read finds null,
            // which the check above skips.
            profileFragment.getViewModel().resultState.setValue(null);
        }
        return Unit.INSTANCE;
    }
}
