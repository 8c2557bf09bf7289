/*
 * Holds the suspended state of EditCategoryViewModel.loadAndSyncTags, including an iterator, and
 * re-enters that method on resume.
 */
package app.tags;

import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ScanContinuation extends ContinuationImpl {
   public Iterator iterator;
   public EditCategoryViewModel viewModel;
   public int label;
   public Object result;
   public final EditCategoryViewModel target;

   public ScanContinuation(EditCategoryViewModel target, Continuation completion) {
      super(completion);
      this.target = target;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Only the sign bit changes, so the low bits keep the saved step; a step of 2 becomes
      // -2147483646.
      this.label |= Integer.MIN_VALUE;
      return EditCategoryViewModel.loadAndSyncTags(this.target, this);
   }
}
