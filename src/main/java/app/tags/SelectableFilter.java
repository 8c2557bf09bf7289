/*
 * Returns, as a new list, the entries of the view model's tagItems whose model reports
 * isNotEmptyTag(), in their original order. The view model's list is only read, and the body never
 * suspends.
 */
package app.tags;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SelectableFilter extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * Source of tagItems; create passes the same view model to each new instance.
    */
   public final EditCategoryViewModel viewModel;

   public SelectableFilter(EditCategoryViewModel viewModel, Continuation completion) {
      super(2, completion);
      this.viewModel = viewModel;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new SelectableFilter(this.viewModel, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((SelectableFilter)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      ArrayList items = this.viewModel.tagItems;
      ArrayList selectable = new ArrayList();
      Iterator iterator = items.iterator();
      // An empty list leaves hasNext false, so the result is an empty list.
      boolean hasNext = iterator.hasNext();

      while(hasNext) {
         Object item = iterator.next();
         // Each element must be a Tag, or the cast throws ClassCastException.
         if (((Tag)item).getModel().isNotEmptyTag()) {
            selectable.add(item);
         }

         hasNext = iterator.hasNext();
      }

      return selectable;
   }
}
