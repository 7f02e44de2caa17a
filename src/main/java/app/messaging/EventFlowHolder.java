/*
 * Pairs an event flow with a read-only view of it; channel is initialized first so the view can
 * wrap it.
 */
package app.messaging;

import app.comments.flow.EventFlow;
import app.comments.flow.ReadOnlyEventFlow;
import app.comments.flow.StateFlowKt;

public final class EventFlowHolder {
   public final EventFlow channel = StateFlowKt.createEventFlow(0, 1, null, 5);
   public final ReadOnlyEventFlow flow = StateFlowKt.asReadOnly(this.channel);
}
