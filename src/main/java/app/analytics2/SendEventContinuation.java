/*
 * Continuation for SignupTracker.sendEvent: when resumed, it stores the incoming result, flags
 * label, and calls sendEvent again with itself.
 */
package app.analytics2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SendEventContinuation extends ContinuationImpl {
   public SignupTracker L$0;
   public String L$1;
   public String L$2;
   public String L$3;
   public String L$4;
   public boolean Z$0;
   public int label;
   public Object result;
   public final SignupTracker this$0;

   public SendEventContinuation(SignupTracker owner, Continuation continuation) {
      super(continuation);
      this.this$0 = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // high bit marks this call as a resumption
      this.label |= Integer.MIN_VALUE;
      // Passes null for the four strings and false for the boolean; this class sets none of L$0 to
      // L$4 or Z$0, so it contributes only itself.
      return this.this$0.sendEvent(null, false, null, null, null, this);
   }
}
