package app.map2;

import com.steps.app.steps.v3.domain.model.ResultWrapper;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation that keeps state for MapResultHandler.handleResult across a suspension: a Success
 * value, a handler reference and flags. Each resume records the incoming value and calls
 * handleResult again with itself.
 */
public final class SuccessContinuation2 extends ContinuationImpl {

    public Object result;

    public ResultWrapper.Success success;

    public MapResultHandler owner;


    public final MapResultHandler source;

    public int resultFlags;

    public SuccessContinuation2(MapResultHandler mapResultHandler, Continuation continuation) {
        super(continuation);
        this.source = mapResultHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is ORed in; for example, flags of 1 become 0x80000001, and the lower
        // bits stay as they were.
        this.resultFlags |= Integer.MIN_VALUE;
        // handleResult is passed null as its first argument and gets the resumed value from this
        // object's result field.
        return this.source.handleResult(null, this);
    }
}
