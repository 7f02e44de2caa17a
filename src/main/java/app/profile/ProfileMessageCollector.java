/*
 * Suspend lambda that shows each non-null message on the profile fragment and then clears the view
 * model's resultState. invoke builds a fresh instance through create with the message and at once
 * runs invokeSuspend, which never suspends.
 */
package app.profile;

import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

import com.valtanix.myrealme.ui.dashboard.profile.ProfileFragment;

public final class ProfileMessageCollector extends SuspendLambda implements Function2<Object, Object, Object> {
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
            profileFragment.showMessage(str);
            // Once shown, the message is cleared from resultState, so a later read finds null,
            // which the check above skips.
            profileFragment.getViewModel().get_scanResultState().setValue(null);
        }
        return Unit.INSTANCE;
    }
}
