/*
 * Continuation for RemoteFlagsTracker.loadOnboardingFlow: on each resumption it saves the incoming
 * result, flags label, and calls loadOnboardingFlow again with itself as the continuation.
 */
package app.analytics2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OnboardingFlowContinuation extends ContinuationImpl {
   /**
    * Public and never set in this class, as are the low bits of label.
    */
   public RemoteFlagsTracker L$0;
   public Object result;
   public int label;
   public final RemoteFlagsTracker this$0;

   public OnboardingFlowContinuation(RemoteFlagsTracker owner, Continuation continuation) {
      super(continuation);
      this.this$0 = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // high bit marks this call as a resumption
      this.label |= Integer.MIN_VALUE;
      return this.this$0.loadOnboardingFlow(this);
   }
}
