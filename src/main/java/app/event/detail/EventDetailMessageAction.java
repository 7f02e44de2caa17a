/*
 * Suspend lambda that takes a String message and passes it, with the binding's contentView from
 * EventDetailFragment, to p5_2.b. create builds a fresh instance per call, holding the message and
 * the caller's continuation. invoke casts its two arguments, calls create, and runs invokeSuspend
 * at once with Unit. invokeSuspend never suspends: it rethrows a failure result, makes the call
 * and returns Unit.
 */
package app.event.detail;

import app.coroutines.Resumable;
import app.coroutines.impl.SuspendBlock;
import app.coroutines.state.SuspendState;

import app.di2.Results;

import app.core.UnitValue;

import app.functions.BinaryFunction;

import com.google.android.gms.internal.mlkit_vision_barcode.p5_2;
import com.valtanix.myrealme.ui.dashboard.events.EventDetailFragment;

public final class EventDetailMessageAction extends SuspendBlock implements BinaryFunction {
    public Object message;
    public final EventDetailFragment fragment;

    public EventDetailMessageAction(EventDetailFragment eventDetailFragment, Resumable continuation) {
        // Arity 2 matches the message argument plus the continuation.
        super(2, continuation);
        this.fragment = eventDetailFragment;
    }

    @Override
    public final Resumable create(Object obj, Resumable continuation) {
        EventDetailMessageAction eventDetailMessageAction = new EventDetailMessageAction(this.fragment, continuation);
        // The message travels on the new instance, so each invocation keeps its own value.
        eventDetailMessageAction.message = obj;
        return eventDetailMessageAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a String; any other type fails with ClassCastException.
        EventDetailMessageAction action = (EventDetailMessageAction) create((String) obj, (Resumable) obj2);
        UnitValue unit = UnitValue.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
        // Rethrows if this step was resumed with a failure instead of a value.
        Results.throwOnFailure(obj);
        p5_2.b(EventDetailFragment.getBinding(this.fragment).contentView, (String) this.message, null, 0, 6);
        return UnitValue.INSTANCE;
    }
}
