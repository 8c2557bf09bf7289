/*
 * Adds up the count field of every TagEntry in the view model's tagItems and returns the sum as an
 * Integer, reading the list without suspending.
 */
package app.tags;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import app.util.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SumTagCountCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final EditCategoryViewModel viewModel;

   public SumTagCountCoroutine(EditCategoryViewModel viewModel, Continuation completion) {
      super(2, completion);
      this.viewModel = viewModel;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new SumTagCountCoroutine(this.viewModel, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((SumTagCountCoroutine)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      // Starts at 0, so an empty list returns 0.
      int total = 0;

      // Every element must be a TagEntry, or the cast throws ClassCastException.
      for (TagEntry entry : (ArrayList<TagEntry>)this.viewModel.tagItems) {
         int count = entry.tag.count;
         // Each count passes through AppUtils.intOrZero before it is added; int addition wraps
         // past Integer.MAX_VALUE.
         total += AppUtils.intOrZero(new Integer(count));
      }

      return new Integer(total);
   }
}
