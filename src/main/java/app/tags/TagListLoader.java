/*
 * Turns the category headers of the current screen state into ReorderCategoryModel values sorted
 * by PriorityComparator(1). Items of any other kind in the state are skipped, and nothing in the
 * view model is changed.
 */
package app.tags;

import java.util.ArrayList;
import java.util.Collection;

import app.reorder.ReorderCategoryModel;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TagListLoader extends SuspendLambda implements Function2<Object, Object, Object> {
   public final TagsEditViewModel viewModel;

   public TagListLoader(TagsEditViewModel viewModel, Continuation completion) {
      super(2, completion);
      this.viewModel = viewModel;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new TagListLoader(this.viewModel, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((TagListLoader)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      // The value of getScreenState is cast to ScreenState; its items list is only iterated.
      Iterable items = (Iterable)((ScreenState)this.viewModel.getScreenState()).getItems();
      ArrayList categories = new ArrayList();

      for (Object item : items) {
         // Only CategoryItem entries pass; a state with no headers gives an empty list.
         if (item instanceof CategoryItem) {
            categories.add(item);
         }
      }

      Collection models = new ArrayList(CollectionsKt.collectionSizeOrDefault(categories, 10));

      for (CategoryItem category : (ArrayList<CategoryItem>)categories) {
         // Each header's priority, id and name are copied into the model in that order.
         models.add(new ReorderCategoryModel(category.getPriority(), category.getId(), category.getName()));
      }

      // sortedWith returns a new sorted list and leaves models unchanged.
      return CollectionsKt.sortedWith(models, new PriorityComparator(1));
   }
}
