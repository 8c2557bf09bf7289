package app.tags;

import Ee.Continuation;
import Ge.ContinuationImpl;

/**
 * Suspension frame whose resume stores the result, sets label's sign bit and re-enters
 * validateCategory.
 */
public final class WriteTagsContinuation extends ContinuationImpl {
   public TagsViewModel viewModel;
   public int label;
   public Object result;
   public final TagsViewModel target;

   public WriteTagsContinuation(TagsViewModel target, Continuation completion) {
      super(completion);
      this.target = target;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return TagsViewModel.validateCategory(this.target, this);
   }
}
