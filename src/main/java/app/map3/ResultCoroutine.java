/*
 * A continuation for the fragment's querySourceFeatures call that stores the resumed result and
 * calls the method again.
 */
package app.map3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultCoroutine extends ContinuationImpl {
    public int label;
    public Object result;
    public final BaseMapFragment owner;

    public ResultCoroutine(BaseMapFragment baseMapFragment, Continuation continuation2) {
        super(continuation2);
        this.owner = baseMapFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        // Resumes by calling querySourceFeatures again with null arguments and this object as its
        // continuation.
        return this.owner.querySourceFeatures(null, null, this);
    }
}
