/*
 * Keeps the state of a suspended IndexedFlowCollector.emit call, so that emit can later be resumed
 * with the value it was waiting for.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ClearCacheContinuation extends ContinuationImpl {
    public int labelBits;
    public Object result;
    public final IndexedFlowCollector this$0;

    public ClearCacheContinuation(IndexedFlowCollector indexedFlowCollector, Continuation continuation) {
        super(continuation);
        this.this$0 = indexedFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // marks the call as resumed
        this.labelBits |= Integer.MIN_VALUE;
        // Returns whatever emit returns, which is COROUTINE_SUSPENDED if emit suspends again
        // before it finishes.
        return this.this$0.emit(null, this);
    }
}
