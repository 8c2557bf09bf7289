/*
 * Finds the first entry in the view model's tagItems whose model is selected and swaps it for a
 * new Tag on the same model with a fixed string resource id. The list is changed in place and Unit
 * is returned; with no selected entry nothing changes.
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

public final class SelectedTitleReplacer extends SuspendLambda implements Function2<Object, Object, Object> {
   public final EditCategoryViewModel viewModel;

   public SelectedTitleReplacer(EditCategoryViewModel viewModel, Continuation completion) {
      super(2, completion);
      this.viewModel = viewModel;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new SelectedTitleReplacer(this.viewModel, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((SelectedTitleReplacer)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      EditCategoryViewModel viewModel = this.viewModel;
      Iterator iterator = viewModel.tagItems.iterator();
      int index = 0;

      // Find the index of the first selected entry, -1 if none
      while (true) {
         if (!iterator.hasNext()) {
            index = -1;
            break;
         }
         if (((Tag)iterator.next()).getModel().getSelected()) {
            break;
         }
         index++;
      }

      if (index > -1) {
         ArrayList items = viewModel.tagItems;
         Tag entry = (Tag)items.get(index);
         // A new object replaces the entry instead of the entry being edited, so the old Tag keeps
         // its stringResId.
         TitleItem replacement = new Tag(entry.getModel());
         replacement.stringResId = entry.stringResId;
         replacement.stringResId = new Integer(2131886385);
         // set keeps the list size, so entries after this position do not shift.
         items.set(index, replacement);
      }

      return Unit.INSTANCE;
   }
}
