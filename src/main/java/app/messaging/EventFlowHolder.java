/*
 * Pairs an event flow with a read-only view of it; channel is initialized first so the view can
 * wrap it.
 */
package app.messaging;

import kotlin.Unit;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

public final class EventFlowHolder {
   public final MutableSharedFlow<Unit> channel = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.SUSPEND);
   public final SharedFlow<Unit> flow = FlowKt.asSharedFlow(this.channel);
}
