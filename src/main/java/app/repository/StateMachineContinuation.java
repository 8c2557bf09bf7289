/*
 * Continuation of ApiCallRepository.fetchAllResults. It has many slots, among them a List, two
 * ArrayLists of results, a String and several plain objects, so that the method can keep its
 * working values while it is suspended.
 */
package app.repository;

import java.util.ArrayList;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateMachineContinuation extends ContinuationImpl {
    public Object savedItem;
    public Object savedElement;
    public List savedList;
    public ArrayList firstResults;
    public ArrayList secondResults;
    public Object savedReceiver;
    public Object savedArgument;
    public String savedText;
    public Object savedValue;
    public int labelBits;
    /**
     * Holds the value or failure that the coroutine resumed with.
     */
    public Object result;
    public final ApiCallRepository this$0;

    public StateMachineContinuation(ApiCallRepository apiCallRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = apiCallRepository;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // marks the call as resumed
        this.labelBits |= Integer.MIN_VALUE;
        // All seven arguments are null on re-entry; the return value is fetchAllResults's result
        // or COROUTINE_SUSPENDED.
        return this.this$0.fetchAllResults(null, null, null, null, null, null, null, this);
    }
}
