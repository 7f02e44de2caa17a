/*
 * Pairs an event flow with a read-only view of it; channel is initialized first so the view can
 * wrap it.
 */
package app.messaging;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

public final class EventFlowHolder {
   public final MutableSharedFlow<Object> channel = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.SUSPEND);
   public final SharedFlow<Object> flow = FlowKt.asSharedFlow(this.channel);
}
