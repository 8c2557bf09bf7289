/*
 * Resumption frame for a suspended SearchResolver.resolvePlaceDetails call: invokeSuspend stores
 * the incoming outcome in value, sets the sign bit of state, and re-enters resolvePlaceDetails
 * with null arguments and this object as its continuation.
 */
package app.search;

import com.steps.app.steps.v3.ui.model.search.Search;

public final class ClearSearchContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int state;
    public String query;
    public Search search;
    public Object value;
    public final SearchResolver owner;

    public ClearSearchContinuation(SearchResolver searchResolver, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = searchResolver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.resolvePlaceDetails(null, null, this);
    }
}
