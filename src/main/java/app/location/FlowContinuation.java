/*
 * Keeps the suspended state of RoomModelCollector.emit. On resume it stores the result, sets the
 * sign bit of label so emit can tell a resumption from a fresh call, and calls emit again with
 * itself.
 */
package app.location;

import app.repository.RoomModelCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final RoomModelCollector this$0;

    public FlowContinuation(RoomModelCollector roomModelCollector, Continuation continuation) {
        super(continuation);
        this.this$0 = roomModelCollector;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
