/*
 * Continuation for RemoteFlagsTracker.sendOnboardingEvent: on resumption it records the result,
 * flags label, and re-enters that method with itself.
 */
package app.analytics2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OnboardingSendContinuation extends ContinuationImpl {
   public int label;
   public RemoteFlagsTracker L$0;
   public String L$1;
   public Object result;
   public final RemoteFlagsTracker this$0;

   public OnboardingSendContinuation(RemoteFlagsTracker owner, Continuation continuation) {
      super(continuation);
      this.this$0 = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // high bit marks this call as a resumption
      this.label |= Integer.MIN_VALUE;
      // Passes null for the String argument; besides that, this class supplies only itself, and it
      // never sets L$0 or L$1.
      return this.this$0.sendOnboardingEvent(null, this);
   }
}
