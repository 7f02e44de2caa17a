/*
 * Suspend lambda that takes the signed-in user's avatar URL (a String, null until the profile is
 * read) and passes it, with the comment row's avatar view of EventDetailFragment, to p5_2.b.
 * create builds a fresh instance per call, holding the URL and the caller's continuation. invoke
 * casts its two arguments, calls create, and runs invokeSuspend at once with Unit. invokeSuspend
 * never suspends: it rethrows a failure result, makes the call and returns Unit.
 */
package app.event.detail;

import android.widget.ImageView;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import com.google.android.gms.internal.mlkit_vision_barcode.p5_2;
import com.valtanix.myrealme.R;
import com.valtanix.myrealme.ui.dashboard.events.EventDetailFragment;

public final class EventDetailMessageAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object message;
    public final EventDetailFragment fragment;

    public EventDetailMessageAction(EventDetailFragment eventDetailFragment, Continuation continuation) {
        // Arity 2 matches the message argument plus the continuation.
        super(2, continuation);
        this.fragment = eventDetailFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        EventDetailMessageAction eventDetailMessageAction = new EventDetailMessageAction(this.fragment, continuation);
        // The message travels on the new instance, so each invocation keeps its own value.
        eventDetailMessageAction.message = obj;
        return eventDetailMessageAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a String or null; any other type fails with ClassCastException.
        EventDetailMessageAction action = (EventDetailMessageAction) create((String) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if this step was resumed with a failure instead of a value.
        ResultKt.throwOnFailure(obj);
        p5_2.b((ImageView) this.fragment.getBinding().rootView.findViewById(R.id.imageViewEventDetail), (String) this.message, null, 0, 6);
        return Unit.INSTANCE;
    }
}
