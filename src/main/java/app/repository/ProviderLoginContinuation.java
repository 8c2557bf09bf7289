/*
 * Continuation of AppConfigRepository.isFeatureEnabled, carrying a String slot alongside the
 * resumed value and step label.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProviderLoginContinuation extends ContinuationImpl {
    public String savedText;
    public int labelBits;
    public Object result;
    public final AppConfigRepository this$0;

    public ProviderLoginContinuation(AppConfigRepository appConfigRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = appConfigRepository;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // marks the call as resumed
        this.labelBits |= Integer.MIN_VALUE;
        // Calls isFeatureEnabled again with a null flag name and passes back whatever it returns,
        // including COROUTINE_SUSPENDED.
        return this.this$0.isFeatureEnabled(null, this);
    }
}
