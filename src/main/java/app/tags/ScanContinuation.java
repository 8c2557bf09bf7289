package app.tags;

import java.util.Iterator;

import Ee.Continuation;
import Ge.ContinuationImpl;

/**
 * Holds the state of loadAndSyncTags across suspension. iterator and viewModel keep the loop's
 * progress.
 */
public final class ScanContinuation extends ContinuationImpl {
   public Iterator iterator;
   public TagsViewModel viewModel;
   public int label;
   public Object result;
   public final TagsViewModel target;

   public ScanContinuation(TagsViewModel target, Continuation completion) {
      super(completion);
      this.target = target;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit marks this frame as resuming. The low bits of label keep the resume
      // point.
      this.label |= Integer.MIN_VALUE;
      return TagsViewModel.loadAndSyncTags(this.target, this);
   }
}
