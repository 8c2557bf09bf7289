/*
 * Holds the suspended state of EditCategoryViewModel.requestDeleteCategory and re-enters that
 * method when resumed.
 */
package app.tags;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReadTagsContinuation extends ContinuationImpl {
   public EditCategoryViewModel viewModel;
   public int label;
   public Object result;
   public final EditCategoryViewModel target;

   public ReadTagsContinuation(EditCategoryViewModel target, Continuation completion) {
      super(completion);
      this.target = target;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets the sign bit while keeping the saved step in the low bits; label 1 becomes
      // -2147483647.
      this.label |= Integer.MIN_VALUE;
      return EditCategoryViewModel.requestDeleteCategory(this.target, this);
   }
}
