/*
 * Reports as a Boolean whether any entry in the view model's tagItems has a non-null stringResId,
 * stopping at the first such entry. Through invoke, it builds a fresh instance with create and
 * runs invokeSuspend at once, and that body never suspends.
 */
package app.tags;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AnyTitleChecker extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * View model whose tagItems list is scanned; create passes the same view model to every new
    * instance.
    */
   public final EditCategoryViewModel viewModel;

   public AnyTitleChecker(EditCategoryViewModel viewModel, Continuation completion) {
      super(2, completion);
      this.viewModel = viewModel;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new AnyTitleChecker(this.viewModel, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((AnyTitleChecker)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // Rethrows if the resumed value carries a failure, before any list is read.
      ResultKt.throwOnFailure(result);
      ArrayList items = this.viewModel.tagItems;
      boolean isCollection = items instanceof Collection;
      boolean found = false;
      // An empty list skips the loop, so the result is false.
      if (!isCollection || !items.isEmpty()) {
         Iterator iterator = items.iterator();
         // Stop at the first entry that has a title resource
         do {
            if (!iterator.hasNext()) {
               return found;
            }
         } while (((Tag)iterator.next()).stringResId == null);
         found = true;
      }

      return found;
   }
}
