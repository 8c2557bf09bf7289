/*
 * Finds entries that repeat another entry's model name and returns the models of the repeats.
 * invokeSuspend groups the list by name in first-seen order and keeps only groups with a non-empty
 * name and two or more members. From each kept group it collects every member after the first. The
 * list is read without suspending.
 */
package app.tags;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DuplicateGroupFinder extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * Tag entries to scan; they are only read, never modified.
    */
   public final List items;

   public DuplicateGroupFinder(ArrayList items, Continuation completion) {
      super(2, completion);
      this.items = items;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new DuplicateGroupFinder((ArrayList)this.items, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((DuplicateGroupFinder)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      Iterable listItems = (Iterable)this.items;
      // A LinkedHashMap keeps names in the order they first appear, so the output follows list
      // order group by group.
      LinkedHashMap groupedMap = new LinkedHashMap();

      for (Object element : listItems) {
         String key = ((Tag)element).getModel().getName();
         Object group = groupedMap.get(key);
         if (group == null) {
            group = new ArrayList();
            groupedMap.put(key, group);
         }
         ((List)group).add(element);
      }

      // Keep only non-empty keys shared by more than one entry
      LinkedHashMap filterMap = new LinkedHashMap();
      for (Map.Entry entry : (Set<Map.Entry>)groupedMap.entrySet()) {
         if (((CharSequence)entry.getKey()).length() > 0 && ((List)entry.getValue()).size() > 1) {
            filterMap.put(entry.getKey(), entry.getValue());
         }
      }

      // Every entry after the first of each group counts as a duplicate
      ArrayList duplicates = new ArrayList();
      for (Map.Entry entry : (Set<Map.Entry>)filterMap.entrySet()) {
         // Example: names a, b, a, empty, empty, a give groups a=[0,2,5], b=[1] and empty=[3,4];
         // only a survives, adding entries 2 and 5.
         CollectionsKt.addAll(duplicates, (Iterable)((List)entry.getValue()).subList(1, ((List)entry.getValue()).size()));
      }

      // Sized to the number of duplicates found.
      ArrayList tags = new ArrayList(CollectionsKt.collectionSizeOrDefault(duplicates, 10));
      for (Tag entry : (ArrayList<Tag>)duplicates) {
         tags.add(entry.getModel());
      }

      // With no repeated non-empty name the result is an empty list.
      return tags;
   }
}
